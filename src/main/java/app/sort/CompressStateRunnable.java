/*
 * Tracks two completion parts of the compression preview activity and finishes it once both are
 * done. Code 0 marks compression finished by setting compressionState to 2. Code 2 records a
 * successful save as savedState 1, and codes 1 and 3 record savedState 2. Whichever part arrives
 * second calls finish, so the two may arrive in either order.
 */
package app.sort;

import app.compression.VideoCompressPreviewActivity;
import kotlin.jvm.internal.Intrinsics;


public final class CompressStateRunnable implements Runnable {
    public final int action;
    public final VideoCompressPreviewActivity activity;

    public CompressStateRunnable(VideoCompressPreviewActivity videoCompressPreviewActivity, int action) {
        this.action = action;
        this.activity = videoCompressPreviewActivity;
    }

    // The activity finishes with result 200 once both states have been reached.
    @Override
    public final void run() {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                // Example: if saving has already succeeded (savedState 1), this run sets result
                // 200 and finishes. If saving failed (2), it finishes with no result set. With any
                // other value it waits for a saving code.
                videoCompressPreviewActivity.compressionState = 2;
                int savedState = videoCompressPreviewActivity.savedState;
                if (savedState == 1 || savedState == 2) {
                    // Only a successful save (1) reports success to the list screen.
                    if (savedState == 1) {
                        videoCompressPreviewActivity.setResult(200);
                    }
                    videoCompressPreviewActivity.finish();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                // Failure here and cancel in the default branch both store 2, so the result is
                // never set on these paths.
                videoCompressPreviewActivity.savedState = 2;
                if (videoCompressPreviewActivity.compressionState == 2) {
                    videoCompressPreviewActivity.finish();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                // Success after compression has finished sets result 200 and finishes. Success
                // before that only stores the state, and code 0 finishes later.
                videoCompressPreviewActivity.savedState = 1;
                if (videoCompressPreviewActivity.compressionState == 2) {
                    videoCompressPreviewActivity.setResult(200);
                    videoCompressPreviewActivity.finish();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
                videoCompressPreviewActivity.savedState = 2;
                if (videoCompressPreviewActivity.compressionState == 2) {
                    videoCompressPreviewActivity.finish();
                    return;
                }
                return;
        }
    }
}
