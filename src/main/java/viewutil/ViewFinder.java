/*
 * Searches a view tree for an id without matching the root: findChildViewById walks the root's
 * direct children by index and returns the first hit, and the three other methods only forward to
 * it.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for view bindings: finds the view with an id among the root's children and their
 * descendants (the root itself is not matched). The code calls it under several names.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        // A leaf view has no children, so it yields null even when its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById tests the child itself, then its subtree, so a match under an earlier
            // child wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
