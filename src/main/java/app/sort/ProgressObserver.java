/*
 * Observer attached to a PhotoCompressPreviewActivity. Kind 0 receives a Long compressed size,
 * updates the size and saving text and may start compression; any other kind receives an Integer
 * save status that may close the screen with a result. Both branches read the activity's
 * compressionState, where 1 and 2 gate what happens next.
 */
package app.sort;

import android.widget.TextView;


import androidx.lifecycle.Observer;
import databinding.SpeedTestPreviewBinding;

import app.compression.PhotoCompressPreviewActivity;

import format.SizeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer<Object> {
    public final int kind;
    public final PhotoCompressPreviewActivity activity;

    public ProgressObserver(PhotoCompressPreviewActivity cecpCompressorPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = cecpCompressorPreviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoCompressPreviewActivity cecpCompressorPreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The value must be a non-null Long; anything else fails on the cast or the
                // unboxing.
                long size = ((Long) obj).longValue();
                Intrinsics.checkNotNullParameter(cecpCompressorPreviewActivity, "this$0");
                // Zero or negative sizes are not shown.
                if (size > 0) {
                    cecpCompressorPreviewActivity.compressedSize = size;
                    SpeedTestPreviewBinding binding = cecpCompressorPreviewActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.i).setText(SizeFormatter.format(size));
                    long originalSize = cecpCompressorPreviewActivity.originalSize;
                    long savedBytes = originalSize - size;
                    // A compressed size above the original gives a negative saving, and the
                    // percent text keeps its previous value.
                    if (savedBytes >= 0) {
                        // Example: original 2,000,000 and compressed 500,000 leave 1,500,000
                        // saved, giving 75 and the text "-75%"; the float result is truncated, so
                        // a third saved shows 33.
                        int percent = (int) ((((float) savedBytes) / ((float) originalSize)) * 100.0f);
                        SpeedTestPreviewBinding binding2 = cecpCompressorPreviewActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding2.k).setText("-" + percent + "%");
                    }
                    // With state 1, compression starts as soon as a positive size has been shown.
                    if (cecpCompressorPreviewActivity.compressionState == 1) {
                        cecpCompressorPreviewActivity.startCompression();
                        return;
                    }
                    return;
                }
                // No compressed size (the image could not be decoded): a started compression
                // cannot go on, so back is enabled again.
                if (cecpCompressorPreviewActivity.compressionState == 1) {
                    cecpCompressorPreviewActivity.compressionState = -1;
                }
                return;
            default:
                int status = ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(cecpCompressorPreviewActivity, "this$0");
                // The status is stored in every case, even when the screen stays open.
                cecpCompressorPreviewActivity.savedState = status;
                // Only state 2 with status 1 or 2 closes the screen; any other status is just
                // recorded.
                if (cecpCompressorPreviewActivity.compressionState == 2 && (status == 1 || status == 2)) {
                    // Only a successful save (1) reports success to the list screen.
                    if (status == 1) {
                        cecpCompressorPreviewActivity.setResult(200);
                    }
                    cecpCompressorPreviewActivity.finish();
                    return;
                }
                return;
        }
    }
}
