/*
 * Handles two buttons on the screenshot screen, picked by mode: mode 0 closes the screen, and any
 * other mode toggles select-all. Toggling reads the fragment's allSelected flag, flips it, swaps
 * the select-all icon and sets every adapter item to the new state, then redraws the list and
 * refreshes the selection summary. The binding must be set before a toggle, or a Kotlin
 * UninitializedPropertyAccessException is thrown.
 */
package app.screenshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cleaner.photo.battery.filemanager.easy.R;

import databinding.ScreenshotBinding;


import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import model.ScreenshotItem;

import screenshot.ScreenshotFragment;

public final class ScanSelectListener implements View.OnClickListener {
    public final int mode;
    public final ScreenshotFragment activity;

    public ScanSelectListener(ScreenshotFragment screenshotFragment, int mode) {
        this.mode = mode;
        this.activity = screenshotFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ScreenshotFragment screenshotFragment = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 returns straight away, so no redraw or refresh follows.
                screenshotFragment.finish();
                return;
            default:
                boolean allSelected = screenshotFragment.allSelected;
                // The branch follows the stored flag, not the items, so a select-all after single
                // items were toggled still sets every item to one state.
                if (allSelected) {
                    ScreenshotBinding binding = screenshotFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Never reached: the call above always throws, and this line only ends the
                        // branch for the compiler.
                        throw null;
                    }
                    binding.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_unselected);
                    // The flag is cleared only after the binding check passes, so a missing
                    // binding leaves it true.
                    screenshotFragment.allSelected = false;
                    MediaListAdapter adapter = screenshotFragment.adapter;
                    if (adapter != null) {
                        Iterable items = adapter.getItems();
                        if (items != null) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                ((ScreenshotItem) it.next()).selected = false;
                            }
                        }
                    }
                } else {
                    // The flag is set before the binding check, so a missing binding still leaves
                    // it true.
                    screenshotFragment.allSelected = true;
                    ScreenshotBinding binding = screenshotFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_selected);
                    MediaListAdapter adapter = screenshotFragment.adapter;
                    if (adapter != null) {
                        Iterable items = adapter.getItems();
                        if (items != null) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                ((ScreenshotItem) it.next()).selected = true;
                            }
                        }
                    }
                }
                // The redraw and refresh run after both branches, so icon, flags and list stay in
                // step.
                RecyclerView.Adapter adapter = screenshotFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Runs after every item flag has changed, so the summary counts the new states.
                screenshotFragment.refreshSelection();
                return;
        }
    }
}
