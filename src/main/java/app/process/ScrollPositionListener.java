package app.process;

import android.view.View;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
    public final int position;

    public ScrollPositionListener(int i) {
        this.position = i;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // i is the new horizontal scroll x, stored under this row's position.
        SimilarFileAdapter.expandedPositions.put(this.position, i);
    }
}
