package h7;

/** Library internal (datatransport TransportBackend). */
public interface h_2 {
}
