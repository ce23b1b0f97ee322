/*
 * Holds the views of the log group's header row. The constructor only passes the row on, so the
 * four public view fields stay null until the creating code assigns them.
 */
package app.scan2;


import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Header row of the log files group in the junk-clean list.
 */
public final class LogViewHolder extends RecyclerView.ViewHolder {
    public ImageView expandIcon;
    public TextView sizeText;
    public ImageView selectIcon;
    public RelativeLayout row;

    public LogViewHolder(View view) {
        super(view);
    }
}
