package app.scan.cloud;

import android.view.View;

import template.AdView;

import recycler.BaseViewHolder;

/**
 * Holder for ad rows. AppListAdapter fills adView after inflating the ad layout.
 */
public final class AdViewHolder extends BaseViewHolder {
    public AdView adView;

    public AdViewHolder(View view) {
        super(view);
    }
}
