/*
 * Handles the two header buttons of the hidden-video screen, chosen by mode: mode 0 closes the
 * fragment, and any other mode toggles select-all. The toggle flips the fragment's allSelected
 * flag, swaps the select icon, writes the same selected value into every item the adapter returns,
 * then refreshes the whole list and calls updateUi.
 */
package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cleaner.photo.battery.filemanager.easy.R;

import app.screenshot.MediaListAdapter;

import databinding.HiddenVideoBinding;

import kotlin.jvm.internal.Intrinsics;
import model.HiddenVideoItem;



import hiddenvideo.HiddenVideoFragment;

public final class ScanToggleListener implements View.OnClickListener {

    public final int mode;
    public final HiddenVideoFragment activity;

    public ScanToggleListener(HiddenVideoFragment activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // When allSelected is set, this click clears every item; otherwise it selects
                // every item. Items the user toggled one by one are overwritten either way.
                if (activity.allSelected) {
                    HiddenVideoBinding binding = activity.binding;
                    // A binding that is not yet set throws Kotlin's uninitialized-property
                    // exception; the throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.selectIcon.setImageResource(R.mipmap.iecpcon_scan_unselected);
                    activity.allSelected = false;

                    MediaListAdapter listModel = activity.listModel;
                    // A null adapter or item list leaves the items untouched, though the flag and
                    // icon have already changed.
                    if (listModel != null) {
                        Iterable<HiddenVideoItem> items = listModel.getItems();
                        if (items != null) {
                            for (HiddenVideoItem item : items) {
                                item.selected = false;
                            }
                        }
                    }
                } else {
                    activity.allSelected = true;

                    HiddenVideoBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.selectIcon.setImageResource(R.mipmap.iecpcon_scan_selected);

                    MediaListAdapter listModel = activity.listModel;
                    if (listModel != null) {
                        Iterable<HiddenVideoItem> items = listModel.getItems();
                        if (items != null) {
                            for (HiddenVideoItem item : items) {
                                item.selected = true;
                            }
                        }
                    }
                }

                // The refresh and updateUi run in both branches, after every item carries the new
                // flag.
                RecyclerView.Adapter<RecyclerView.ViewHolder> listModel = activity.listModel;
                if (listModel != null) {
                    listModel.notifyDataSetChanged();
                }

                activity.updateUi();
                break;
        }
    }
}
