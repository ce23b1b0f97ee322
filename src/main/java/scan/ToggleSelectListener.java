/*
 * Handles two buttons of the hidden-image screen: kind 0 closes the screen with finish, and any
 * other kind acts as a select-all toggle. The toggle reads and flips the fragment's allSelected
 * flag and swaps the select-all icon to match. It then sets every adapter item's selected flag to
 * the new state. Last, it refreshes the adapter and the fragment's selection display.
 */
package scan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import bindings.HiddenImageBinding;

import cleaner.photo.battery.filemanager.easy.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import model.HiddenImageItem;


import app.screenshot.MediaListAdapter;


import hiddenimage.HiddenImageFragment;

public final class ToggleSelectListener implements View.OnClickListener {
    public final int kind;
    public final HiddenImageFragment activity;

    public ToggleSelectListener(HiddenImageFragment activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HiddenImageFragment hiddenImageFragment;
        switch (this.kind) {
            case 0:
                hiddenImageFragment = this.activity;
                Intrinsics.checkNotNullParameter(hiddenImageFragment, "this$0");
                hiddenImageFragment.finish();
                break;
            default:
                HiddenImageFragment hiddenImageFragment2 = this.activity;
                Intrinsics.checkNotNullParameter(hiddenImageFragment2, "this$0");
                // Only allSelected is consulted, not the items. If it is false, a tap selects all
                // even when every item was already selected one by one.
                if (hiddenImageFragment2.allSelected) {
                    HiddenImageBinding binding = hiddenImageFragment2.binding;
                    if (binding == null) {
                        // A null binding means the view was never set up. Kotlin's helper throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_unselected);
                    // Here the flag is cleared after the icon update, while the other branch sets
                    // it before. Both orders leave the same state, because nothing in between
                    // reads the flag.
                    hiddenImageFragment2.allSelected = false;
                    MediaListAdapter fileListModel = hiddenImageFragment2.adapter;
                    if (fileListModel != null) {
                        Iterable items = fileListModel.getItems();
                        if (items != null) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                ((HiddenImageItem) it.next()).selected = false;
                            }
                        }
                    }
                } else {
                    hiddenImageFragment2.allSelected = true;
                    HiddenImageBinding binding2 = hiddenImageFragment2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_selected);
                    MediaListAdapter fileListModel2 = hiddenImageFragment2.adapter;
                    if (fileListModel2 != null) {
                        Iterable items2 = fileListModel2.getItems();
                        if (items2 != null) {
                            Iterator it2 = items2.iterator();
                            while (it2.hasNext()) {
                                ((HiddenImageItem) it2.next()).selected = true;
                            }
                        }
                    }
                }
                // Runs after either branch, so every cell is redrawn with the new selected flags;
                // it is skipped without error when there is no adapter.
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = hiddenImageFragment2.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Called last, after every item flag has been updated.
                hiddenImageFragment2.refreshSelection();
                break;
        }
    }
}
