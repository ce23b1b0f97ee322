package transcode;

import android.view.Surface;

/** Decoder output state of the copied video transcode teardown. */
public class CodecHolder {
    public Surface surface;
    public Object track;
    public Object renderer;
}
