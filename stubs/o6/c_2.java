package o6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide GifDrawable: state, frame loader, decoder). */
public class c_2 {
    public State a;

    public static class State {
        public FrameLoader a;
    }

    public static class FrameLoader {
        public Object a;
    }
}
