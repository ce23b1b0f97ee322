package app.click;

import android.widget.TextView;


import androidx.lifecycle.Observer;
import app.activity.InstalledAppsActivity;
import app.activity.RamBoostActivity;
import app.compression.VideoCompressPreviewActivity;
import app.sort.CompressFilesFragment;
import app.sort.CompressListFragment;
import app.sort.NonCompressListFragment;
import app.sort.OtherFilesFragment;
import app.ui2.MultiTypeAdapter;

import java.util.List;


import format.SizeFormatter;

import databinding.ActivityMemoryBinding;
import kotlin.jvm.internal.Intrinsics;

// Shared observer; kind selects the screen the observed value belongs to.
public final class ValueDispatcher implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ValueDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each kind needs its own target and value type. A wrong pairing throws ClassCastException,
     * and a null value throws on unboxing in the Integer and Long kinds. Kinds 0 to 5 have their
     * own branch, and any other value takes the default branch.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InstalledAppsActivity appsActivity = (InstalledAppsActivity) this.target;
                List apps = (List) obj;
                int defaultSort = InstalledAppsActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(appsActivity, "this$0");
                Intrinsics.checkNotNullParameter(apps, "it");
                // The new list is stored first and then re-sorted with mode 0, on every update.
                appsActivity.appList = apps;
                appsActivity.sortList(0);
                return;
            case 1:
                RamBoostActivity ramBoostActivity = (RamBoostActivity) this.target;
                List sections = (List) obj;
                int flagNone = RamBoostActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(ramBoostActivity, "this$0");
                Intrinsics.checkNotNullParameter(sections, "it");
                MultiTypeAdapter multiTypeAdapter = ramBoostActivity.adapter;
                // Updates that arrive before the adapter exists are dropped, not queued.
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.setItems(sections);
                    return;
                }
                return;
            case 2:
                CompressFilesFragment compressFilesFragment = (CompressFilesFragment) this.target;
                int compressFilesMode = ((Integer) obj).intValue();
                int compressFilesTab = CompressFilesFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(compressFilesFragment, "this$0");
                compressFilesFragment.applySortMode(compressFilesMode);
                return;
            case 3:
                OtherFilesFragment otherFilesFragment = (OtherFilesFragment) this.target;
                int otherFilesMode = ((Integer) obj).intValue();
                int otherFilesTab = OtherFilesFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(otherFilesFragment, "this$0");
                otherFilesFragment.applySortMode(otherFilesMode);
                return;
            case 4:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.target;
                long longValue = ((Long) obj).longValue();
                int defaultIndex = VideoCompressPreviewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                // A zero or negative size leaves the stored size and both texts unchanged. A
                // started compression cannot go on without it, so back is enabled again.
                if (longValue <= 0) {
                    if (videoCompressPreviewActivity.compressionState == 1) {
                        videoCompressPreviewActivity.compressionState = -1;
                    }
                    return;
                }
                videoCompressPreviewActivity.compressedSize = longValue;
                ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
                if (activityMemoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMemoryBinding.compressedSizeText.setText(SizeFormatter.format(longValue));
                // Example: an original of 50,000,000 and a compressed size of 20,000,000 save
                // 30,000,000, which shows 60%. The float result is truncated, so 59.9 shows as 59.
                // When the compressed file is larger, the reduction text keeps its old value.
                long saved = videoCompressPreviewActivity.originalSize - longValue;
                if (saved >= 0) {
                    int percent = (int) ((float) saved / videoCompressPreviewActivity.originalSize * 100);
                    ActivityMemoryBinding percentBinding = videoCompressPreviewActivity.binding;
                    if (percentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) percentBinding.reductionText).setText("-" + percent + "%");
                }
                // Compression starts only in state 1, and only after the new size has been shown.
                if (videoCompressPreviewActivity.compressionState == 1) {
                    videoCompressPreviewActivity.startCompression();
                    return;
                }
                return;
            case 5:
                CompressListFragment compressListFragment = (CompressListFragment) this.target;
                int compressListMode = ((Integer) obj).intValue();
                int compressListDefault = CompressListFragment.sortModeDefault;
                Intrinsics.checkNotNullParameter(compressListFragment, "this$0");
                compressListFragment.setSortMode(compressListMode);
                return;
            default:
                NonCompressListFragment nonCompressListFragment = (NonCompressListFragment) this.target;
                int nonCompressListMode = ((Integer) obj).intValue();
                int nonCompressListDefault = NonCompressListFragment.sortModeDefault;
                Intrinsics.checkNotNullParameter(nonCompressListFragment, "this$0");
                nonCompressListFragment.setSortMode(nonCompressListMode);
                return;
        }
    }
}
