/*
 * Tests the similar-photo tool at three levels: a full scan over real JPEGs registered with an
 * installed MediaStoreProvider, the row adapter's per-row horizontal scroll memory, and
 * SimilarManager's grouping rule on hand-made hash arrays. The scan test writes three images, two
 * that look alike and one whose ramp runs down instead of across. It runs scan type 7 through
 * ScanRun, then previews, selects and deletes through the rendered rows. Native graphics mode is
 * on, so setPixel and JPEG compression work on real pixels. SimilarManager.groups,
 * SimilarManager.callback and SimilarFileAdapter.scrollOffsets are static, so the tests clear or
 * set them before use.
 */
package similar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppRunner;
import app.MediaStoreProvider;
import app.ScanRun;
import app.activity.ScanResultActivity;
import app.click.PresenterHolder;
import app.media3.ImagePreviewActivity;
import app.model.PhotoEntry;
import app.model.SimilarGroup;
import app.process.SimilarFileAdapter;
import app.process.SimilarManager;
import app.process.SimilarViewHolder;

import cleaner.photo.battery.filemanager.easy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J17: similar photos, from the scan to the delete. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotoTest {
    /** A 64×64 JPEG, a grey ramp across (or down) with a tint; the tint changes the bytes, not the look. */
    static byte[] jpeg(boolean down, int tint) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // x or y runs 0 to 63, so value runs 0 to 252 in steps of 4; for example, column
                // 10 gives grey 40.
                int value = (down ? y : x) * 4;
                // Only blue gets the tint, capped at 255: with tint 12, value 40 gives blue 52 and
                // value 252 gives 255 rather than 264.
                bitmap.setPixel(x, y, Color.rgb(value, value, Math.min(255, value + tint)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void groupsTheTwoAlikePhotosPreviewsAndDeletesTheSelectedOne() throws Exception {
        // Each file is both written to disk and added to the installed store as image/jpeg; the
        // delete checks at the end read the disk.
        MediaStoreProvider store = MediaStoreProvider.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File first = ScanRun.write(new File(camera, "a.jpg"), jpeg(false, 0));
        // The same across-ramp as a.jpg, with a blue tint of 12, so its bytes differ but it is
        // expected to group with a.jpg.
        File second = ScanRun.write(new File(camera, "b.jpg"), jpeg(false, 12));
        // The ramp runs down instead of across, so c.jpg must stay out of every group.
        File other = ScanRun.write(new File(camera, "c.jpg"), jpeg(true, 0));
        for (File file : new File[]{first, second, other}) {
            store.add(file, "image/jpeg");
        }

        SimilarPhotoFragment screen = ScanRun.scan(7, SimilarPhotoFragment.class);
        List<SimilarGroup> groups = screen.adapter.getItems();
        // Exactly one group of two forms, from a.jpg and b.jpg; the check below makes sure c.jpg
        // is in neither slot.
        assertEquals(1, groups.size());
        List<PhotoEntry> photos = groups.get(0).photos;
        assertEquals(2, photos.size());
        // The first photo carries bestInGroup; the test keeps it and later deletes only the
        // second.
        assertTrue(photos.get(0).bestInGroup);
        String kept = photos.get(0).path, removed = photos.get(1).path;
        assertFalse(kept.equals(other.getPath()) || removed.equals(other.getPath()));

        RecyclerView list = screen.binding.recyclerView;
        // ScanRun.layOut makes the RecyclerView create its rows, so getChildAt(0) is the one
        // group's row and child 1 of its ll_similar_pic strip is the second photo.
        ScanRun.layOut(list);
        LinearLayout strip = list.getChildAt(0).findViewById(R.id.ll_similar_pic);
        // This start is read from the application's shadow, while the delete's start below is read
        // from screen's shadow.
        strip.getChildAt(1).findViewById(R.id.rl_top).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Position 1 is the tapped second photo, and the list holds the group's paths in display
        // order, kept then removed.
        assertEquals(1, preview.getIntExtra("key_target_position", -1));
        assertEquals(List.of(kept, removed), preview.getStringArrayListExtra("key_preview_list"));

        // rl_bottom toggles selection: it marks photos.get(1) selected and fills in the delete
        // text.
        strip.getChildAt(1).findViewById(R.id.rl_bottom).performClick();
        assertTrue(photos.get(1).selected);
        assertTrue(screen.binding.deleteText.getText().toString().startsWith("Delete "));
        screen.binding.deleteButton.performClick();
        // The result screen is not started at once, so the test polls until screen has started an
        // activity before taking it.
        ScanRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("keyecp_scan_type", -1));
        // Only the selected second photo is removed; the kept photo and c.jpg remain.
        assertFalse(new File(removed).exists());
        assertTrue(new File(kept).exists() && other.exists());
    }

    @Test
    public void aRecycledRowLeavesTheSavedOffsetOfTheRowItShowedBefore() {
        // One group of 20 photos serves as both rows, giving the strip enough items to scroll; the
        // /none/ paths are never loaded by the test.
        SimilarGroup group = new SimilarGroup();
        group.photos = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            group.photos.add(photo("/none/" + i + ".jpg", 1000, 0, 0));
        }
        SimilarFileAdapter adapter = new SimilarFileAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(List.of(group, group));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(screen);
        parent.setLayoutManager(new LinearLayoutManager(screen));
        screen.setContentView(parent);
        // The holder is created and attached by hand, not by the layout manager, so one holder can
        // be bound to row 0 and then to row 1, as a recycled view would be.
        SimilarViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        parent.addView(holder.itemView);
        // scrollOffsets is static and shared by every adapter instance, so it is emptied before
        // the first bind.
        SimilarFileAdapter.scrollOffsets.clear();
        adapter.onBindViewHolder(holder, 0);
        // Width is exactly 360 and the height spec is 0 (UNSPECIFIED), then layout uses the
        // measured height, so the strip has a real size to scroll within.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), 0);
        holder.itemView.layout(0, 0, 360, holder.itemView.getMeasuredHeight());
        // Idling runs the work the bind posted before the scroll is set, so that work cannot
        // overwrite the 100.
        ShadowLooper.idleMainLooper();
        holder.scroller.scrollTo(100, 0);
        // bound again for row 1, the strip starts at 0 while row 0 keeps its offset
        adapter.onBindViewHolder(holder, 1);
        // Idling again lets any scroll restore posted by the row-1 bind run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(0, holder.scroller.getScrollX());
        assertEquals(100, SimilarFileAdapter.scrollOffsets.get(0));
    }

    /**
     * Builds a PhotoEntry with 64 hash slots, where slots onesFrom up to but not including onesTo
     * are 1 and the rest 0; two entries then differ in exactly the slots where their ranges of
     * ones do not overlap.
     */
    private static PhotoEntry photo(String path, long size, int onesFrom, int onesTo) {
        PhotoEntry photo = new PhotoEntry();
        photo.path = path;
        photo.size = size;
        photo.hashes = new int[64];
        Arrays.fill(photo.hashes, onesFrom, onesTo, 1);
        return photo;
    }

    @Test
    public void fewerThan25DifferingHashValuesJoinTheLastJoinedPhotoAndTheLargestLeadsTheGroup() {
        PhotoEntry a = photo("a", 100, 0, 0);
        PhotoEntry b = photo("b", 300, 0, 24);   // 24 from a: joins
        PhotoEntry d = photo("d", 200, 0, 30);   // 30 from a, 6 from b: joins through b
        PhotoEntry f = photo("f", 900, 0, 55);   // 25 from d: stays out
        PhotoEntry c = photo("c", 50, 24, 49);   // far from all
        // groups is static, so it is cleared first; a callback is set for the run and reset in
        // finally, so a failing run leaves none behind for other tests.
        SimilarManager.groups.clear();
        SimilarManager.callback = new PresenterHolder(null);
        try {
            // A mutable ArrayList copy is passed, not the immutable List.of result.
            SimilarManager.instance.groupSimilar(new ArrayList<>(List.of(a, b, d, f, c)));
        } finally {
            SimilarManager.callback = null;
        }
        // f and c find no partner, so they form no group of their own; for example, c (slots 24 to
        // 48) differs from f (0 to 54) in 30 slots.
        assertEquals(1, SimilarManager.groups.size());
        SimilarGroup group = (SimilarGroup) SimilarManager.groups.get(0);
        // b (size 300) leads as the largest; a and d follow in joining order, not by size, since d
        // (200) is larger than a (100).
        assertEquals(List.of(b, a, d), group.photos);
        assertTrue(b.bestInGroup);
        // f (900) is the largest input but never joined, so the flag goes only to a group's
        // largest member.
        assertFalse(a.bestInGroup || d.bestInGroup || f.bestInGroup);
    }
}
