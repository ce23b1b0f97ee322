/*
 * Fragment base that routes the platform's three-argument onCreateView to a simpler two-argument
 * one and adds a visibility hook.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tab fragments. Subclasses build their view in the two-argument
 * onCreateView, and hear from the main screen when their tab is shown or left.
 */
public class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is dropped here, so subclasses never receive it in their onCreateView.
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Returning null by default means a subclass that does not override this has no view.
        return null;
    }

    /**
     * Called by the main screen with true when this fragment's tab is selected and false when
     * another tab is.
     */
    public void onVisibilityChanged(boolean visible) {
    }
}
