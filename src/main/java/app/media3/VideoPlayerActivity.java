/*
 * Plays one local video file in a Media3 ExoPlayer shown through a PlayerView; the file path comes
 * from the key_video_path intent extra. onCreate inflates the layout, requires eight child views
 * and packs them with the root into a CompressionPlayerBinding. It then attaches click and
 * seek-bar listeners, builds the player, loads the file URI and starts playback as soon as the
 * player is ready. The player lives from onCreate to onDestroy: onPause only stops playback, while
 * onDestroy releases the player and clears the field. Back first restores hidden controls through
 * showControls, and formatTime renders positions as mm:ss.
 */
package app.media3;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.click.MainActionClickListener;
import app.media.PlayPauseClickListener;
import app.media.PlayerEventListener;
import app.media.SeekBarListener;
import app.permission.StoragePermissionActivity;
import app.sizeview.StatusBarView;


import cleaner.photo.battery.filemanager.easy.R;

import databinding.CompressionPlayerBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import statusbar.StatusBarHelper;

import tasks.ActivityTask;

import viewutil.ViewFinder;

public final class VideoPlayerActivity extends StoragePermissionActivity {

    public static final int DEFAULT_FLAG = 0;

    public CompressionPlayerBinding binding;
    public ExoPlayer player;
    public String videoPath;
    /**
     * True while the controls are hidden; showControls clears it, and onBackPressed reads it to
     * decide whether back leaves the screen.
     */
    public boolean controlsHidden;
    public boolean seekBarTracking;
    public final long hideDelayMillis = 500;
    /**
     * Handler bound to the main looper, so any work posted to it runs on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final ActivityTask hideControlsTask = new ActivityTask(4, this);

    /**
     * Starts with an empty path so that videoPath is non-null even before onCreate reads the
     * extra.
     */
    public VideoPlayerActivity() {
        videoPath = "";
    }

    /**
     * Formats a millisecond position as minutes and seconds. The formatter uses UTC so the value
     * reads as elapsed time and is not shifted by the device time zone; for example, 83,000 ms
     * gives "01:23". Hours are not in the pattern, so 3,723,000 ms (1 h 2 min 3 s) gives "02:03".
     * A new formatter is built on every call.
     */
    public static final String formatTime(VideoPlayerActivity activity, long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = sdf.format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, false);

