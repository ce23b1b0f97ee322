/*
 * Runs the screenshot tool end to end under Robolectric: ToolRun.file creates sized files in
 * shared storage, ToolRun.scanTo runs scan type 4 and returns the ScreenshotFragment it lands on,
 * and the tests then read that fragment's adapter and view binding. The first test covers which
 * files are counted, the newest-first order, the size text as the selection changes, the preview
 * intent, and the delete that opens ScanResultActivity. The second test covers the empty state.
 */
package screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.AppRunner;
import app.activity.ScanResultActivity;
import app.media3.ImagePreviewActivity;
import app.sync.remote.ToolRun;
import cleaner.photo.battery.filemanager.easy.R;
import model.ScreenshotItem;

/** J14: the screenshot tool (scan type 4) lists screenshots, newest first, previews and deletes the selected ones. */
@RunWith(AppRunner.class)
public class ScreenshotCleanTest {
    @Test
    public void listsScreenshotsPreviewsAndDeletesTheSelected() throws Exception {
        // 1 << 20 is 1,048,576 bytes (1.00 MB) and 2 << 20 is 2.00 MB, so the two screenshots add
        // up to the 3.00 MB that select-all shows.
        File older = ToolRun.file("Pictures/Screenshots/Screenshot_1.png", 1 << 20);
        File newer = ToolRun.file("DCIM/screenshot_2.png", 2 << 20);
        // photo.jpg sits in DCIM beside a screenshot, but its name marks no screenshot, so the
        // scan must leave it out and the delete must leave it on disk.
        File photo = ToolRun.file("DCIM/photo.jpg", 3 << 20);
        // Setting the modification times fixes the expected order (newer first), whatever order
        // the files were created in.
        older.setLastModified(1_600_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        ScreenshotFragment screen = ToolRun.scanTo(4, ScreenshotFragment.class);

        List<ScreenshotItem> items = screen.adapter.getItems();
        assertEquals(2, items.size());
        assertEquals(newer.getPath(), items.get(0).path);
        assertEquals(older.getPath(), items.get(1).path);
        // The row view is taken once, so the same view can be clicked for both its select box and
        // its cover.
        View newerRow = screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Select-all picks both screenshots: 1 MB + 2 MB gives Delete 3.00 MB.
        screen.binding.selectAllIcon.performClick();
        assertEquals("Delete 3.00 MB", screen.binding.deleteText.getText().toString());
        // Clearing the newer row's box leaves only the older 1 MB file selected, so the text drops
        // to 1.00 MB and the delete below removes only that file.
        newerRow.findViewById(R.id.iv_select).performClick();
        assertEquals("Delete 1.00 MB", screen.binding.deleteText.getText().toString());

        // Tapping the cover opens the preview instead of toggling selection; the preview list
        // holds every listed path in display order, and position 0 is the tapped newer row.
        newerRow.findViewById(R.id.v_cover).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), preview.getStringArrayListExtra("key_preview_list"));
        assertEquals(0, preview.getIntExtra("key_target_position", -1));

        screen.binding.deleteButton.performClick();
        Intent result = ToolRun.next(screen);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the scan type (4) and the freed bytes, 1 << 20 for the one
        // deleted file.
        assertEquals(4, result.getIntExtra("keyecp_scan_type", -1));
        assertEquals(1 << 20, result.getLongExtra("keyecp_scan_size", -1));
        // Only the selected older file is gone; the deselected newer screenshot and the
        // non-screenshot photo stay.
        assertFalse(older.exists());
        assertTrue(newer.exists() && photo.exists());
    }

    @Test
    public void aScanThatFindsNothingStillOpensTheEmptyList() throws Exception {
        // The only file is not a screenshot, so the scan finds nothing, yet it still lands on the
        // fragment, which shows its empty view.
        ToolRun.file("DCIM/photo.jpg", 1 << 20);
        ScreenshotFragment screen = ToolRun.scanTo(4, ScreenshotFragment.class);
        assertTrue(screen.adapter.getItems().isEmpty());
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
    }
}
