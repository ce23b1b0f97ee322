package o0;

/** ConstraintLayout-core's SolverVariable. */
public class k_2 {
}
