/*
 * Click handler that filters rapid repeat taps on a stored row view, then forwards the row's
 * position and ScanItem to the adapter's listener as a RowClickCallback.
 */
package app.manager.list;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.click.ClickCallback;
import app.events.ClickFilter;
import app.ui2.MultiTypeAdapter;

import item.ScanItem;

import ui.list.RowClickCallback;

public final class DebouncedItemClickListener implements View.OnClickListener {
    public final View view;
    public final MultiTypeAdapter host;
    public final ScanItem item;
    public final int position;

    public DebouncedItemClickListener(TextView view, MultiTypeAdapter multiTypeAdapter, ScanItem appEntry, int position) {
        this.view = view;
        this.host = multiTypeAdapter;
        this.item = appEntry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        View target = this.view;
        // The debounce is keyed on the view captured in the constructor, not on the view passed to
        // onClick. For example, an elapsed time of 500 ms is ignored and 701 ms passes; Checkable
        // views pass regardless of the elapsed time.
        long elapsed = ClickFilter.elapsedSinceLastClick(target, currentTimeMillis);
        // Ignore repeated clicks within 700 ms, except on checkable views
        if (elapsed > 700L || (target instanceof Checkable)) {
            com.bumptech.glide.f_2.setLastClickTime(target, currentTimeMillis);
            TextView textView = (TextView) target;
            ScanItem appEntry = this.item;
            int position = this.position;
            ClickCallback listener = (ClickCallback) this.host.listener;
            // With no listener set, the click is accepted but does nothing.
            if (listener != null) {
                ((RowClickCallback) listener).onItemClick(position, appEntry);
            }
        }
    }
}
