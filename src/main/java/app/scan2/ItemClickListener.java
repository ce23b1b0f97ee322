/*
 * Per-row listener built with the row's data, its adapter position and a code. onClick only
 * dispatches to SelectionController, which does the expanding or checking.
 */
package app.scan2;

import android.view.View;

import model.JunkRow;

/**
 * Taps on the junk-clean list. Codes 1, 3, 7 and 9 are header rows, which expand or collapse
 * their group; the other codes (header select icons 0, 2, 6, 8 and file select icons 4, 5) check
 * or uncheck the row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SelectionController controller;
    public final JunkRow item;
    /**
     * Captured when the listener is built, so it is the position at bind time, not at click time.
     */
    public final int position;
    public final int code;

    public ItemClickListener(SelectionController controller, JunkRow item, int position, int code) {
        this.controller = controller;
        this.item = item;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 1:
            case 3:
            case 7:
            case 9:
                controller.toggleExpanded(item, position);
                return;
            // Any code not listed above, known or not, falls through to toggleChecked.
            default:
                controller.toggleChecked(item, position);
        }
    }
}
