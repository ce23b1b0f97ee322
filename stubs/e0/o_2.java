package e0;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (a tree node). */
public class o_2 {
}
