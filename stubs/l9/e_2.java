package l9;

/** Library internals (Play services OnSuccessListener) under its short name: d receives the result. */
public interface e_2 {
    void d(Object result);
}
