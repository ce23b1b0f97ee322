package g9;

/** An event dispatcher of the copied media3 code: b is its listener. */
public class m_2 {
    public Object b;
}
