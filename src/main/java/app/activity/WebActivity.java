/*
 * Shows a single web page: onCreate inflates a layout with a back icon, a title bar and a WebView,
 * wraps them in a WebPageBinding, then reads the title and URL from the key_title and key_url
 * extras of the launching intent. The title goes into the title TextView, and the URL is loaded
 * into the WebView after an AppWebViewClient has been attached, so the client sees the first load.
 * A missing view aborts onCreate with an exception naming it.
 */
package app.activity;

import app.sizeview.StatusBarView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

import app.permission.StoragePermissionActivity;

import kotlin.jvm.internal.Intrinsics;
import viewutil.ViewFinder;

import statusbar.StatusBarHelper;

import app.ui2.ClickDispatcher;


import layoutbinding.WebPageBinding;

import web.AppWebViewClient;

public final class WebActivity extends StoragePermissionActivity {
    public static final int defaultFlag = 0;
    public WebPageBinding binding;
    /**
     * Both fields start empty and are replaced in onCreate; a missing extra leaves the empty
     * string, so loadUrl would then receive "".
     */
    public String title = "";
    public String url = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.setStatusBarMode(this, true);
        View inflate = getLayoutInflater().inflate(R.layout.aecpctivity_common_web, null, false);
        // Same lookup pattern as the other screens: missingId tracks the ID being resolved, so the
        // exception at the bottom names the first missing view.
        int missingId = R.id.iv_back;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_back);
        if (imageView != null) {
            missingId = R.id.rl_title;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_title);
            if (relativeLayout != null) {
                missingId = R.id.status_bar;
                StatusBarView statusBarView = (StatusBarView) ViewFinder.findChildViewById(inflate, R.id.status_bar);
                if (statusBarView != null) {
                    missingId = R.id.tv_title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_title);
                    if (textView != null) {
                        missingId = R.id.webview;
                        WebView webView = (WebView) ViewFinder.findChildViewById(inflate, R.id.webview);
                        if (webView != null) {
                            // The layout's root must be a LinearLayout for this cast to succeed.
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            // Unlike the other screens, every looked-up view is stored. The
                            // binding exposes them through general fields such as backView,
                            // bodyView and titleView, which are cast back to their view types at
                            // each use.
                            this.binding = new WebPageBinding(linearLayout, imageView, relativeLayout, statusBarView, textView, webView, 11);
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                            setContentView(linearLayout);
                            WebPageBinding scanBinding = this.binding;
                            if (scanBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) scanBinding.backView).setOnClickListener(new ClickDispatcher(12, this));
                            WebPageBinding scanBinding2 = this.binding;
                            if (scanBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            WebView webView2 = (WebView) scanBinding2.bodyView;
                            if (webView2 != null) {
                                // Attaching the client before the loadUrl call below makes sure
                                // the callbacks for the first page reach it.
                                webView2.setWebViewClient(new AppWebViewClient(3, this));
                            }
                            // A null extra, as when the intent lacks key_title, becomes an empty
                            // title.
                            String stringExtra = getIntent().getStringExtra("key_title");
                            if (stringExtra == null) {
                                stringExtra = "";
                            }
                            this.title = stringExtra;
                            String stringExtra2 = getIntent().getStringExtra("key_url");
                            this.url = stringExtra2 != null ? stringExtra2 : "";
                            WebPageBinding scanBinding3 = this.binding;
                            if (scanBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) scanBinding3.titleView).setText(this.title);
                            WebPageBinding scanBinding4 = this.binding;
                            if (scanBinding4 != null) {
                                ((WebView) scanBinding4.bodyView).loadUrl(this.url);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the layout
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing to the superclass's teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
