/*
 * Public fields start null, as the constructor only passes the view to the superclass;
 * ScrollRestoreTask does nothing while scroller is null.
 */
package app.process;


import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class SimilarViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public TextView title;
    public LinearLayout photoStrip;
    public static final int STATE_IDLE = 0;
    public View rootView;
    public HorizontalScrollView scroller;
    public View divider;
    public TextView sizeText;

    public SimilarViewHolder(View view) {
        super(view);
    }
}
