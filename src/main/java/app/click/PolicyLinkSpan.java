/*
 * Clickable text span for the splash screen's legal links. Kind 0 opens the privacy policy and any
 * other kind opens the terms of service, each through UrlLauncher with a title. Both kinds are
 * drawn the same way, so only the click target differs.
 */
package app.click;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import activity.SplashActivity;


import kotlin.jvm.internal.Intrinsics;
import web.UrlLauncher;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int kind;
    public final SplashActivity activity;

    public PolicyLinkSpan(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The host view is only checked for null; the link opens from the activity, not
                // the view.
                Intrinsics.checkNotNullParameter(view, "widget");
                UrlLauncher.openUrl(splashActivity, "Privacy Policy", "https://app.example/privacy");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                UrlLauncher.openUrl(splashActivity, "Terms of Service", "https://app.example/terms");
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // The superclass styling runs first, so the color and underline set next replace
                // the default link look.
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#4171fb"));
                textPaint.setUnderlineText(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#4171fb"));
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
