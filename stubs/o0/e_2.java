package o0;

/**
 * ConstraintLayout-core's LinearSystem as the copied chain code calls it: e greater-than, f
 * equality, g lower-than rows, b centring, k a new row, c adds a row.
 */
public interface e_2 {
    void e(k_2 a, k_2 b, int margin, int strength);

    void f(k_2 a, k_2 b, int margin, int strength);

    void g(k_2 a, k_2 b, int margin, int strength);

    void b(k_2 a, k_2 b, int m1, float bias, k_2 c, k_2 d, int m2, int strength);

    b_2 k();

    void c(b_2 row);
}
