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

/**
 * Handles the two buttons of the similar-photo screen. Action 0 closes the fragment. Any other
 * value flips the fragment's expanded flag and changes the selection to match.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SimilarPhotoFragment activity;

    public ActionClickListener(SimilarPhotoFragment similarphotofragment, int i) {
        this.action = i;
        this.activity = similarphotofragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        SimilarPhotoFragment activity = this.activity;
        switch (i) {
            case 0: {
                int code = SimilarPhotoFragment.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                int code = SimilarPhotoFragment.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Turning the flag on selects every photo except index 0 of each group. Turning it
                // off clears every selection. A missing binding ends in a throw before any
                // selection changes.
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
                    SimilarBinding similarBinding2 = activity.binding;
                    if (similarBinding2 != null) {
                        similarBinding2.toggleIcon.setImageResource(R.mipmap.iecpcon_similar_close);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (activity.expanded) {
                    SimilarFileAdapter similarphotoadapter = activity.adapter;
                    if (similarphotoadapter != null) {
                        Iterable<SimilarGroup> iterable = similarphotoadapter.getItems();
                        if (iterable != null) {
                            for (SimilarGroup similargroup : iterable) {
                                // Empty groups are skipped, so the get(0) below never runs on an
                                // empty list. Index 0 holds the largest photo, which
                                // SimilarManager.groupSimilar places there.
                                if (!similargroup.photos.isEmpty()) {
                                    Iterator<PhotoEntry> photoIterator = similargroup.photos.iterator();
                                    while (photoIterator.hasNext()) {
                                        photoIterator.next().selected = true;
                                    }
                                    // the first photo of each group is the one that is kept
                                    ((PhotoEntry) similargroup.photos.get(0)).selected = false;
                                }
                            }
                        }
                    }
                } else {
                    SimilarFileAdapter similarphotoadapter2 = activity.adapter;
                    if (similarphotoadapter2 != null) {
                        Iterable<SimilarGroup> iterable2 = similarphotoadapter2.getItems();
                        if (iterable2 != null) {
                            for (SimilarGroup similargroup2 : iterable2) {
                                if (!similargroup2.photos.isEmpty()) {
                                    Iterator<PhotoEntry> photoIterator2 = similargroup2.photos.iterator();
                                    while (photoIterator2.hasNext()) {
                                        photoIterator2.next().selected = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter is told only after every group has changed. Then the fragment
                // recounts the selection.
                RecyclerView.Adapter similarphotoadapter3 = activity.adapter;
                if (similarphotoadapter3 != null) {
                    similarphotoadapter3.notifyDataSetChanged();
                }
                activity.refreshSelection();
                return;
            }
        }
    }
}
