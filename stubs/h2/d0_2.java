package h2;

import android.view.Surface;

import java.util.List;

/**
 * media3's ExoPlayer (ExoPlayerImpl) as the copied player-control code calls it: D gets and P sets
 * the track selection parameters. The fields and U/Q are what the copied playback-info update
 * code (MessageTask modes 3, 11, 13) reads and calls.
 */
public abstract class d0_2 implements a2.k_2 {
    public int F;
    public int G;
    public boolean H;
    public int I;
    public w0_2 f0;
    public int g0;
    public long h0;
    public a2.p1_2 n;
    public List o;
    public Listeners l;
    public a2.z1_2 d0;
    public Object r;

    public abstract Object D();

    public abstract void P(Object parameters);

    /** updatePlaybackInfo */
    public void U(w0_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
    }

    /** setVideoOutputInternal */
    public void Q(Surface surface) {
    }

    /** The player's listener set: k is sendEvent. */
    public interface Listeners {
        void k(int eventFlag, Object event);
    }
}
