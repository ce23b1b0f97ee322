/*
 * Makes two empty folders and one folder holding a file under external storage, then runs scan
 * type 5 to EmptyFolderFragment. It selects one empty folder, cleans it, and scans again. Along
 * the way it checks the listing, the count on the clean button and the result sent to
 * ScanResultActivity.
 */
package emptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

import app.AppRunner;
import app.activity.ScanResultActivity;
import app.sync.remote.ToolRun;
import cleaner.photo.battery.filemanager.easy.R;
import model.EmptyFolderItem;

/** J15: the empty-folder tool (scan type 5) lists the empty folders and deletes the selected ones. */
@RunWith(AppRunner.class)
public class EmptyFolderCleanTest {
    @Test
    public void listsEmptyFoldersDeletesTheSelectedAndAScanAfterListsTheRest() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File empty = new File(root, "Old");
        // Only the innermost folder, None, is listed: Music and Albums each hold a folder, so they
        // are not empty.
        File nested = new File(root, "Music/Albums/None");
        assertTrue(empty.mkdirs() && nested.mkdirs());
        // Docs holds a.txt, so it is neither listed nor deleted.
        File full = ToolRun.file("Docs/a.txt", 100).getParentFile();
        EmptyFolderFragment screen = ToolRun.scanTo(5, EmptyFolderFragment.class);

        List<EmptyFolderItem> items = screen.adapter.getItems();
        assertEquals(2, items.size());
        // The order of the two rows is not fixed, so the row holding Old is found first.
        int emptyRow = items.get(0).path.equals(empty.getPath()) ? 0 : 1;
        assertEquals(empty.getPath(), items.get(emptyRow).path);
        assertEquals(nested.getPath(), items.get(1 - emptyRow).path);
        screen.binding.recyclerView.findViewHolderForAdapterPosition(emptyRow).itemView.findViewById(R.id.iv_select_state).performClick();
        assertEquals("CLEAN 1", screen.binding.cleanText.getText().toString());

        screen.binding.cleanButton.performClick();
        Intent result = ToolRun.next(screen);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(5, result.getIntExtra("keyecp_scan_type", -1));
        // For this type the size extra holds the number of folders deleted, 1, not a byte count.
        assertEquals(1, result.getLongExtra("keyecp_scan_size", -1));
        assertFalse(empty.exists());
        assertTrue(nested.exists() && full.exists());

        // A fresh scan now finds only the nested folder left.
        items = ToolRun.scanTo(5, EmptyFolderFragment.class).adapter.getItems();
        assertEquals(1, items.size());
        assertEquals(nested.getPath(), items.get(0).path);
    }
}
