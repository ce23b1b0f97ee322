package r2;

/** media3 VideoRendererEventListener. */
public interface u_2 {
}
