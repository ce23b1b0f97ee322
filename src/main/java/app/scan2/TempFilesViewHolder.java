package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Header row of the temporary files group in the junk-clean list: u the expand arrow, v the size text, w
 * the select icon, x the row.
 */
public final class TempFilesViewHolder extends RecyclerView.ViewHolder {
    public ImageView u;
    public TextView v;
    public ImageView w;
    public RelativeLayout x;

    public TempFilesViewHolder(View view) {
        super(view);
    }
}
