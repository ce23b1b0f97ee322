package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Header row of the temporary files group in the junk-clean list.
 */
public final class TempFilesViewHolder extends BaseViewHolder {
    public ImageView expandIcon;
    public TextView sizeText;
    public ImageView selectIcon;
    public RelativeLayout row;

    public TempFilesViewHolder(View view) {
        super(view);
    }
}
