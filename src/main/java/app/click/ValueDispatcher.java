/*
 * LiveData observer shared across screens, where kind picks the target's class and how the value
 * is cast. Kinds 0 and 1 take a list: the app list to sort, or the sections for the adapter. Kinds
 * 2, 3, 5 and the default take an Integer sort mode, and kind 4 takes a Long compressed video
 * size. A value of the wrong type for its kind throws ClassCastException, and unboxing a null
 * Integer or Long throws NullPointerException.
 */
package app.click;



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

import databinding.VideoCompressPreviewBinding;
import kotlin.jvm.internal.Intrinsics;

// Shared observer; kind selects the screen the observed value belongs to.
public final class ValueDispatcher implements Observer<Object> {
    /**
     * Values 0 to 5 each have their own branch; any other value falls to NonCompressListFragment.
     */
    public final int kind;
    /**
     * Declared as Object so one class serves every screen; each branch casts it to the type that
     * kind expects.
     */
    public final Object target;

    public ValueDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                InstalledAppsActivity appsActivity = (InstalledAppsActivity) this.target;
                List apps = (List) value;
                Intrinsics.checkNotNullParameter(appsActivity, "this$0");
                Intrinsics.checkNotNullParameter(apps, "it");
                appsActivity.appList = apps;
                // appList is replaced before sortList(0) runs, so the sort is applied each time a
                // new list arrives.
                appsActivity.sortList(0);
                return;
            case 1:
                RamBoostActivity ramBoostActivity = (RamBoostActivity) this.target;
                List sections = (List) value;
                Intrinsics.checkNotNullParameter(ramBoostActivity, "this$0");
                Intrinsics.checkNotNullParameter(sections, "it");
                MultiTypeAdapter multiTypeAdapter = ramBoostActivity.adapter;
                // With a null adapter the update is dropped; the sections are not kept for later.
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.setItems(sections);
                    return;
                }
                return;
            case 2:
                CompressFilesFragment compressFilesFragment = (CompressFilesFragment) this.target;
                // Unboxing a null mode throws NullPointerException before the fragment is checked.
                int compressFilesMode = ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(compressFilesFragment, "this$0");
                compressFilesFragment.applySortMode(compressFilesMode);
                return;
            case 3:
                OtherFilesFragment otherFilesFragment = (OtherFilesFragment) this.target;
                int otherFilesMode = ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(otherFilesFragment, "this$0");
                otherFilesFragment.applySortMode(otherFilesMode);
                return;
            case 4:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.target;
                long size = ((Long) value).longValue();
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                // A zero or negative size leaves the stored size and both texts unchanged. A
                // started compression cannot go on without it, so back is enabled again.
                if (size <= 0) {
                    if (videoCompressPreviewActivity.compressionState == 1) {
                        videoCompressPreviewActivity.compressionState = -1;
                    }
                    return;
                }
                videoCompressPreviewActivity.compressedSize = size;
                VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
                if (activityMemoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMemoryBinding.compressedSizeText.setText(SizeFormatter.format(size));
                // Example: an original of 1,000 and a compressed size of 250 give saved 750 and
                // 75, shown as -75%. A compressed size larger than the original gives a negative
                // saving, so the percentage text is left as it was.
                long saved = videoCompressPreviewActivity.originalSize - size;
                if (saved >= 0) {
                    // Float division keeps the fraction before scaling, and the int cast
                    // truncates, so 33.9 shows as 33.
                    int percent = (int) ((float) saved / videoCompressPreviewActivity.originalSize * 100);
                    VideoCompressPreviewBinding percentBinding = videoCompressPreviewActivity.binding;
                    if (percentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    percentBinding.reductionText.setText("-" + percent + "%");
                }
                // State 1 starts compression only after a positive size has been stored and shown.
                if (videoCompressPreviewActivity.compressionState == 1) {
                    videoCompressPreviewActivity.startCompression();
                    return;
                }
                return;
            case 5:
                CompressListFragment compressListFragment = (CompressListFragment) this.target;
                int compressListMode = ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(compressListFragment, "this$0");
                // Kind 5 and the default call setSortMode, while kinds 2 and 3 call applySortMode
                // on their fragments.
                compressListFragment.setSortMode(compressListMode);
                return;
            default:
                NonCompressListFragment nonCompressListFragment = (NonCompressListFragment) this.target;
                int nonCompressListMode = ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(nonCompressListFragment, "this$0");
                nonCompressListFragment.setSortMode(nonCompressListMode);
                return;
        }
    }
}
