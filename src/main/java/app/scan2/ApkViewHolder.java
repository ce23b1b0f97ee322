package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Header row of the APK group in the junk-clean list.
 */
public final class ApkViewHolder extends BaseViewHolder {
    public ImageView expandIcon;
    public TextView sizeText;
    public ImageView selectIcon;
    public RelativeLayout row;

    public ApkViewHolder(View view) {
        super(view);
    }
}
