package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * media3-ui's PlayerControlView as its copied settings pieces (ClickDispatcher kinds 0 to 2,
 * MultiTypeAdapter viewType 0) use it: O0 player, f settings adapter, g speed adapter, i audio
 * track adapter, k settings window, j0 settings button; e shows an adapter in the window.
 */
public class v_2 extends FrameLayout {
    public Object O0;
    public MultiTypeAdapter f;
    public RecyclerView.Adapter g;
    public RecyclerView.Adapter i;
    public PopupWindow k;
    public View j0;

    public v_2(Context context) {
        super(context);
    }

    /**
     * e does nothing in this stub, while media3's PlayerControlView puts the adapter in the
     * settings list and shows the window at the anchor.
     */
    public void e(RecyclerView.Adapter adapter, View anchor) {
    }
}
