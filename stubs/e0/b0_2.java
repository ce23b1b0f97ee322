package e0;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (a node visitor). */
public interface b0_2 {
    void d(o_2 node, boolean flag);

    boolean r(o_2 node);
}
