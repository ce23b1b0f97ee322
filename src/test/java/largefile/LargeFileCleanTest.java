/*
 * Writes four files of 1 to 15 MB, runs scan type 6 to LargeFileFragment and checks the list
 * order. It then follows the clean label as the selection changes. Last, the clean deletes the one
 * selected file and reports its size.
 */
package largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

import app.AppRunner;
import app.activity.ScanResultActivity;
import app.sync.remote.ToolRun;
import cleaner.photo.battery.filemanager.easy.R;
import model.LargeFileItem;

/** J16: the large-file tool (scan type 6) lists files over 10 MB, largest first, and deletes the selected ones. */
@RunWith(AppRunner.class)
public class LargeFileCleanTest {
    @Test
    public void listsFilesOver10MbAndDeletesTheSelected() throws Exception {
        File big = ToolRun.file("Movies/big.mp4", 12 << 20);
        File bigger = ToolRun.file("Download/bigger.zip", 15 << 20);
        // A file of exactly 10 MB is not listed: only sizes strictly above 10 MB count.
        File tenMb = ToolRun.file("Movies/ten.mp4", 10 << 20);
        File small = ToolRun.file("small.bin", 1 << 20);
        LargeFileFragment screen = ToolRun.scanTo(6, LargeFileFragment.class);

        List<LargeFileItem> items = screen.adapter.getItems();
        assertEquals(2, items.size());
        assertEquals("bigger.zip", items.get(0).name);
        assertEquals("big.mp4", items.get(1).name);
        assertEquals(12 << 20, items.get(1).size);
        // Row 1 is big.mp4, the second largest.
        View bigRow = screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        screen.binding.selectAllIcon.performClick();
        // 15 MB plus 12 MB gives 27.00 MB; a second tap on select all clears the selection back to
        // 0 KB.
        assertEquals("CLEAN 27.00 MB", screen.binding.cleanText.getText().toString());
        screen.binding.selectAllIcon.performClick();
        assertEquals("CLEAN 0 KB", screen.binding.cleanText.getText().toString());
        bigRow.findViewById(R.id.iv_select_state).performClick();
        assertEquals("CLEAN 12.00 MB", screen.binding.cleanText.getText().toString());

        screen.binding.cleanButton.performClick();
        Intent result = ToolRun.next(screen);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("keyecp_scan_type", -1));
        // 12 << 20 is 12582912 bytes, the size of the one file deleted.
        assertEquals(12 << 20, result.getLongExtra("keyecp_scan_size", -1));
        assertFalse(big.exists());
        assertTrue(bigger.exists() && tenMb.exists() && small.exists());
    }
}
