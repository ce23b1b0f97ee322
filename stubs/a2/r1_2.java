package a2;

/** media3 Timeline as the copied code calls it: r is isEmpty, i is getPeriodByUid. */
public abstract class r1_2 {
    public abstract boolean r();

    public abstract p1_2 i(Object periodUid, p1_2 period);
}
