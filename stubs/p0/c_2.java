package p0;

import o0.k_2;

/** ConstraintLayout-core's ConstraintAnchor: b owner, d target, g solver variable, c() margin. */
public class c_2 {
    public final d_2 b;
    public c_2 d;
    public k_2 g;
    public int margin;

    public c_2(d_2 owner) {
        this.b = owner;
    }

    public int c() {
        return this.margin;
    }
}
