package app.permission;

import androidx.fragment.app.Fragment;

/**
 * Fragment that gets notified when storage permission is granted.
 */
public class PermissionResultFragment extends Fragment {
    /**
     * Called with the granted request code, before the host activity's onPermissionGranted.
     */
    public void onPermissionResult(int reqCode) {
    }

    public void onRetry() {
    }
}
