package bc;

/** firebase-components Provider. */
public interface c_2 {
    Object get();
}
