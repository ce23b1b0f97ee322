/*
 * Opens ScanResultActivity through afterClean, with the static marks set so that only the junk
 * clean is done and a size of 10000 KB. The first test follows the freed-size count and the
 * more-features list, then goes back through the result guide to a new scan. The second test taps
 * a feature row and checks that the next result screen leaves that feature out. Rows are read
 * through row, which idles the looper before looking up a view holder.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.cache.ActivityTracker;
import app.AppRunner;
import app.promo.EventLog;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;

/** J28: the result screen after a clean, its more-features list, and the result guide that back opens. */
@RunWith(AppRunner.class)
public class ResultScreenTest {
    @Test
    public void freedSizeCountsDownFeaturesListedAndBackOpensGuideWhoseButtonScans() {
        ScanResultActivity result = afterClean();
        assertEquals("Clean", result.binding.tvTitle.getText().toString());
        // 10000 / 1024 is 9.765..., shown as 9.76 before any count time has passed.
        assertEquals("9.76", result.binding.tvSelectedSize.getText().toString());
        // After 1.5 s of looper time the figure must lie strictly between 4 and 5.5, roughly half
        // of the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String half = result.binding.tvSelectedSize.getText().toString();
        assertTrue(half, Double.parseDouble(half) > 4 && Double.parseDouble(half) < 5.5);
        // Titles are joined by single spaces, so multi-word titles run together. The junk clean,
        // already done, is not in the list.
        assertEquals("App Process Battery Information Device Information Screenshot Cleaner Empty Folder Cleaner Large Files", titles(result));
        result.onBackPressed();
        // Back alone leaves the screen open; the guide is started only by the back icon once the
        // cleaning clip has played for 2.5 s.
        assertFalse(result.isFinishing());
        // Robolectric keeps windows GONE, so Android's visibility pass that starts a shown Lottie clip is made here
        ShadowChoreographer.setPaused(false);
        // With the choreographer unpaused, reporting the view as visible lets the clip's frames
        // run while the looper is idled.
        result.binding.lottieCleaning.onVisibilityAggregated(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        result.binding.ivBack.performClick();
        assertTrue(result.isFinishing());
        Intent guideIntent = shadowOf(result).getNextStartedActivity();
        assertEquals(1, guideIntent.getIntExtra("keyecp_scan_type", -1));

        ResultGuideActivity guide = Robolectric.buildActivity(ResultGuideActivity.class, guideIntent).setup().get();
        assertEquals("SCAN NOW", guide.binding.tecpvGuideBtn.getText().toString());
        guide.binding.tecpvGuideBtn.performClick();
        Intent scan = shadowOf(guide).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("keyecp_scan_type", -1));
    }

    @Test
    public void featureRowOpensItsScanAndLeavesTheList() {
        ScanResultActivity result = afterClean();
        row(result, 1).findViewById(R.id.tv_scan).performClick();
        Intent scan = shadowOf(result).getNextStartedActivity();
        assertEquals(2, scan.getIntExtra("keyecp_scan_type", -1));
        assertTrue(ScanResultActivity.batteryViewed);
        assertTrue(result.isFinishing());
        // A fresh result screen for type 2 must leave out Battery Information, because tapping
        // that row set batteryViewed.
        ScanResultActivity next = Robolectric.buildActivity(ScanResultActivity.class, new Intent().putExtra("keyecp_scan_type", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("App Process Device Information Screenshot Cleaner Empty Folder Cleaner Large Files", titles(next));
    }

    /** As CleanRunnable opens it, in a process where only the junk clean has run. */
    private static ScanResultActivity afterClean() {
        // Paused here and unpaused only by the test that plays the cleaning clip.
        ShadowChoreographer.setPaused(true);
        ScanResultActivity.cleanScanned = true;
        // deviceViewed is cleared here too, so every feature except the clean starts as not done.
        ScanResultActivity.processScanned = ScanResultActivity.batteryViewed = ScanResultActivity.deviceViewed = false;
        ScanResultActivity.screenshotScanned = ScanResultActivity.emptyFolderScanned = ScanResultActivity.largeFilesScanned = false;
        EventLog.recorded.clear();
        // EventLog is cleared and then given a single record of 0 before the screen opens.
        EventLog.record(0);
        ActivityTracker.suppressHotStart = true;
        Intent intent = new Intent().putExtra("keyecp_scan_type", 0).putExtra("keyecp_scan_size", 10000L).putExtra("keyecp_scan_unit", "KB");
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return result;
    }

    private static View row(ScanResultActivity result, int position) {
        ShadowLooper.idleMainLooper();
        // A position with no view holder yields null here, and reading itemView then throws
        // NullPointerException.
        return result.binding.rvList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String titles(ScanResultActivity result) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < result.adapter.getItemCount(); i++) {
            text.append(i > 0 ? " " : "").append(((TextView) row(result, i).findViewById(R.id.tv_name)).getText());
        }
        return text.toString();
    }
}
