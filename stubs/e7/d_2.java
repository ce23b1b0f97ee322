package e7;

/** Library internal (a datatransport backend): a(event) = decorate. */
public class d_2 implements h7.h_2 {
    public g7.h_2 a(g7.h_2 event) {
        return event;
    }
}
