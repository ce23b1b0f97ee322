/*
 * Holds the views of one scan list row for a RecyclerView adapter.
 */
package app.screenshot;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class ScanItemHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public RelativeLayout itemLayout;
    public TextView titleView;
    public View contentView;
    public ImageView selectView;

    public ScanItemHolder(View itemView) {
        // The constructor assigns none of the fields, so each stays null until the code that
        // creates the holder sets it.
        super(itemView);
    }
}
