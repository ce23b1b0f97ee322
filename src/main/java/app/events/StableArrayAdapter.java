/*
 * ArrayAdapter whose item ids equal their positions and are reported as stable. Item 3 has id 3,
 * so removing or reordering items changes which item each id points to.
 */
package app.events;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableArrayAdapter extends ArrayAdapter {
    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public final boolean hasStableIds() {
        return true;
    }

    public StableArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
