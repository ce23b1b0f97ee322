/*
 * Writes files under external storage, runs scan type 8 through ScanRun to DuplicateFilesActivity,
 * and checks the groups it finds, each a BeanList of FileBean items. The first test follows one
 * group from the list to opening a file and deleting a selected copy. That delete ends at
 * ScanResultActivity with the freed size. The second test drives the filter popup and checks the
 * order of the groups after each choice.
 */
package duplicates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import app.AppRunner;
import app.ScanRun;
import app.activity.ScanResultActivity;

import cleaner.photo.battery.filemanager.easy.R;

import model.BeanList;
import model.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J18: duplicate files, from the scan to the delete. */
@RunWith(AppRunner.class)
public class DuplicateFilesTest {
    private final File root = Environment.getExternalStorageDirectory();

    @Test
    public void listsTheSameBytesAsOneGroupOpensAndDeletesTheSelectedFile() throws Exception {
        File first = ScanRun.write(new File(root, "Download/report.pdf"), "same bytes".getBytes());
        File copy = ScanRun.write(new File(root, "Documents/old/report copy.pdf"), "same bytes".getBytes());
        File other = ScanRun.write(new File(root, "Download/notes.txt"), "other bytes".getBytes());
        // A dot-named file with the same bytes and the two empty files form no group: the one
        // group holds only first and copy.
        ScanRun.write(new File(root, "Download/.hidden.pdf"), "same bytes".getBytes());
        ScanRun.write(new File(root, "Download/empty1"), new byte[0]);
        ScanRun.write(new File(root, "Download/empty2"), new byte[0]);

        DuplicateFilesActivity screen = ScanRun.scan(8, DuplicateFilesActivity.class);
        assertEquals(1, screen.groups.size());
        List<String> paths = new ArrayList<>();
        for (Object bean : screen.groups.get(0).items) {
            paths.add(((FileBean) bean).path);
        }
        // Sorted by path so the group's item order is not relied on; "Documents" sorts before
        // "Download".
        paths.sort(null);
        assertEquals(List.of(copy.getPath(), first.getPath()), paths);

        // Laid out so the group's row views exist; child 1 of the container is the group's second
        // item.
        LinearLayout rows = ScanRun.layOut(screen.binding.recyclerView).getChildAt(0).findViewById(R.id.ll_container);
        rows.getChildAt(1).findViewById(R.id.tv_open).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // The item at index 1 is the one whose row, child 1, is clicked next.
        FileBean second = (FileBean) screen.groups.get(0).items.get(1);
        rows.getChildAt(1).findViewById(R.id.iv_select).performClick();
        assertTrue(second.selected);
        screen.binding.deleteButton.performClick();
        // The delete finishes off the main thread, so the test waits until an activity start has
        // been queued.
        ScanRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(8, result.getIntExtra("keyecp_scan_type", -1));
        // 10 bytes is the length of "same bytes", the one file deleted.
        assertEquals(10L, result.getLongExtra("keyecp_scan_size", -1));
        assertFalse(new File(second.path).exists());
        // Exactly one of the two group paths still exists, whichever one second pointed to.
        assertTrue(new File(paths.get(0)).exists() != new File(paths.get(1)).exists());
        assertTrue(other.exists());
    }

    @Test
    public void filterPopupOrdersGroupsByNewestOrOldestFileAndAllRestoresTheScanOrder() throws Exception {
        // Group a: small files of days 1 and 2; group b: larger files of day 3, so the scan lists b first.
        long day = 86400000L;
        ScanRun.write(new File(root, "a1.bin"), "a".getBytes()).setLastModified(day);
        ScanRun.write(new File(root, "a2.bin"), "a".getBytes()).setLastModified(2 * day);
        ScanRun.write(new File(root, "b1.bin"), "bbbb".getBytes()).setLastModified(3 * day);
        ScanRun.write(new File(root, "b2.bin"), "bbbb".getBytes()).setLastModified(3 * day);
        DuplicateFilesActivity screen = ScanRun.scan(8, DuplicateFilesActivity.class);

        List<List<String>> orders = new ArrayList<>();
        orders.add(names(screen));
        for (int choice : new int[]{R.id.rl_oldest_files, R.id.rl_all_files, R.id.rl_latest_files}) {
            screen.binding.filterIcon.performClick();
            // Opening the popup shows sortButton; picking any choice dismisses the popup and hides
            // the button again.
            assertEquals(View.VISIBLE, screen.binding.sortButton.getVisibility());
            screen.popWindow.getContentView().findViewById(choice).performClick();
            assertFalse(screen.popWindow.isShowing());
            assertEquals(View.GONE, screen.binding.sortButton.getVisibility());
            orders.add(names(screen));
        }
        // The scan gives b, a; oldest gives a, b since a's files date from days 1 and 2; all goes
        // back to b, a; latest gives b, a since b's files are from day 3.
        assertEquals(List.of(List.of("b", "a"), List.of("a", "b"), List.of("b", "a"), List.of("b", "a")), orders);
    }

    private static List<String> names(DuplicateFilesActivity screen) {
        List<String> names = new ArrayList<>();
        for (BeanList group : screen.groups) {
            // The first letter of a group's first file name, a or b, identifies the group.
            names.add(((FileBean) group.items.get(0)).name.substring(0, 1));
        }
        return names;
    }
}
