/*
 * Writes a video and an image in a dot folder, plus a plain video, under external storage. It then
 * runs scan type 14 to HiddenVideoFragment and checks that only the hidden video is listed and
 * that a tap plays it in VideoPlayerActivity. Finally it selects all and checks that the delete
 * removes just that one file.
 */
package hiddenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRunner;
import app.ScanRun;
import app.activity.ScanResultActivity;
import app.media3.VideoPlayerActivity;

import cleaner.photo.battery.filemanager.easy.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/** J24: hidden videos, from the scan to the delete. */
@RunWith(AppRunner.class)
public class HiddenVideoTest {
    @Test
    public void listsTheVideoInTheDotFolderPlaysAndDeletesIt() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File video = ScanRun.write(new File(root, ".secret/clip.mp4"), new byte[500]);
        // The image in the dot folder and the video outside any dot folder are never listed, so
        // both survive the delete.
        File image = ScanRun.write(new File(root, ".secret/pic.jpg"), new byte[100]);
        File seen = ScanRun.write(new File(root, "Movies/seen.mp4"), new byte[100]);

        HiddenVideoFragment screen = ScanRun.scan(14, HiddenVideoFragment.class);
        assertEquals(1, screen.listModel.getItems().size());
        assertEquals(video.getPath(), screen.listModel.getItems().get(0).path);

        RecyclerView grid = screen.binding.recyclerView;
        ScanRun.layOut(grid);
        grid.getChildAt(0).findViewById(R.id.v_cover).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the file's path in the "key_video_path" extra.
        assertEquals(video.getPath(), play.getStringExtra("key_video_path"));

        screen.binding.selectIcon.performClick();
        assertTrue(screen.allSelected);
        // The label starts with the 500-byte size; the unit text after it is not checked.
        assertTrue(screen.binding.deleteText.getText().toString().startsWith("Delete 500"));
        screen.binding.deleteButton.performClick();
        // Waits for the delete, which runs off the main thread, to queue the result screen.
        ScanRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(14, result.getIntExtra("keyecp_scan_type", -1));
        assertFalse(video.exists());
        assertTrue(image.exists() && seen.exists());
    }
}
