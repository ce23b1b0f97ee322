package g4;

import android.view.View;

/**
 * RecyclerView's OrientationHelper as the copied ScrollbarHelper reads it: b decorated end, d
 * decorated start, f start after padding, g total space.
 */
public interface z_2 {
    int b(View view);

    int d(View view);

    int f();

    int g();
}
