/*
 * Stores nine views under letters whose meaning depends on which layout built the binding. The
 * fields are typed Object even though the constructor takes Views, so every read needs a cast to
 * the type that layout holds there. inflate only builds the compression-list variant.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import cleaner.photo.battery.filemanager.easy.R;

/**
 * View binding shared by two layouts: the compression lists (aecpctivity_compression: a = root
 * LinearLayout, b = back, c = sort, d = header, e = native AdView, f = status bar, g = TabLayout,
 * h = title, i = ViewPager2) and the video player (a = root, b = back, c = play/pause,
 * d = controller row, e = PlayerView, f = seek bar, g = status bar, h = duration, i = position).
 */
public final class CompressionPlayerBinding {
    /**
     * A cast that fits one layout throws ClassCastException for the other: for example, c is a
     * sort ImageView in the compression list but a play/pause control in the player.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public CompressionPlayerBinding(View a, View b, View c, View d, View e, View f, View g, View h, View i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /**
     * Inflates the compression-list layout.
     */
    public static CompressionPlayerBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false means the root's XML layout params
        // have no parent to apply to. The caller must attach the root, for example with
        // setContentView.
        View root = inflater.inflate(R.layout.aecpctivity_compression, null, false);
        // Each findViewById result is stored without a check, so a missing id gives a null letter
        // here and an exception only at its first use.
        return new CompressionPlayerBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_sort), root.findViewById(R.id.rl_title),
                root.findViewById(R.id.ad_view), root.findViewById(R.id.status_bar), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.view_pager));
    }
}
