/*
 * Row holder for ad entries; the adapter fills adView after inflating the ad layout.
 */
package app.scan.cloud;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import template.AdView;


public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdView adView;

    public AdViewHolder(View view) {
        super(view);
    }
}
