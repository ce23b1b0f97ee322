package app.media;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.media3.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 goes back. Any other action toggles playback.
 */
public final class PlayPauseClickListener
implements View.OnClickListener {
    public final int action;
    public final VideoPlayerActivity activity;

    public PlayPauseClickListener(VideoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoPlayerActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultFlag = VideoPlayerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                int defaultFlag = VideoPlayerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExoPlayer player = activity.player;
                // With a null player, control falls to the else branch, where every call is
                // null-guarded, so the click does nothing.
                if (player != null && player.isPlaying()) {
                    ExoPlayer pausingPlayer = activity.player;
                    if (pausingPlayer != null) {
                        pausingPlayer.setPlayWhenReady(false);
                    }
                } else {
                    ExoPlayer endedPlayer = activity.player;
                    // Playback state 4 means the video has ended, so start again from the beginning.
                    if (endedPlayer != null && endedPlayer.getPlaybackState() == 4) {
                        ExoPlayer rewindingPlayer = activity.player;
                        if (rewindingPlayer != null) {
                            rewindingPlayer.seekTo(0L);
                        }
                    }
                    // Runs in every non-playing state, not only after the ended-state reset, which
                    // must come first.
                    ExoPlayer playingPlayer = activity.player;
                    if (playingPlayer != null) {
                        playingPlayer.setPlayWhenReady(true);
                    }
                }
                return;
            }
        }
    }
}
