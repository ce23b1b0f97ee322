package a2;

/** media3's Player as the copied player-control code calls it: b is isCommandAvailable. */
public interface k_2 {
    boolean b(int command);
}
