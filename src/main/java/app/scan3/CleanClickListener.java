/*
 * Click handler for CleanActivity controls: mode 0 closes the activity, and any other mode flips
 * the select-all state. That new state is then pushed to the header icon, to every list item's
 * selected flag, to the adapter and to the activity's own refresh.
 */
package app.scan3;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import download.CleanActivity;
import kotlin.jvm.internal.Intrinsics;
import xd.FileListBinding;
import model.DownloadItem;
import app.adapter.LargeFileAdapter;

import cleaner.photo.battery.filemanager.easy.R;


public final class CleanClickListener implements View.OnClickListener {
    public final int mode;
    public final CleanActivity activity;

    public CleanClickListener(CleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CleanActivity cleanActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(cleanActivity, "this$0");
                cleanActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(cleanActivity, "this$0");
                // The flag is flipped first, so the icon and every item below take the new value;
                // a first click from false selects all.
                cleanActivity.allSelected = !cleanActivity.allSelected;
                if (cleanActivity.allSelected) {
                    FileListBinding binding = cleanActivity.binding;
                    // binding must be assigned before this click arrives; otherwise a Kotlin
                    // uninitialized-property exception is thrown, after allSelected has already
                    // been flipped.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_selected);
                } else {
                    FileListBinding binding = cleanActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectAllIcon.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
                LargeFileAdapter listModel = cleanActivity.adapter;
                // A missing adapter or item list skips the flag update without error.
                if (listModel != null) {
                    Iterable<DownloadItem> items = listModel.getItems();
                    if (items != null) {
                        for (DownloadItem selectableFile : items) {
                            selectableFile.selected = cleanActivity.allSelected;
                        }
                    }
                }
                // Rows are redrawn only after all flags are set, so each visible check mark
                // matches allSelected.
                RecyclerView.Adapter listAdapter = cleanActivity.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                // refresh runs last, once the flags and the list already reflect the new state.
                cleanActivity.refresh();
                return;
        }
    }
}
