package c2;

/** media3 CueGroup, as PlayerEventListener's empty onCues callback names it; nothing reads it. */
public class c_2 {
}
