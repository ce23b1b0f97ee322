/*
 * Click handler for the image preview screen, with its behaviour chosen by action at construction.
 * The info path reads the current path from the activity and builds or reuses a PhotoInfo cached
 * on the activity. It then fills the activity's single popup and shows it. Along the way it reads
 * and writes activity.infoPopup, activity.photoInfo and activity.currentPosition, which it shares
 * with the activity.
 */
package app.media;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;
import java.util.List;

import app.media3.ImagePreviewActivity;

import app.model.PhotoInfo;

import app.permission.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 goes back. Any other action shows the info popup for the current image.
 */
public final class ImagePreviewClickListener
implements View.OnClickListener {
    /**
     * 0 selects back navigation; every other value selects the info popup.
     */
    public final int action;
    public final ImagePreviewActivity activity;

    public ImagePreviewClickListener(ImagePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Throws at once if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List imagePaths = activity.imagePaths;
                // When there is no list of paths yet, nothing is shown and no popup is created.
                if (imagePaths == null) {
                    return;
                }
                // The popup is created on the first click and then reused.
                if (activity.infoPopup == null) {
                    // The popup is created before the range check, so a click at an invalid
                    // position still leaves a popup on the activity for later clicks.
                    activity.infoPopup = new PhotoInfoPopup(activity);
                }
                int currentPosition = activity.currentPosition;
                // An out-of-range position returns without showing the popup.
                if (currentPosition < 0 || currentPosition >= imagePaths.size()) {
                    return;
                }
                // imagePaths is a raw List, so an element that is not a String throws
                // ClassCastException here.
                String path = (String) imagePaths.get(activity.currentPosition);
                PhotoInfo currentInfo = activity.photoInfo;
                // Info is rebuilt only when the cached info belongs to another path. Repeat clicks
                // on the same image reuse it without reading the file again.
                if (currentInfo == null || !Intrinsics.areEqual(currentInfo.path, path)) {
                    // Text fields start empty, so a failed bounds decode leaves resolution as an
                    // empty string.
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.path = "";
                    photoInfo.name = "";
                    photoInfo.resolution = "";
                    // The new info is stored on the activity first. Each field below is written
                    // through activity.photoInfo, so the cache already points at the new entry
                    // even if the decode step fails.
                    activity.photoInfo = photoInfo;
                    File file = new File(path);
                    String name = file.getName();
                    // For a missing file, lastModified and length are 0 rather than an error.
                    long lastModified = file.lastModified();
                    long length = file.length();
                    PhotoInfo nameTarget = activity.photoInfo;
                    if (nameTarget != null) {
                        Intrinsics.checkNotNull(name);
                        nameTarget.name = name;
                    }
                    PhotoInfo target = activity.photoInfo;
                    if (target != null) {
                        // modifiedTime holds epoch milliseconds from File.lastModified, and size
                        // holds bytes from File.length.
                        target.modifiedTime = lastModified;
                    }
                    if (target != null) {
                        target.size = length;
                    }
                    if (target != null) {
                        Intrinsics.checkNotNullParameter(path, "<set-?>");
                        // Setting path lets the next click on this same image take the cached
                        // branch above.
                        target.path = path;
                    }
                    try {
                        // Decodes only the bounds to read the image resolution.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        PhotoInfo resolutionTarget = activity.photoInfo;
                        // outWidth stays -1 when the file cannot be decoded, so this check keeps
                        // resolution empty. A 1920 by 1080 image gives "1920x1080px".
                        if (resolutionTarget != null && options.outWidth > 0) {
                            String resolution = options.outWidth + "x" + options.outHeight + "px";
                            Intrinsics.checkNotNullParameter(resolution, "<set-?>");
                            resolutionTarget.resolution = resolution;
                        }
                    }
                    catch (Exception exception) {
                        // Decode errors are only printed. The popup still shows with the fields
                        // already filled.
                        exception.printStackTrace();
                    }
                }
                // showInfo runs before show. If the popup views are not bound yet, showInfo keeps
                // the info for initView.
                PhotoInfoPopup popup = activity.infoPopup;
                if (popup != null) {
                    PhotoInfo info = activity.photoInfo;
                    Intrinsics.checkNotNull(info);
                    popup.showInfo(info);
                }
                BaseDialog dialog = activity.infoPopup;
                if (dialog != null) {
                    // On the first show, the dialog's onCreate runs, which in BaseDialog calls
                    // initData and then initView.
                    dialog.show();
                }
                return;
            }
        }
    }
}
