/*
 * Handles two clicks on the similar-photo screen, chosen by the action code fixed at construction.
 * Action 0 closes the fragment. Any other value toggles the fragment's expanded flag and swaps the
 * toggle icon to match. It then selects or clears photos across every group the adapter holds,
 * redraws the whole list and asks the fragment to refresh its selection. The fragment's binding
 * must be set before the toggle fires, or an uninitialized-property exception is thrown.
 */
package app.process;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cleaner.photo.battery.filemanager.easy.R;


import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import similar.SimilarPhotoFragment;

import app.model.PhotoEntry;
import app.model.SimilarGroup;

import app.binding.SimilarBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value means the select-all toggle.
     */
    public final int action;
    public final SimilarPhotoFragment activity;

    public ActionClickListener(SimilarPhotoFragment fragment, int action) {
        this.action = action;
        this.activity = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        SimilarPhotoFragment activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is flipped first, so the icon and the selection below follow the new
                // state, not the old one.
                boolean expanded = !activity.expanded;
                activity.expanded = expanded;
                if (expanded) {
                    SimilarBinding similarBinding = activity.binding;
                    if (similarBinding != null) {
                        similarBinding.toggleIcon.setImageResource(R.mipmap.iecpcon_similar_open);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SimilarBinding similarBinding = activity.binding;
                    if (similarBinding != null) {
                        similarBinding.toggleIcon.setImageResource(R.mipmap.iecpcon_similar_close);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (activity.expanded) {
                    SimilarFileAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        Iterable<SimilarGroup> groups = adapter.getItems();
                        if (groups != null) {
                            // Empty groups are skipped because index 0 is read below. Example: a
                            // group of three photos ends with photos 1 and 2 selected and photo 0
                            // not.
                            for (SimilarGroup group : groups) {
                                if (!group.photos.isEmpty()) {
                                    Iterator<PhotoEntry> photoIterator = group.photos.iterator();
                                    while (photoIterator.hasNext()) {
                                        photoIterator.next().selected = true;
                                    }
                                    // the first photo of each group is the one that is kept
                                    ((PhotoEntry) group.photos.get(0)).selected = false;
                                }
                            }
                        }
                    }
                } else {
                    SimilarFileAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        Iterable<SimilarGroup> groups = adapter.getItems();
                        if (groups != null) {
                            // Collapsing clears every photo, including the first one of each
                            // group.
                            for (SimilarGroup group : groups) {
                                if (!group.photos.isEmpty()) {
                                    Iterator<PhotoEntry> photoIterator2 = group.photos.iterator();
                                    while (photoIterator2.hasNext()) {
                                        photoIterator2.next().selected = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // A full data-set refresh is used because every group row may have changed, not
                // just one.
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.refreshSelection();
                return;
            }
        }
    }
}
