package a2;

/** A media3 Player.Listener payload type, as PlayerEventListener's empty callbacks name it; nothing reads it. */
public class f1_2 {
}
