/*
 * Holds the views of the temporary files group's header row. Only the row view goes to the
 * constructor, so all four public view fields are null until the creating code sets them.
 */
package app.scan2;


import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Header row of the temporary files group in the junk-clean list.
 */
public final class TempFilesViewHolder extends RecyclerView.ViewHolder {
    public ImageView expandIcon;
    public TextView sizeText;
    public ImageView selectIcon;
    public RelativeLayout row;

    public TempFilesViewHolder(View view) {
        super(view);
    }
}
