package m6;

import d6.k_2;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ResourceTranscoder). */
public interface e0_2 {
    f6.e0_2 a(f6.e0_2 resource, k_2 options);
}
