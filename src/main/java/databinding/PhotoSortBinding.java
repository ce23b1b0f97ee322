/*
 * Inflates a compression tab and wraps its empty view in an EmptyViewBinding. Callers read the
 * views through the letters, and because the fields are typed Object, each read needs a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.holder.EmptyViewBinding;

import cleaner.photo.battery.filemanager.easy.R;

/**
 * View binding of a compression tab (lecpayout_photosort_fragment): b = the grid RecyclerView,
 * c = the root ConstraintLayout, d = the included empty view.
 */
public final class PhotoSortBinding {
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The parameter order (root, list, empty) does not follow the letter order: root goes to c,
     * the list to b and the empty binding to d.
     */
    public PhotoSortBinding(View root, View recyclerView, EmptyViewBinding emptyView) {
        this.c = root;
        this.b = recyclerView;
        this.d = emptyView;
    }

    public static PhotoSortBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lecpayout_photosort_fragment, null, false);
        // ll_empty is found before it is wrapped; if the id is missing, null is passed to the
        // EmptyViewBinding constructor.
        View empty = root.findViewById(R.id.ll_empty);
        return new PhotoSortBinding(root, root.findViewById(R.id.rv_list), new EmptyViewBinding(empty));
    }
}
