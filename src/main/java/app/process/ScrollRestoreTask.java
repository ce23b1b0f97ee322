/*
 * Keeps each group row's horizontal scroll position in SimilarFileAdapter.scrollOffsets, keyed by
 * adapter position. Mode 0 scrolls the holder's HorizontalScrollView back to the stored x, or to 0
 * when nothing is stored. Any other mode attaches a ScrollPositionListener that writes each new x
 * under the same position. Both do nothing when the holder has no scroller.
 */
package app.process;

import android.view.View;
import android.widget.HorizontalScrollView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollRestoreTask implements Runnable {
    public final SimilarViewHolder holder;
    public final int position;
    public final int mode;

    public ScrollRestoreTask(SimilarViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        SimilarViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                HorizontalScrollView scroller = holder.scroller;
                if (scroller != null) {
                    Integer offset = (Integer) SimilarFileAdapter.scrollOffsets.get(position);
                    // The y coordinate is always 0, since only horizontal offsets are saved.
                    scroller.scrollTo(offset != null ? offset.intValue() : 0, 0);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                View scrollView = holder.scroller;
                if (scrollView != null) {
                    scrollView.setOnScrollChangeListener(new ScrollPositionListener(position));
                    return;
                }
                return;
        }
    }
}
