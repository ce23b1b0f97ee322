package gl;

/** EGL state of the copied video transcode teardown: display, context, surface and its Surface. */
public class EglHolder {
    public Object display;
    public Object eglContext;
    public Object eglSurface;
    public Object surface;
}
