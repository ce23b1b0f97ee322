package g4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.LayoutManager as the copied ScrollbarHelper reads it: v is getChildCount, F getPosition. */
public abstract class n0_2 {
    public abstract int v();

    public static int F(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
