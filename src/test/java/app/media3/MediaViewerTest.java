/*
 * Drives the image preview and video player screens with real media files written to shadow
 * external storage. Images are blank PNGs of chosen sizes, so the info popup's resolution text can
 * be checked per page, along with the "position/count" title and the fallback for an out-of-range
 * target. For the player, a hand-built one-second WAV is saved under an .mp4 name. The looper is
 * pumped until ExoPlayer reports the end, then the shown time and seek bar are checked and the
 * screen is torn down.
 */
package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.ViewPager2;

import app.AppRunner;
import app.ScanRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J29: the image preview pager with its info popup, and the video player. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewerTest {
    /**
     * Every file these tests write goes under this root, which the screens read back by path.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Encodes a blank ARGB_8888 bitmap as PNG; PNG is lossless, so the quality of 100 has no
     * effect. Decoding yields exactly width by height, which the popup's "WxHpx" text reports.
     */
    private File png(String name, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return ScanRun.write(new File(root, name), out.toByteArray());
    }

    /**
     * Passes the path list and the start index as extras; setup runs create, start and resume, so
     * the pager is filled when this returns.
     */
    private ImagePreviewActivity preview(List<String> paths, int target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putStringArrayListExtra("key_preview_list", new ArrayList<>(paths)).putExtra("key_target_position", target);
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void previewShowsTheChosenImageAndItsInfo() throws Exception {
        List<String> paths = List.of(png("DCIM/one.png", 20, 10).getPath(), png("DCIM/two.png", 64, 48).getPath());
        ImagePreviewActivity screen = preview(paths, 1);
        // Target 1 opens the second image; the title is the index plus one over the list size,
        // "2/2".
        assertEquals(1, ((ViewPager2) screen.binding.pager).getCurrentItem());
        assertEquals("2/2", ((TextView) screen.binding.titleText).getText().toString());
        screen.binding.infoButton.performClick();
        assertTrue(screen.infoPopup.isShowing());
        assertEquals("two.png", screen.infoPopup.nameView.getText().toString());
        // 64x48 are the pixel sizes given to png for two.png, read back from the decoded file.
        assertEquals("64x48px", screen.infoPopup.resolutionView.getText().toString());

        ((ViewPager2) screen.binding.pager).setCurrentItem(0, false);
        // setCurrentItem(0, false) jumps without animation, so the title and the next popup
        // already reflect page 0, whose image is 20x10.
        assertEquals("1/2", ((TextView) screen.binding.titleText).getText().toString());
        screen.binding.infoButton.performClick();
        assertEquals("20x10px", screen.infoPopup.resolutionView.getText().toString());

        // A target past the end shows the first image.
        ImagePreviewActivity fallback = preview(paths, 5);
        // The list has two items, so index 5 is out of range and page 0 is used instead.
        assertEquals(0, ((ViewPager2) fallback.binding.pager).getCurrentItem());
        assertEquals("1/2", ((TextView) fallback.binding.titleText).getText().toString());
    }

    @Test
    public void playerPlaysTheChosenFileAndIsReleasedWithTheScreen() throws Exception {
        // One second of 8 kHz mono PCM; the player finds the format from the content.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte WAV header: RIFF size 36 + 16000, a 16-byte fmt chunk, format 1 (PCM),
        // 1 channel, 8000 Hz, byte rate 16000 = 8000 × 1 channel × 2 bytes, block align 2, 16 bits
        // per sample. A data chunk of 16000 bytes follows, which is exactly 1 s.
        wav.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16000);
        // The .mp4 name does not match the WAV content, and the folder name starts with a dot, so
        // the path itself is not a guide to the format.
        File video = ScanRun.write(new File(root, ".secret/clip.mp4"), wav.array());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("key_video_path", video.getPath());
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity screen = controller.get();
        ExoPlayer player = screen.player;
        // The media item's URI path is the one passed in key_video_path.
        assertEquals(video.getPath(), player.getCurrentMediaItem().localConfiguration.uri.getPath());
        // The player's thread runs its timed steps as the clock moves on; the second plays to the end.
        ScanRun.waitFor(() -> {
            // Each poll moves the main clock only 10 ms, letting the player's timed steps run in
            // small steps until STATE_ENDED.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return player.getPlaybackState() == Player.STATE_ENDED;
        });
        // A 1 s clip ends showing "00:01", and the seek bar progress stands at 1000.
        assertEquals("00:01", ((TextView) screen.binding.h).getText().toString());
        assertEquals(1000, ((AppCompatSeekBar) screen.binding.f).getProgress());

        // Runs the rest of the lifecycle; the player field is null afterwards, which is how the
        // release is observed.
        controller.pause().stop().destroy();
        assertNull(screen.player);
    }
}
