/*
 * FrameLayout that inflates the ad template into itself on construction and keeps the four text
 * views it fills. setNativeAd copies the ad's headline, body, advertiser and call-to-action text
 * into them and keeps the ad. setStyles only stores the styles and has no effect on the views
 * here. Both constructors end in the same inflation, so a view made in code or from XML is ready
 * before any setter runs.
 */
package template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

import com.google.android.gms.ads.nativead.NativeAd;

import styles.AdStyles;

/**
 * The native-ad template view of the ad slots: it shows a native ad's headline, body, advertiser
 * and call to action. Screens keep it GONE until an ad is bound.
 */
public final class AdView extends FrameLayout {
    public AdStyles styles;
    public NativeAd nativeAd;
    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView advertiserView;
    public final TextView callToActionView;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the template to this view is what lets the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.lecpayout_ad_template, this, true);
        headlineView = findViewById(R.id.tv_ad_headline);
        bodyView = findViewById(R.id.tv_ad_body);
        advertiserView = findViewById(R.id.tv_ad_advertiser);
        callToActionView = findViewById(R.id.tv_ad_cta);
    }

    public void setStyles(AdStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The ad must be non-null. If a field of the ad is null, setText leaves that text view
        // empty.
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        advertiserView.setText(nativeAd.getAdvertiser());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
