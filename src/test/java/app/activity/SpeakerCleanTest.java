/*
 * Checks how the speaker clean screen handles volume, using Robolectric's fake media player and
 * audio manager. setUp gives every media source a 2000 ms duration and sets music volume to 4.
 * That lets the tests tell the raised volume from the restored one. One test taps start and lets
 * the tone run out on the main looper. The other destroys the screen mid-tone and expects volume 4
 * and no player left in MediaHolder.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import app.AppRunner;
import media.MediaHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** J23: speaker clean plays its tone at full volume, then restores the volume and lets back leave. */
@RunWith(AppRunner.class)
public class SpeakerCleanTest {
    AudioManager audio;

    @Before
    public void setUp() {
        // Every data source plays as a 2 s tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // 4 must differ from the stream's maximum, or the raise and restore checks below would
        // pass without anything changing.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
    }

    @Test
    public void tonePlaysAtFullVolumeThenVolumeIsRestoredAndBackLeaves() {
        SpeakerCleanActivity screen = Robolectric.buildActivity(SpeakerCleanActivity.class).setup().get();
        screen.binding.tvStart.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(MediaHolder.getPlayer().isPlaying());
        assertEquals(View.VISIBLE, screen.binding.scanLayout.getVisibility());
        screen.binding.ivBack.performClick();
        // While the tone plays, back is held and the screen keeps running.
        assertFalse(screen.isFinishing());

        // 3 s of fake main-looper time passes the 2 s tone's end, so completion work restores the
        // volume and brings the start layout back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, screen.binding.startLayout.getVisibility());
        // After the tone has ended, the same back button now finishes the screen.
        screen.binding.ivBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingDuringTheToneRestoresVolumeAndReleasesPlayer() {
        ActivityController<SpeakerCleanActivity> controller = Robolectric.buildActivity(SpeakerCleanActivity.class).setup();
        controller.get().binding.tvStart.performClick();
        // Teardown runs pause, stop and destroy in lifecycle order while the player is still
        // playing.
        controller.pause().stop().destroy();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(MediaHolder.getPlayer());
    }
}
