/*
 * Updates the video player screen's controls from playback callbacks. Only two of the implemented
 * methods do work: D, which receives a Player playback state, and P, which receives a playing
 * flag. All the others are empty. D writes the duration once the player is ready, and on the ended
 * state it fills the seek bar and brings the controls back. P swaps the play/pause icon and
 * schedules or cancels the activity's hideControlsTask.
 */
package app.media;

import a2.d1_2;
import a2.f1_2;
import a2.g1_2;
import a2.h1_2;
import a2.i1_2;
import a2.s0_2;
import a2.u_2;
import a2.v0_2;
import a2.w1_2;
import a2.y0_2;
import a2.y1_2;
import a2.z1_2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.common.Player;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.CompressionPlayerBinding;

import androidx.media3.exoplayer.ExoPlayer;
import h2.n_2;

import java.util.List;

import app.media3.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener
implements h1_2 {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void A(w1_2 value) {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C(f1_2 value) {
    }

    /**
     * For the ready state, D formats the player's duration into binding.h. For the ended state, it
     * sets the seek bar to 1000, the top of the 0–1000 scale that SeekBarListener maps onto the
     * whole duration.
     */
    @Override
    public final void D(int playbackState) {
        // States other than ready and ended are ignored.
        if (playbackState != Player.STATE_READY) {
            if (playbackState == Player.STATE_ENDED) {
                CompressionPlayerBinding binding = activity.binding;
                if (binding == null) {
                    // The exception is thrown inside this call, so the throw null below is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatSeekBar) binding.f).setProgress(1000);
                // Ensures the controls are visible at the end of playback, even if the hide task
                // had hidden them.
                if (activity.controlsHidden) {
                    activity.showControls();
                }
            }
        } else {
            // Ready, so the duration is known.
            ExoPlayer player = activity.player;
            Number duration;
            if (player != null) {
                // getDuration is boxed so that a missing player can be told apart; with no player,
                // the duration text is left as it was.
                duration = player.getDuration();
            } else {
                duration = null;
            }
            if (duration != null) {
                long durationValue = duration.longValue();
                CompressionPlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.h).setText(VideoPlayerActivity.formatTime(activity, durationValue));
            }
        }
    }

    @Override
    public final void E(n_2 value) {
    }

    @Override
    public final void F(y0_2 value) {
    }

    @Override
    public final void G(u_2 value) {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void J(int first, int second) {
    }

    @Override
    public final void K(c2.c_2 value) {
    }

    @Override
    public final void L(s0_2 item, int value) {
    }

    @Override
    public final void M(z1_2 value) {
    }

    /**
     * While playing, the controls are hidden after hideDelayMillis. Pausing removes the pending
     * hide task, so the controls stay visible while playback is stopped.
     */
    @Override
    public final void P(boolean isPlaying) {
        ImageView playButton;
        int iconRes;
        if (isPlaying) {
            activity.uiHandler.postDelayed(activity.hideControlsTask, activity.hideDelayMillis);
            CompressionPlayerBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playButton = (ImageView) binding.c;
            iconRes = R.mipmap.iecpcon_video_player_pause;
        } else {
            activity.uiHandler.removeCallbacks(activity.hideControlsTask);
            CompressionPlayerBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            playButton = (ImageView) binding.c;
            iconRes = R.mipmap.iecpcon_video_player_start;
        }
        // The icon shows the action the button will take next: pause while playing, start while
        // stopped.
        playButton.setImageResource(iconRes);
    }

    /**
     * This callback and the ones below it are left empty; only D and P react to player events.
     */
    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(v0_2 value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void g(n_2 value) {
    }

    @Override
    public final void h(g1_2 value) {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void p(d1_2 value) {
    }

    @Override
    public final void q(int value) {
    }

    @Override
    public final void r(boolean flag) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void u(boolean flag) {
    }

    @Override
    public final void v(List list) {
    }

    @Override
    public final void w(int value, i1_2 previous, i1_2 current) {
    }

    @Override
    public final void x(int value, boolean flag) {
    }

    @Override
    public final void y(y1_2 value) {
    }

    @Override
    public final void z(int value, boolean flag) {
    }
}
