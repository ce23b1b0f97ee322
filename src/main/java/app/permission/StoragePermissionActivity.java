/*
 * Base activity that asks for storage access and reports grants to subclasses. onCreate builds a
 * vertical root layout that draws edge to edge, and both setContentView overloads add content into
 * it. On API 30+, requestStoragePermission shows a dialog that can open all-files settings; below
 * that it makes a runtime request. A grant is found in onRequestPermissionsResult, or in onResume
 * after returning from settings. Either path logs an event, notifies the optional result fragment,
 * and then calls onPermissionGranted.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.CleanerApp;

import analytics.EventLogger;


import androidx.core.content.ContextCompat;

import dialogs.PermissionDialog;
import kotlin.jvm.internal.Intrinsics;

public abstract class StoragePermissionActivity extends FragmentActivity {

    /**
     * -1 means no return from settings is pending; StorageSettingsLauncher sets it before leaving
     * for the settings screen.
     */
    public int pendingRequestCode = -1;
    public View contentView;
    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lay the content out behind a transparent status bar
        Window window = getWindow();
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // These flags let content draw under the status bar, and setFitsSystemWindows(false) below
        // adds no inset padding.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        View view = rootLayout;
        Intrinsics.checkNotNull(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view2 = rootLayout;
        Intrinsics.checkNotNull(view2);
        view2.setFitsSystemWindows(false);
        // This calls the superclass directly because this class's setContentView(View) would try
        // to add rootLayout into itself.
        super.setContentView(rootLayout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On API 30+ the grant is read from all-files access, not from grantResults. Below that,
        // WRITE_EXTERNAL_STORAGE must be granted. A denial does nothing.
        boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Environment.isExternalStorageManager()
                : ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            if (!TextUtils.isEmpty("ONE5C")) {
                Log.d("LogEvent", "actId: ".concat("ONE5C"));
                Context appContext = CleanerApp.appContext;
                EventLogger.logEvent(appContext, appContext, null, "ONE5C");
            }
            // The fragment is told before the subclass hook, so for request code 7 the order is
            // onPermissionResult(7) and then onPermissionGranted(7).
            PermissionResultFragment resultFragment = getResultFragment();
            if (resultFragment != null) resultFragment.onPermissionResult(requestCode);
            onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handle ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION return
        if (pendingRequestCode != -1) {
            boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                if (!TextUtils.isEmpty("ONE5C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE5C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE5C");
                }
                PermissionResultFragment resultFragment = getResultFragment();
                if (resultFragment != null) resultFragment.onPermissionResult(pendingRequestCode);
                onPermissionGranted(pendingRequestCode);
            }
            // Cleared whether or not access was granted, so later resumes do not report the same
            // request again.
            pendingRequestCode = -1;
        }
    }

    /**
     * Returns no fragment by default; subclasses override this to receive onPermissionResult.
     */
    public PermissionResultFragment getResultFragment() {
        return null;
    }

    /**
     * Hook for subclasses, called only when access is granted; a denial has no callback.
     */
    public void onPermissionGranted(int requestCode) {
    }

    /**
     * On API 30+ no runtime request is made, and the outcome arrives through onResume. Below that,
     * the result arrives in onRequestPermissionsResult.
     */
    public final void requestStoragePermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new PermissionDialog(this, new StorageSettingsLauncher(this, requestCode)).show();
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        }
    }

    @Override
    public final void setContentView(int resId) {
        // The view is inflated without a parent, so its layout params may be null;
        // setContentView(View) fills them in.
        View inflated = View.inflate(this, resId, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        setContentView(inflated);
    }

    @Override
    public void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentView = view;
        View root = rootLayout;
        // rootLayout exists only after onCreate, so an earlier call throws. Each call adds another
        // child without removing earlier content.
        Intrinsics.checkNotNull(root);
        ((ViewGroup) root).addView(view);
    }
}
