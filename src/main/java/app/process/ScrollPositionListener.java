package app.process;

import android.view.View;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
    public final int position;

    public ScrollPositionListener(int position) {
        this.position = position;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The new horizontal scroll x is stored under this row's position.
        SimilarFileAdapter.scrollOffsets.put(this.position, scrollX);
    }
}
