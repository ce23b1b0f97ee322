package q6;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.u0_2;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer ExtractorOutput). */
public interface f_2 {
    void u();

    a1_2 v(int id, int type);

    void w(u0_2 seekMap);
}
