/*
 * Reads everything through holder.activity, so that activity must still be set when the tone ends.
 */
package playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.activity.SpeakerCleanActivity;
import app.click.SpeakerCleanHolder;

/**
 * Runs when the speaker cleaner tone has played to the end: the music volume goes back to the
 * level saved before the tap, the screen returns to its start step (step 0, so back leaves
 * again) and the cleaning animation stops.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final SpeakerCleanHolder holder;

    public CompletionHandler(SpeakerCleanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        SpeakerCleanActivity activity = holder.activity;
        // A negative saved volume skips the restore and leaves the current level as it is.
        if (activity.getSavedVolume() >= 0) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // FLAG_REMOVE_SOUND_AND_VIBRATE sets the level without a feedback sound or vibration.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.getSavedVolume(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
        activity.setStep(SpeakerCleanActivity.DEFAULT_STEP);
        // The animation is cancelled before its layout is hidden, and then step 1 is shown again
        // to match the DEFAULT_STEP set above.
        activity.binding.scanAnimation.cancelAnimation();
        activity.binding.scanLayout.setVisibility(View.GONE);
        activity.binding.startLayout.setVisibility(View.VISIBLE);
    }
}
