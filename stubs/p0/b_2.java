package p0;

import java.util.ArrayList;

/** ConstraintLayout-core's ChainHead: the widgets and weights found by walking one chain. */
public class b_2 {
    public d_2 a;
    public d_2 b;
    public d_2 c;
    public d_2 d;
    public d_2 e;
    public d_2 f;
    public d_2 g;
    public ArrayList<d_2> h;
    public int i;
    public int j;
    public float k;
    public int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
}
