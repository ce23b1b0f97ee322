package app.cleanup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g4.d1_2;

/**
 * The view fields start null because the constructor does not bind them; they must be assigned
 * before use.
 */
public final class ScanItemViewHolder extends d1_2 {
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
