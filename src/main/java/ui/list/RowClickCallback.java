/*
 * Turns a row tap into one screen launch: onItemClick switches on kind, casts target and item to
 * the types that branch expects, builds an Intent with string or int extras and starts it from
 * target. A target or item of another type fails with ClassCastException at the cast, before
 * anything starts. Kinds 0, 3 and 5 start for a result with request code 101, so the target's own
 * result handling decides what follows when the opened screen closes; the other kinds start
 * plainly.
 */
package ui.list;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.activity.InstalledAppsActivity;
import app.activity.ScanResultActivity;
import app.click.ClickCallback;
import app.compression.PhotoCompressPreviewActivity;
import app.compression.VideoCompressPreviewActivity;
import app.media3.ImagePreviewActivity;
import app.media3.VideoPlayerActivity;
import app.sort.CompressFilesFragment;

import d.ScanActivity;

import item.ScanItem;

import java.util.ArrayList;
import java.util.List;

import model.CacheItem;
import model.InstalledAppInfo;

/**
 * The app's list click callbacks; kind picks the screen that owns the list, and the target must be
 * that screen.
 * 0: uninstaller row button (InstalledAppsActivity): asks the system to uninstall the app.
 * 1: result screen "more features" row (ScanResultActivity): opens that feature.
 * 2: compressed photos tab (CompressFilesFragment): previews the photos from the tapped one.
 * 3: original photos tab (OtherFilesFragment): opens the photo's compression preview.
 * 4: compressed videos tab (CompressListFragment): plays the video.
 * 5: original videos tab (NonCompressListFragment): opens the video's compression preview.
 */
public final class RowClickCallback implements ClickCallback {
    /**
     * Fixed at construction, so every tap on one instance takes the same branch.
     */
    public final int kind;
    /**
     * Typed as Object and cast in each branch; it supplies the Context for the Intent and receives
     * the start call.
     */
    public final Object target;

    public RowClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * position is read only by kind 2, which ignores item; every other kind reads item and ignores
     * position.
     */
    public final void onItemClick(int position, Object item) {
        switch (this.kind) {
            case 0: {
                InstalledAppsActivity activity = (InstalledAppsActivity) this.target;
                InstalledAppInfo appInfo = (InstalledAppInfo) item;
                // Remembered so onResume can tell when the package is gone.
                activity.setPendingPackage(appInfo.packageName);
                // The package: URI names the app to remove, and ACTION_DELETE on it opens the
                // system's uninstall flow.
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", appInfo.packageName, null));
                // With EXTRA_RETURN_RESULT set, the uninstall screen reports its outcome back to
                // the activity under request code 101.
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                activity.startActivityForResult(intent, 101);
                return;
            }
            case 1: {
                ScanResultActivity activity = (ScanResultActivity) this.target;
                ScanItem scanItem = (ScanItem) item;
                int scanType = scanItem.scanType;
                // Process, battery and device info need no storage access: they open their scan at
                // once and are marked as seen. The storage features go through
                // onPermissionGranted, which checks the access and starts their scan.
                if (scanType == 1 || scanType == 2 || scanType == 3) {
                    // The flags are static fields of ScanResultActivity, so the mark outlives this
                    // screen, which finishes below.
                    if (scanType == 1) {
                        ScanResultActivity.processScanned = true;
                    } else if (scanType == 2) {
                        ScanResultActivity.batteryViewed = true;
                    } else {
                        ScanResultActivity.deviceViewed = true;
                    }
                    // scanType travels as the int extra keyecp_scan_type; a tapped battery row
                    // (scanType 2) opens ScanActivity with 2.
                    Intent intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("keyecp_scan_type", scanType);
                    activity.startActivity(intent);
                    // The result screen closes once the scan is started, so going back from the
                    // scan does not return to it.
                    activity.finish();
                } else {
                    // Every other scanType, unknown values included, is handed over unchecked.
                    activity.onPermissionGranted(scanType);
                }
                return;
            }
            case 2: {
                CompressFilesFragment fragment = (CompressFilesFragment) this.target;
                // The tapped item is not read; the preview gets every path of fragment.files in
                // list order and position picks where it starts, so it opens on the tapped photo
                // only while the adapter's rows follow fragment.files in the same order.
                ArrayList<String> paths = new ArrayList<>();
                // Each element is cast to CacheItem; an element of another type throws before any
                // screen starts.
                for (Object file : (List<?>) fragment.files) {
                    paths.add(((CacheItem) file).path);
                }
                Intent intent = new Intent(fragment.requireActivity(), ImagePreviewActivity.class);
                intent.putStringArrayListExtra("key_preview_list", paths);
                intent.putExtra("key_target_position", position);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                Fragment fragment = (Fragment) this.target;
                CacheItem file = (CacheItem) item;
                Intent intent = new Intent(fragment.requireActivity(), PhotoCompressPreviewActivity.class);
                intent.putExtra("key_photo_path", file.path);
                intent.putExtra("key_photo_name", file.name);
                // Request 101: the tab opens the result screen when the preview returns 200.
                fragment.startActivityForResult(intent, 101);
                return;
            }
            case 4: {
                Fragment fragment = (Fragment) this.target;
                // Only the path is passed; the player gets no name.
                Intent intent = new Intent(fragment.requireActivity(), VideoPlayerActivity.class);
                intent.putExtra("key_video_path", ((CacheItem) item).path);
                fragment.startActivity(intent);
                return;
            }
            // Kind 5 and any kind not matched above land here, all handled as an original-videos
            // tab.
            default: {
                Fragment fragment = (Fragment) this.target;
                CacheItem file = (CacheItem) item;
                Intent intent = new Intent(fragment.requireActivity(), VideoCompressPreviewActivity.class);
                intent.putExtra("key_video_path", file.path);
                intent.putExtra("key_video_name", file.name);
                // Request 101: the tab opens the result screen when the preview returns 200.
                fragment.startActivityForResult(intent, 101);
                return;
            }
        }
    }
}
