/*
 * Runnable that a video screen posts to hide its playback controls. run ignores kind and always
 * casts activity to VideoPlayerActivity, so only that screen may post it. If the binding is absent
 * it returns early. Otherwise it hides the system bars through the PlayerView's insets controller,
 * hides the binding's b and d views, and sets controlsHidden.
 */
package tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.ui.PlayerView;

import databinding.CompressionPlayerBinding;

import app.media3.VideoPlayerActivity;

/**
 * A task posted for a screen; kind 4 (the only one used) hides the video player's controls: the
 * system bars (they come back on a swipe), the back button and the controller row.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object activity;

    public ActivityTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoPlayerActivity player = (VideoPlayerActivity) this.activity;
        CompressionPlayerBinding binding = player.binding;
        // With a null binding the screen is left untouched, and controlsHidden is not set.
        if (binding == null) {
            return;
        }
        // The controller may be null, for example when the view is not attached to a window; the
        // bars then stay as they are, but the views below are still hidden.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController((PlayerView) binding.e);
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        ((ImageView) binding.b).setVisibility(View.GONE);
        ((LinearLayout) binding.d).setVisibility(View.GONE);
        player.controlsHidden = true;
    }
}
