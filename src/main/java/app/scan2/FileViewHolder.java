/*
 * Row views are public fields set from outside and start null. defaultFlag is static, so one value
 * is shared by every file row.
 */
package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * File row of the junk-clean list.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public static int defaultFlag;
    public TextView sizeText;
    public TextView nameText;
    public ImageView selectIcon;
    public View row;
    public ImageView iconView;

    public FileViewHolder(View view) {
        super(view);
    }
}
