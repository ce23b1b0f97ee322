package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ModelLoader). */
public class s_2 {
}
