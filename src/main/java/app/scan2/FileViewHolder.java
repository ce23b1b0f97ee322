package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * File row of the junk-clean list: u the size text, v the name, w the select icon, x the row, y
 * the icon.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public static int defaultFlag;
    public TextView u;
    public TextView v;
    public ImageView w;
    public View x;
    public ImageView y;

    public FileViewHolder(View view) {
        super(view);
    }
}
