package s2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Collection;

/** media3 SphericalGLSurfaceView as the copied code uses it: a holds the video surface listeners. */
public class k_2 {
    public Collection a;
    public SurfaceTexture g;
    public Surface h;
}
