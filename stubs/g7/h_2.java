package g7;

/** Library internal (datatransport EventInternal). */
public class h_2 {
}
