/*
 * Holds view references for one row of a scan list; the fields are public and left null by the
 * constructor, so whoever creates the holder must fill them.
 */
package app.cleanup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class ScanItemViewHolder extends RecyclerView.ViewHolder {
   public static final int viewType = 0;
   public View container;
   public ImageView iconView;
   public TextView titleView;
   public TextView sizeView;
   public ImageView checkIcon;

   public ScanItemViewHolder(View view) {
      super(view);

   }
}
