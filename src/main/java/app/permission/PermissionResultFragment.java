package app.permission;

import ui.BaseFragment;

/**
 * Fragment that gets notified when storage permission is granted.
 */
public class PermissionResultFragment extends BaseFragment {
    /**
     * Called with the granted request code, before the host activity's onPermissionGranted.
     */
    public void onPermissionResult(int reqCode) {
    }

    public void onRetry() {
    }
}
