/*
 * Runs DeleteTask directly against real files on shadow storage, hosted by a plain Activity. Rows
 * can come as model items wrapped in ObjectRef with a LongRef size, or as plain path strings. The
 * task deletes what it may, starts a result screen whose extras carry a scan type derived from the
 * list kind, and finishes the host. A table check covers scanTypeOf for kinds 12 to 19.
 */
package app.sync.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.AppRunner;
import app.clean.model.ObjectRef;
import app.clean.model.LongRef;
import model.EmptyFolderItem;
import model.LargeFileItem;

/** The delete step of the list screens: what it removes and which result screen it opens. */
@RunWith(AppRunner.class)
public class DeleteTaskTest {
    @Test
    public void keepsAFolderNoLongerEmptyTakesPathsAndReportsEachScreensScanType() throws Exception {
        // A bare Activity is enough as host, since the task only starts an intent and finishes it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // 3 << 20 = 3,145,728 bytes (3 MiB), written sparse.
        File file = ToolRun.file("a.bin", 3 << 20);
        // The folder is listed as an empty-folder row but holds b.txt, so it is no longer empty
        // when the task runs.
        File folder = ToolRun.file("Filled/b.txt", 1).getParentFile();
        LargeFileItem fileRow = new LargeFileItem();
        fileRow.path = file.getPath();
        EmptyFolderItem folderRow = new EmptyFolderItem();
        folderRow.path = folder.getPath();
        ObjectRef rows = new ObjectRef();
        // A mutable ArrayList is used because the task may change the list it is given.
        rows.element = new ArrayList<>(Arrays.asList(fileRow, folderRow));
        LongRef size = new LongRef();
        // The size passed in is what the result screen reports, not a total the task measures.
        size.value = 3 << 20;
        // Kind 13 maps to scan type 5, as the table below also shows.
        new DeleteTask(rows, size, list, 13).run();
        assertFalse(file.exists());
        // The folder survives because it now holds a file.
        assertTrue(folder.exists());
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(5, result.getIntExtra("keyecp_scan_type", -1));
        assertEquals(3 << 20, result.getLongExtra("keyecp_scan_size", -1));
        // 3,145,728 bytes is reported as 3 in unit "MB".
        assertEquals("MB", result.getStringExtra("keyecp_scan_unit"));
        assertTrue(list.isFinishing());

        File photo = ToolRun.file("DCIM/p.jpg", 1);
        // This form takes bare path strings and an empty LongRef; kind 18 maps to type 7.
        new DeleteTask(new ArrayList<>(Arrays.asList(photo.getPath())), new LongRef(), list, 18).run();
        assertFalse(photo.exists());
        assertEquals(7, shadowOf(list).getNextStartedActivity().getIntExtra("keyecp_scan_type", -1));
        int[] types = new int[8];
        // Collects scanTypeOf for kinds 12 to 19 in order; index kind - 12 runs from 0 to 7.
        for (int kind = 12; kind <= 19; kind++) {
            types[kind - 12] = DeleteTask.scanTypeOf(kind);
        }
        assertEquals("[4, 5, 6, 10, 11, 8, 7, 14]", Arrays.toString(types));
    }
}
