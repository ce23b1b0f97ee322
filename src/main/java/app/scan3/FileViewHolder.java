/*
 * Holds view references for one file row; the constructor only passes the row view to the base
 * class, so all five fields stay null until something assigns them.
 */
package app.scan3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class FileViewHolder extends RecyclerView.ViewHolder {

    public ImageView checkView;
    public ImageView thumbView;
    public TextView nameView;
    public TextView sizeView;
    public View itemView;

    public static final int DEFAULT_TYPE = 0;

    public FileViewHolder(View view) {
        super(view);
    }
}
