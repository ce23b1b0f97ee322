package g7;

/** Library internal (datatransport TransportContext): a = the backend name. */
public class i_2 {
    public String a;
}
