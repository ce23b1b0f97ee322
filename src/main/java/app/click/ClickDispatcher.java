/*
 * Click listener in which each kind from 0 to 3 reads a different class's static field into a
 * local. Any other kind, including negative ones, reads DuplicateFileItemView.DEFAULT_STATE.
 * Reading a static field can start that class's static initialization on first use; this is the
 * only side effect a click can have.
 */
package app.click;

import android.view.View;

import app.activity.InstalledAppsActivity;
import app.cleanup.ScanItemViewHolder;
import app.duplicate.DuplicateFileItemView;
import app.scan3.FileViewHolder;

// Click handlers that only read static state and do nothing visible.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set at construction and used only to pick the branch in onClick.
     */
    public final int kind;

    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultSort = InstalledAppsActivity.DEFAULT_SORT;
                return;
            case 1:
                int scanningType = FileViewHolder.DEFAULT_TYPE;
                return;
            case 2:
                int viewType = ScanItemViewHolder.viewType;
                return;
            case 3:
                int resultType = app.scan2.FileViewHolder.defaultFlag;
                return;
            default:
                int duplicateState = DuplicateFileItemView.DEFAULT_STATE;
                return;
        }
    }
}
