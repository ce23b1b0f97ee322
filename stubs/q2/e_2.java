package q2;

/** A media3 value consumer of the copied code (MessageTask mode 2). */
public interface e_2 {
    void a(Object value);
}
