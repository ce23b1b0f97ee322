package d2;

/** A media3 value source of the copied code (MessageTask mode 2): d gives its value. */
public interface r_2 {
    Object d();
}
