package d6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide Options). */
public class k_2 {
}
