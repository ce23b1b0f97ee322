/*
 * Runs photo and video compression end to end. The list screens come from ScanRun.scan with types
 * 9 and 15; they start preview activities for result, and the results lead to the result screen
 * and then to a fresh list. Files are written under the shared storage root, which also serves as
 * the public directory root, so compressed copies land in Pictures and Movies subfolders. Preview
 * work runs off the main thread, so tests poll with ScanRun.waitFor while idling the main looper.
 * Native graphics mode makes Bitmap really encode pixels, which the photo size checks need.
 */
package app.compression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.AppRunner;
import app.MediaStoreProvider;
import app.ScanRun;
import app.activity.ScanResultActivity;
import app.sort.CompressFilesFragment;
import app.sort.CompressListFragment;
import app.sort.NonCompressListFragment;
import app.sort.OtherFilesFragment;

import cleaner.photo.battery.filemanager.easy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** J19 and J25: photo and video compression, from the list to the result screen. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressionTest {
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void publicFoldersOnTheSharedStorage() {
        // As on a device: Pictures/ and Movies/ are folders of the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
    }

    /** Taps the first item of a tab's grid and returns the preview it starts for result. */
    private static ShadowActivity.IntentForResult tapFirst(FragmentActivity list, RecyclerView grid) {
        // layOut makes the grid bind its children; child 0 is the first item.
        ScanRun.layOut(grid).getChildAt(0).findViewById(R.id.iv_img).performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    private static void waitForFinish(FragmentActivity preview) {
        ScanRun.waitFor(() -> {
            // Each poll advances fake main-looper time by 100 ms, so completion work posted there
            // can run and finish the preview.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return preview.isFinishing();
        });
    }

    /** The preview's result reaches the tab, which opens the result screen for the scan type. */
    private static void assertResultScreen(FragmentActivity list, Intent request, int type) {
        // 200 is the result code the previews set after a successful save. Handing it to the list
        // makes the list start the result screen.
        shadowOf(list).receiveResult(request, 200, null);
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(type, result.getIntExtra("keyecp_scan_type", -1));
    }

    private static <T> T tab(FragmentActivity list, ViewPager2 pager, int page) {
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id. With
        // default ids that is the position. The cast trusts the caller to name the right fragment
        // type.
        return (T) list.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** Destroys and recreates the tab's view on the same fragment, as a back stack does. */
    private static void recreateView(Fragment tab) {
        // Detaching destroys the view but keeps the fragment and its adapter; attaching builds a
        // new view. The item counts checked afterwards must survive that.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
    }

    @Test
    public void photoIsCompressedIntoTheCompressedFolderAndListedThere() throws Exception {
        MediaStoreProvider.install();
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels every run. Random red over x, y gradients makes
        // noise, so the quality-100 JPEG is large and the app's compressed copy is measurably
        // smaller.
        Random random = new Random(1);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        File photo = ScanRun.write(new File(root, "DCIM/photo.jpg"), out.toByteArray());

        PhotoCompressionActivity list = ScanRun.scan(9, PhotoCompressionActivity.class);
        OtherFilesFragment all = tab(list, (ViewPager2) list.binding.i, 0);
        // The photo written under DCIM is the only image the type 9 scan finds.
        assertEquals(1, all.adapter.getItemCount());
        ShadowActivity.IntentForResult request = tapFirst(list, (RecyclerView) all.binding.b);
        assertEquals(photo.getPath(), request.intent.getStringExtra("key_photo_path"));

        PhotoCompressPreviewActivity preview = Robolectric.buildActivity(PhotoCompressPreviewActivity.class, request.intent).setup().get();
        ScanRun.waitFor(() -> preview.compressedSize > 0);
        assertTrue(preview.compressedSize < photo.length());
        // The reduction label is a minus sign, digits and a percent sign.
        assertTrue(((TextView) preview.binding.k).getText().toString().matches("-\\d+%"));
        ((TextView) preview.binding.o).performClick();
        waitForFinish(preview);
        assertEquals(200, shadowOf(preview).getResultCode());
        // The saved copy keeps the original name, and its length matches the size the preview
        // reported.
        assertEquals(preview.compressedSize, new File(root, "Pictures/EasyCleanPro_Compress/photo.jpg").length());
        assertResultScreen(list, request.intent, 9);

        PhotoCompressionActivity again = ScanRun.scan(9, PhotoCompressionActivity.class);
        // A new scan lists the saved copy on tab 1, the compressed tab.
        CompressFilesFragment compressed = tab(again, (ViewPager2) again.binding.i, 1);
        assertEquals(1, compressed.adapter.getItemCount());
        recreateView(compressed);
        assertEquals(1, compressed.adapter.getItemCount());
    }

    @Test
    public void videoIsCompressedIntoTheCompressedFolderAndListedThere() throws Exception {
        // 40000 zero bytes with no metadata, so no bitrate can be read.
        File video = ScanRun.write(new File(root, "Movies/clip.mp4"), new byte[40000]);
        VideoCompressionActivity list = ScanRun.scan(15, VideoCompressionActivity.class);
        NonCompressListFragment all = tab(list, (ViewPager2) list.binding.i, 0);
        assertEquals(1, all.adapter.getItemCount());
        recreateView(all);
        assertEquals(1, all.adapter.getItemCount());
        ShadowActivity.IntentForResult request = tapFirst(list, (RecyclerView) all.binding.b);
        assertEquals(video.getPath(), request.intent.getStringExtra("key_video_path"));

        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, request.intent).setup().get();
        ScanRun.waitFor(() -> preview.compressedSize > 0);
        // No bitrate in the file: 8 Mbps is assumed and a quarter of it aimed at.
        assertEquals(10000, preview.compressedSize);
        // 10000 of 40000 bytes is 25% kept, shown as -75%.
        assertEquals("-75%", preview.binding.reductionText.getText().toString());
        preview.binding.thumbnailView.performClick();
        // Tapping the thumbnail starts a player screen with the same path extra.
        assertEquals(video.getPath(), shadowOf(preview).getNextStartedActivity().getStringExtra("key_video_path"));
        preview.binding.saveButton.performClick();
        waitForFinish(preview);
        assertEquals(200, shadowOf(preview).getResultCode());
        assertEquals(100, preview.binding.progressIndicator.getProgress());
        File[] saved = new File(root, "Movies/EasyCleanPro_Compress").listFiles();
        assertEquals(1, saved.length);
        // The saved file keeps the original name after a prefix that ends in an underscore.
        assertTrue(saved[0].getName().endsWith("_clip.mp4"));
        // The saved path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertResultScreen(list, request.intent, 15);

        VideoCompressionActivity again = ScanRun.scan(15, VideoCompressionActivity.class);
        CompressListFragment compressed = tab(again, (ViewPager2) again.binding.i, 1);
        assertEquals(1, compressed.adapter.getItemCount());
        recreateView(compressed);
        assertEquals(1, compressed.adapter.getItemCount());
    }

    @Test
    public void photoThatCannotBeDecodedOrSavedIsNotReportedAsCompressed() throws Exception {
        // Text bytes under a .jpg name, which cannot be decoded as an image.
        File broken = ScanRun.write(new File(root, "DCIM/broken.jpg"), "not an image".getBytes());
        PhotoCompressPreviewActivity undecodable = photoPreview(broken);
        // viewModel.data becoming non-null marks the end of the load attempt.
        ScanRun.waitFor(() -> undecodable.viewModel.data != null);
        ((TextView) undecodable.binding.o).performClick();
        // Pressing save on an undecodable photo does not block back from finishing the screen.
        undecodable.onBackPressed();
        assertTrue(undecodable.isFinishing());

        // A file stands where the compressed folder should be made: the save fails.
        MediaStoreProvider.install();
        // A one-byte file takes the compressed folder's path, so the folder cannot be created
        // there.
        ScanRun.write(new File(root, "Pictures/EasyCleanPro_Compress"), new byte[1]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        PhotoCompressPreviewActivity unsaved = photoPreview(ScanRun.write(new File(root, "DCIM/photo.jpg"), out.toByteArray()));
        // Compression itself succeeds here; only the save step fails.
        ScanRun.waitFor(() -> unsaved.compressedSize > 0);
        ((TextView) unsaved.binding.o).performClick();
        waitForFinish(unsaved);
        // Without result code 200, the list would not open a result screen.
        assertNotEquals(200, shadowOf(unsaved).getResultCode());
    }

    private static PhotoCompressPreviewActivity photoPreview(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCompressPreviewActivity.class)
                .putExtra("key_photo_path", photo.getPath()).putExtra("key_photo_name", photo.getName());
        return Robolectric.buildActivity(PhotoCompressPreviewActivity.class, intent).setup().get();
    }

    private static VideoCompressPreviewActivity videoPreview(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCompressPreviewActivity.class)
                .putExtra("key_video_path", video.getPath()).putExtra("key_video_name", video.getName());
        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, intent).setup().get();
        // Returns only once progressData moves off 0L, so callers can read the estimate and press
        // save without polling again.
        ScanRun.waitFor(() -> !Long.valueOf(0L).equals(preview.viewModel.progressData.getValue()));
        return preview;
    }

    @Test
    public void videoEstimateFollowsTheBitrateAndFailuresAreNotReportedAsCompressed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both files are 30000 B; only their metadata differs.
        File fast = ScanRun.write(new File(root, "Movies/fast.mp4"), new byte[30000]);
        File unreadable = ScanRun.write(new File(root, "Movies/unreadable.mp4"), new byte[30000]);
        // Key 20 is MediaMetadataRetriever's bitrate key, so fast reports 3,000,000 bit/s.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(fast)), 20, "3000000");
        // Reading metadata from this source throws, so no bitrate can be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, Uri.fromFile(unreadable)), new IllegalArgumentException());

        // 3 Mbps: a quarter would be under 1 Mbps, so 1 Mbps is aimed at, a third of the file.
        assertEquals(10000, videoPreview(fast).compressedSize);

        VideoCompressPreviewActivity noEstimate = videoPreview(unreadable);
        noEstimate.binding.saveButton.performClick();
        noEstimate.onBackPressed();
        // With no estimate, pressing save still leaves back able to finish the screen.
        assertTrue(noEstimate.isFinishing());

        // The compressor fails when the video is gone by the time it runs.
        VideoCompressPreviewActivity failing = videoPreview(fast);
        // The file is deleted after the estimate is shown but before save runs.
        fast.delete();
        failing.binding.saveButton.performClick();
        waitForFinish(failing);
        assertNotEquals(200, shadowOf(failing).getResultCode());
    }

    @Test
    public void sortPopupOrdersPhotosBySizeOrTime() throws Exception {
        // big.jpg is larger and older; new.jpg is smaller and newer, with times in ms.
        ScanRun.write(new File(root, "DCIM/big.jpg"), new byte[3000]).setLastModified(1000000);
        ScanRun.write(new File(root, "DCIM/new.jpg"), new byte[1000]).setLastModified(9000000);
        PhotoCompressionActivity list = ScanRun.scan(9, PhotoCompressionActivity.class);
        OtherFilesFragment all = tab(list, (ViewPager2) list.binding.i, 0);
        List<String> orders = new ArrayList<>();
        // 0 reads the default order, before any sort choice is made.
        for (int choice : new int[]{0, R.id.tecpv_sortby_time, R.id.tecpv_sortby_size}) {
            if (choice != 0) {
                ((View) list.binding.c).performClick();
                list.popupWindow.getContentView().findViewById(choice).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Records the first item's name after each order: size first by default, newest first
            // for time, largest first for size.
            orders.add(all.adapter.items.get(0).name);
        }
        assertEquals(List.of("big.jpg", "new.jpg", "big.jpg"), orders);
        recreateView(all);
        // Both photos are still listed after the view is rebuilt.
        assertEquals(2, all.adapter.getItemCount());
    }
}
