package kc;

/** Firebase Performance AndroidLogger. */
public class a_2 {
}
