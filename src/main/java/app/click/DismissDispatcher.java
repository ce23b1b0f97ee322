/*
 * Popup dismiss listener shared by three screens. Kind 0 treats the stored activity as
 * InstalledAppsActivity, kind 1 as PhotoCompressionActivity, and any other kind as
 * VideoCompressionActivity. Each branch reads the window's layout params, sets alpha to 1.0, and
 * writes them back.
 */
package app.click;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.activity.InstalledAppsActivity;
import app.compression.PhotoCompressionActivity;
import app.compression.VideoCompressionActivity;
import app.permission.StoragePermissionActivity;
import kotlin.jvm.internal.Intrinsics;


// Restores the window's full opacity once a popup is dismissed.
public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final int kind;
    /**
     * Stored under the common StoragePermissionActivity type. The cast in the chosen branch throws
     * ClassCastException if the activity is not the subclass that kind expects.
     */
    public final StoragePermissionActivity activity;

    public DismissDispatcher(StoragePermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                Activity appsActivity = (InstalledAppsActivity) this.activity;
                Intrinsics.checkNotNullParameter(appsActivity, "this$0");
                // The params are fetched, changed and passed back to setAttributes, because that
                // call is what applies the new alpha to the window.
                WindowManager.LayoutParams attributes = appsActivity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                appsActivity.getWindow().setAttributes(attributes);
                return;
            case 1:
                Activity photoActivity = (PhotoCompressionActivity) this.activity;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                WindowManager.LayoutParams photoAttributes = photoActivity.getWindow().getAttributes();
                photoAttributes.alpha = 1.0f;
                photoActivity.getWindow().setAttributes(photoAttributes);
                return;
            default:
                Activity videoActivity = (VideoCompressionActivity) this.activity;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                WindowManager.LayoutParams videoAttributes = videoActivity.getWindow().getAttributes();
                videoAttributes.alpha = 1.0f;
                videoActivity.getWindow().setAttributes(videoAttributes);
                return;
        }
    }
}
