/*
 * Row holder for scanned app entries. The adapter looks up its five views once at creation and
 * stores them here, so binding only writes text, icons and listeners.
 */
package app.scan.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID;
    public TextView deleteView;
    public TextView descView;
    public ImageView iconView;
    public TextView nameView;
    public TextView virusNameView;

    static {
        DEFAULT_ID = 0;
    }

    public AppItemViewHolder(View view) {
        super(view);
    }
}
