package app.process;

import android.view.View;
import android.widget.HorizontalScrollView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 restores a row's horizontal offset saved under its position, or 0 if none was saved. Any
 * other mode starts saving offsets for that position.
 */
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
        int i = this.mode;
        int position = this.position;
        SimilarViewHolder holder = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                HorizontalScrollView scroller = holder.scroller;
                if (scroller != null) {
                    Integer offset = (Integer) SimilarFileAdapter.expandedPositions.get(position);
                    // Only x is restored; y stays 0.
                    scroller.scrollTo(offset != null ? offset.intValue() : 0, 0);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                View view2 = holder.scroller;
                if (view2 != null) {
                    view2.setOnScrollChangeListener(new ScrollPositionListener(position));
                    return;
                }
                return;
        }
    }
}
