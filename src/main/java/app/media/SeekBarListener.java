/*
 * Connects the video player's seek bar to activity.player. A drag raises the activity's
 * seekBarTracking flag. Releasing the bar maps its 0–1000 progress onto the video duration, seeks
 * there and writes the new position into binding.i. The flag is cleared on every release, whether
 * or not a seek happened.
 */
package app.media;

import android.widget.SeekBar;
import android.widget.TextView;

import databinding.CompressionPlayerBinding;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.media3.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    public SeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress changes during a drag are ignored; seeking happens only when the touch is released.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seekBarTracking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ExoPlayer player = activity.player;
        // Acts only once the player is ready, when the duration is known. Earlier releases are
        // ignored.
        if (player != null && player.getPlaybackState() >= Player.STATE_READY && seekBar != null) {
            ExoPlayer durationPlayer = activity.player;
            Long duration;
            if (durationPlayer != null) {
                duration = durationPlayer.getDuration();
            } else {
                duration = null;
            }
            if (duration != null) {
                // The seek bar runs from 0 to 1000 over the whole duration.
                long position = (long) (seekBar.getProgress() / 1000.0F * duration.longValue());
                ExoPlayer seekingPlayer = activity.player;
                Intrinsics.checkNotNull(seekingPlayer);
                seekingPlayer.seekTo(position);
                CompressionPlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.i).setText(VideoPlayerActivity.formatTime(activity, position));
            }
        }
        // Cleared outside the if, so an ignored release still ends tracking.
        activity.seekBarTracking = false;
    }
}
