/*
 * Dialog button listener that wraps one SslErrorHandler. Kind 0 calls proceed and any other kind
 * calls cancel.
 */
package app.click;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;


// Applies the user's choice from the SSL error dialog.
public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * May be null; both branches then skip the call, so the click has no effect on the load.
     */
    public final SslErrorHandler handler;

    public SslDialogClickListener(SslErrorHandler sslErrorHandler, int kind) {
        this.kind = kind;
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SslErrorHandler sslErrorHandler = this.handler;
        switch (this.kind) {
            case 0:
                if (sslErrorHandler != null) {
                    sslErrorHandler.proceed();
                }
                return;
            default:
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                    return;
                }
                return;
        }
    }
}