        // Inflated with no parent, and set as content only after every child lookup has succeeded.
        View inflated = getLayoutInflater().inflate(R.layout.aecpctivity_video_player, null, false);
        // id tracks the view currently being looked up, so the exception at the end names the
        // first missing one; for example, a missing seek bar leaves R.id.seekbar_video_progress.
        int id = R.id.iv_back;
        ImageView backButton = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_back);
        if (backButton != null) {
            id = R.id.iv_play_pause;
            ImageView playPause = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_play_pause);
            if (playPause != null) {
                id = R.id.ll_controller;
                LinearLayout controller = (LinearLayout) ViewFinder.findChildView(inflated, R.id.ll_controller);
                if (controller != null) {
                    id = R.id.player_view;
                    PlayerView playerView = (PlayerView) ViewFinder.findChildView(inflated, R.id.player_view);
                    if (playerView != null) {
                        id = R.id.seekbar_video_progress;
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChildView(inflated, R.id.seekbar_video_progress);
                        if (seekBar != null) {
                            id = R.id.status_bar;
                            StatusBarView statusBar = (StatusBarView) ViewFinder.findChildView(inflated, R.id.status_bar);
                            if (statusBar != null) {
                                id = R.id.tv_duration;
                                TextView duration = (TextView) ViewFinder.findChildView(inflated, R.id.tv_duration);
                                if (duration != null) {
                                    id = R.id.tv_position;
                                    TextView position = (TextView) ViewFinder.findChildView(inflated, R.id.tv_position);
                                    if (position != null) {
                                        // The layout root must be a RelativeLayout, otherwise this
                                        // cast throws.
                                        RelativeLayout root = (RelativeLayout) inflated;
                                        this.binding = new CompressionPlayerBinding(root, backButton, playPause, controller, playerView, seekBar, statusBar, duration, position);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                                        setContentView(root);

                                        String extra = getIntent().getStringExtra("key_video_path");
                                        // A missing extra becomes an empty string, so videoPath
                                        // stays non-null.
                                        this.videoPath = extra != null ? extra : "";

                                        // After the assignment above, these repeated guards for
                                        // Kotlin's uninitialized-property exception do not fire;
                                        // they are just checked before each read of binding.
                                        CompressionPlayerBinding vBinding = this.binding;
                                        if (vBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageView) vBinding.b).setOnClickListener(new PlayPauseClickListener(this, 0));
                                        CompressionPlayerBinding vBinding2 = this.binding;
                                        if (vBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageView) vBinding2.c).setOnClickListener(new PlayPauseClickListener(this, 1));
                                        CompressionPlayerBinding vBinding3 = this.binding;
                                        if (vBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((AppCompatSeekBar) vBinding3.f).setOnSeekBarChangeListener(new SeekBarListener(this));

                                        CompressionPlayerBinding vBinding4 = this.binding;
                                        if (vBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        PlayerView playerView2 = (PlayerView) vBinding4.e;
                                        // The PlayerView gets a click listener that is also given
                                        // the view itself and this activity.
                                        playerView2.setOnClickListener(new MainActionClickListener(playerView2, this, 13));

                                        if (this.videoPath != null) {
                                            // The player is built, and the listener added, before
                                            // any media item is set, so the listener is already
                                            // attached when preparation starts.
                                            ExoPlayer newPlayer = this.player = new ExoPlayer.Builder(this).build();
                                            PlayerEventListener listener = new PlayerEventListener(this);
                                            newPlayer.addListener(listener);

                                            CompressionPlayerBinding vBinding5 = this.binding;
                                            if (vBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((PlayerView) vBinding5.e).setPlayer(this.player);

                                            String path = this.videoPath;
                                            // The path is wrapped as a file URI; errors in loading
                                            // it are reported by the player asynchronously, not
                                            // thrown here.
                                            Uri uriFromFile = Uri.fromFile(new File(path));
                                            MediaItem mediaItem = MediaItem.fromUri(uriFromFile);
                                            ExoPlayer newPlayer2 = this.player;
                                            if (newPlayer2 != null) {
                                                // replace the current playlist with the single video item
                                                newPlayer2.setMediaItem(mediaItem);
                                            }
                                            ExoPlayer newPlayer3 = this.player;
                                            if (newPlayer3 != null) {
                                                // prepare begins loading the media; with
                                                // playWhenReady set to true next, playback starts by
                                                // itself once enough is buffered.
                                                newPlayer3.prepare();
                                            }
                                            ExoPlayer newPlayer4 = this.player;
                                            if (newPlayer4 != null) {
                                                newPlayer4.setPlayWhenReady(true);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message carries the resource name of the
        // stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer player = this.player;
        if (player != null) {
            // Releasing frees the player's thread and codecs; the screen is gone, so it is not
            // used again.
            player.release();
            // Clearing the field makes the null checks in onPause and in a repeated onDestroy skip
            // the released player.
            this.player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer player = this.player;
        // Pauses without releasing the player, so it keeps its media item and playback position.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back works in two steps when controls are hidden: the first press shows the controls and
        // keeps the screen open, and the next press takes the default back behaviour.
        if (this.controlsHidden) {
            showControls();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reverses the hidden-controls state. It asks the window insets controller to show the inset
     * types in mask 7, makes the views held in b and d visible (0 is View.VISIBLE) and clears
     * controlsHidden.
     */
    public final void showControls() {
        CompressionPlayerBinding vBinding = this.binding;
        if (vBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlayerView vPlayerView = (PlayerView) vBinding.e;
        // getWindowInsetsController can return null, for example when the view is not attached to
        // a window; in that case only the views are made visible.
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(vPlayerView);
        if (insetsController != null) {
            insetsController.show(7);
        }
        CompressionPlayerBinding vBinding2 = this.binding;
        if (vBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) vBinding2.b).setVisibility(0);
        CompressionPlayerBinding vBinding3 = this.binding;
        if (vBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) vBinding3.d).setVisibility(0);
        // Cleared after the views are visible, so the next back press leaves the screen.
        this.controlsHidden = false;
    }
}
