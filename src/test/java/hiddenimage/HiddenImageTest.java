/*
 * Writes images and a video under external storage, then runs scan type 11 to HiddenImageFragment.
 * It checks that only images in a dot folder or with a dot name are listed, and that tapping a
 * cell opens ImagePreviewActivity at that position. It also checks that deleting the one selected
 * image reaches ScanResultActivity.
 */
package hiddenimage;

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
import app.media3.ImagePreviewActivity;

import cleaner.photo.battery.filemanager.easy.R;

import model.HiddenImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J21: hidden images, from the scan to the delete. */
@RunWith(AppRunner.class)
public class HiddenImageTest {
    @Test
    public void listsImagesInDotFoldersOrWithDotNamesPreviewsAndDeletesTheSelectedOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File inFolder = ScanRun.write(new File(root, ".secret/pic.jpg"), new byte[300]);
        File dotName = ScanRun.write(new File(root, "Pictures/.cover.png"), new byte[200]);
        // The video in the dot folder and the plain image are never listed, so both survive the
        // delete.
        File video = ScanRun.write(new File(root, ".secret/clip.mp4"), new byte[100]);
        File seen = ScanRun.write(new File(root, "Pictures/seen.jpg"), new byte[100]);

        HiddenImageFragment screen = ScanRun.scan(11, HiddenImageFragment.class);
        List<String> paths = new ArrayList<>();
        for (HiddenImageItem item : screen.adapter.getItems()) {
            paths.add(item.path);
        }
        // Sorted so the listing order is not relied on; "/.secret" sorts before "/Pictures".
        paths.sort(null);
        assertEquals(List.of(inFolder.getPath(), dotName.getPath()), paths);

        RecyclerView grid = screen.binding.recyclerView;
        ScanRun.layOut(grid);
        // The preview gets every listed path plus the tapped index, 1, so it starts on that image.
        grid.getChildAt(1).findViewById(R.id.v_cover).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("key_target_position", -1));
        HiddenImageItem chosen = screen.adapter.getItems().get(1);
        assertEquals(chosen.path, preview.getStringArrayListExtra("key_preview_list").get(1));

        // Select all, then unselecting row 0 leaves only item 1 selected and clears allSelected.
        screen.binding.selectAllIcon.performClick();
        assertTrue(screen.allSelected);
        grid.getChildAt(0).findViewById(R.id.iv_select).performClick();
        assertFalse(screen.allSelected);
        // The delete label shows the chosen item's own size text.
        assertEquals("Delete " + chosen.sizeText, screen.binding.deleteText.getText().toString());
        screen.binding.deleteButton.performClick();
        ScanRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(11, result.getIntExtra("keyecp_scan_type", -1));
        assertFalse(new File(chosen.path).exists());
        // The item left at position 0 after the delete still exists, as do the video and the plain
        // image.
        assertTrue(new File(screen.adapter.getItems().get(0).path).exists() && video.exists() && seen.exists());
    }
}
