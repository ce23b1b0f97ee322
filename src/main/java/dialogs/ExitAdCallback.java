/*
 * Receives the native ad cache's load result for BottomExitDialog. It writes the ad into the
 * AdView held in holder.element and reveals the dialog's bottom ad area. holder.element is read
 * when the ad arrives, not when the callback is built, so the view stored there at that time is
 * the one filled.
 */
package dialogs;


import styles.AdStyles;

import template.AdView;

import android.view.View;
import android.widget.RelativeLayout;

import cleaner.photo.battery.filemanager.easy.R;

import com.google.android.gms.ads.nativead.NativeAd;

import app.clean.model.ObjectRef;

/**
 * Shows a loaded native ad in the exit dialog's bottom area. A null ad or a failed load leaves
 * rl_bottom_ad as the layout set it.
 */
public final class ExitAdCallback
    implements ads.cache.NativeAdCallback {

    public final ObjectRef holder;
    public final BottomExitDialog owner;

    public ExitAdCallback(ObjectRef holder, BottomExitDialog owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A null ad is treated like a failure: nothing is styled or shown.
        if (nativeAd != null) {
            // holder.element must be an AdView, or these casts throw.
            AdStyles smallStyles = new AdStyles();
            ((AdView)this.holder.element).setStyles(smallStyles);
            ((AdView)this.holder.element).setNativeAd(nativeAd);
            ((RelativeLayout)this.owner.findViewById(R.id.rl_bottom_ad)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty on purpose: on failure the bottom ad area keeps the visibility the layout gave it.
     */
    @Override
    public final void onNativeAdFailed() {
    }
}
