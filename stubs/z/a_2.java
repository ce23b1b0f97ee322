package z;

/** appcompat's R.styleable as the copied AlertController code reads it: e is AlertDialog. */
public final class a_2 {
    public static final int[] e = androidx.appcompat.R.styleable.AlertDialog;

    private a_2() {
    }
}
