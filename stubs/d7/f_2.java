package d7;

/** Library internal (datatransport schedule callback): g(error), null on success. */
public interface f_2 {
    void g(Exception error);
}
