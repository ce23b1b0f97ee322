package v7;

/** media3 PlaybackInfoUpdate as the copied ExoPlayerImpl code reads it. */
public class c_2 {
    public int b;
    public int c;
    public boolean d;
    public int e;
    public Object f;
    public boolean g;
}
