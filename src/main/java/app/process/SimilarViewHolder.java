package app.process;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * One group's row. scroller is the strip whose offset ScrollRestoreTask saves and restores for
 * each position.
 */
public final class SimilarViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout headerRow;
    public TextView title;
    public LinearLayout infoRow;
    public static final int STATE_IDLE = 0;
    public View leftPanel;
    public HorizontalScrollView scroller;
    public View rightPanel;
    public TextView sizeText;

    public SimilarViewHolder(View view) {
        super(view);
    }
}
