package f6;

/** Glide's Resource under its short name, as the copied Glide code calls it: a is get. */
public interface e0_2 {
    Object a();
}
