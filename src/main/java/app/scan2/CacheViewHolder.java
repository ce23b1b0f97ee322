/*
 * Same shape as the APK header holder, plus permissionRow. All five views are public fields
 * assigned from outside, and they start null because the constructor sets none.
 */
package app.scan2;


import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Header row of the cache group in the junk-clean list.
 */
public final class CacheViewHolder extends RecyclerView.ViewHolder {
    public ImageView expandIcon;
    public TextView sizeText;
    public ImageView selectIcon;
    public RelativeLayout row;
    public RelativeLayout permissionRow;

    public CacheViewHolder(View view) {
        super(view);
    }
}
