/*
 * Stores fifteen untyped views under letters, with no lookup or checks. The same letter holds a
 * different view depending on which screen built the binding.
 */
package databinding;

import android.view.View;

/**
 * View binding shared by two screens of this app: the
 * network speed test (aecpctivity_network_speed) and the photo compression preview. Each screen
 * passes its fifteen views in the order of its own layout, and reads them back through the same
 * letters.
 */
public final class SpeedTestPreviewBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View o;

    /**
     * All fifteen parameters are plain Views, so a wrong order compiles. It fails only as a
     * ClassCastException when a reader casts, or as a wrong view being changed.
     */
    public SpeedTestPreviewBinding(View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
