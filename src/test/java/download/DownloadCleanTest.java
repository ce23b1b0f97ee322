/*
 * Runs scan type 10 through ToolRun to CleanActivity, with files that ToolRun writes by relative
 * path. It then checks the listing, the open intent for a row, and the clean. The clean deletes
 * the selected files and sends their total size on to ScanResultActivity.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.AppRunner;
import app.activity.ScanResultActivity;
import app.sync.remote.ToolRun;
import model.DownloadItem;

/** J20: the download tool (scan type 10) lists the files in Download, newest first, opens and deletes them. */
@RunWith(AppRunner.class)
public class DownloadCleanTest {
    @Test
    public void listsDownloadsOpensOneAndDeletesAllSelected() throws Exception {
        File older = ToolRun.file("Download/report.pdf", 2 << 20);
        File newer = ToolRun.file("Download/music.mp3", 1 << 20);
        // The zero-byte file and the file outside Download are never listed, so both survive the
        // clean.
        File empty = ToolRun.file("Download/empty.txt", 0);
        File elsewhere = ToolRun.file("Documents/notes.pdf", 1 << 20);
        // The modified times are set apart so the newest-first order is fixed: music.mp3 at row 0,
        // report.pdf at row 1.
        older.setLastModified(1_600_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        CleanActivity screen = ToolRun.scanTo(10, CleanActivity.class);

        List<DownloadItem> items = screen.adapter.getItems();
        assertEquals(2, items.size());
        assertEquals("music.mp3", items.get(0).name);
        assertEquals(2 << 20, items.get(1).size);
        // Row 1 is report.pdf, so the view intent carries the PDF MIME type.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        screen.binding.selectAllIcon.performClick();
        // With all selected, 2 MB plus 1 MB is shown as 3.00 MB.
        assertEquals("CLEAN 3.00 MB", screen.binding.cleanText.getText().toString());
        screen.binding.cleanButton.performClick();
        Intent result = ToolRun.next(screen);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("keyecp_scan_type", -1));
        // 3 << 20 bytes is the 3 MB shown on the clean button.
        assertEquals(3 << 20, result.getLongExtra("keyecp_scan_size", -1));
        assertFalse(older.exists() || newer.exists());
        assertTrue(elsewhere.exists() && empty.exists());
    }
}
