/*
 * Receives native ads from the ad cache for a ToolsFragment and shows each loaded ad in that
 * fragment's small ad slot. For a non-null ad it applies a fresh AdStyles, hands over the ad, and
 * only then makes the slot visible. A null ad or a failure changes nothing. The fragment's binding
 * must exist when the callback arrives, or an uninitialized-property exception is thrown.
 */
package app.ads;

import ads.cache.NativeAdCallback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import styles.AdStyles;

import app.tools.ToolsBinding;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAdCallback {

    /**
     * Set by whoever creates the listener. Index 0 and every other value run the same steps in
     * onNativeAdLoaded.
     */
    public final int index;
    /**
     * Only its binding is read, so the same listener stays tied to one fragment for its whole
     * life.
     */
    public final ToolsFragment fragment;

    public NativeAdListener(ToolsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        switch (index) {
            case 0:
                // A null ad is ignored, which leaves the slot as it was.
                if (ad != null) {
                    AdStyles styles = new AdStyles();
                    ToolsBinding bind = this.fragment.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind.smallAd.setStyles(styles);
                    ToolsBinding bind1 = this.fragment.binding;
                    if (bind1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind1.smallAd.setNativeAd(ad);
                    // The slot is shown only after the styles and the ad are set.
                    ToolsBinding bind2 = this.fragment.binding;
                    if (bind2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind2.smallAd.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Identical to case 0: styles, then the ad, then visibility.
                if (ad != null) {
                    AdStyles styles = new AdStyles();
                    ToolsBinding bind = this.fragment.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind.smallAd.setStyles(styles);
                    ToolsBinding bind1 = this.fragment.binding;
                    if (bind1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind1.smallAd.setNativeAd(ad);
                    ToolsBinding bind2 = this.fragment.binding;
                    if (bind2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    bind2.smallAd.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Failures are ignored, so the slot keeps its current state, hidden or still showing an
     * earlier ad.
     */
    @Override
    public final void onNativeAdFailed() {}
}
