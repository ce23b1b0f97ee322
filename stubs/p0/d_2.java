package p0;

/** ConstraintLayout-core's ConstraintWidget, with the fields the copied chain code reads. */
public class d_2 {
    /** Anchors: left, right, top, bottom in slots 0 to 3. */
    public c_2[] F = new c_2[]{new c_2(this), new c_2(this), new c_2(this), new c_2(this)};
    /** Next widget of the chain per orientation. */
    public d_2[] b0 = new d_2[2];
    /** Next match-constraint widget of the chain per orientation. */
    public d_2[] a0_3 = new d_2[2];
    /** Dimension behaviour per orientation (3 is match constraint, 2 wrap content). */
    public int[] c0 = new int[2];
    /** Match-constraint default per orientation. */
    public int[] l = new int[2];
    /** Weight per orientation. */
    public float[] Z = new float[]{-1.0f, -1.0f};
    /** Visibility (8 is gone). */
    public int V;
    /** Horizontal and vertical chain style. */
    public int X;
    public int Y;
    /** Horizontal and vertical bias. */
    public float S = 0.5f;
    public float T = 0.5f;
    /** Match-constraint min, max and percent sizes. */
    public int j;
    public int m;
    public int n;
    public int k;
    public int p;
    public int q;

    /** Marks the widget as part of a chain in the given orientation. */
    public void i(int orientation) {
    }
}
