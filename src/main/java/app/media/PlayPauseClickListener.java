/*
 * Handles clicks for the video player screen's back and play/pause controls. Action 0 forwards to
 * the activity's back handling. Any other action toggles activity.player: a playing video is
 * paused, and otherwise playback starts, rewinding first if the video has ended. Each step reads
 * activity.player again and null-checks it, so clicks made while no player exists do nothing to
 * playback.
 */
package app.media;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.media3.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener
implements View.OnClickListener {
    /**
     * 0 means back; any other value means play/pause.
     */
    public final int action;
    public final VideoPlayerActivity activity;

    public PlayPauseClickListener(VideoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExoPlayer player = activity.player;
                // The pause goes through setPlayWhenReady(false), which keeps the current position
                // so a later click resumes from there.
                if (player != null && player.isPlaying()) {
                    ExoPlayer pausingPlayer = activity.player;
                    if (pausingPlayer != null) {
                        pausingPlayer.setPlayWhenReady(false);
                    }
                } else {
                    ExoPlayer endedPlayer = activity.player;
                    // An ended video starts again from the beginning.
                    if (endedPlayer != null && endedPlayer.getPlaybackState() == Player.STATE_ENDED) {
                        ExoPlayer rewindingPlayer = activity.player;
                        if (rewindingPlayer != null) {
                            rewindingPlayer.seekTo(0L);
                        }
                    }
                    // Runs for both the ended and the merely paused case; an ended video has just
                    // been rewound to 0.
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
