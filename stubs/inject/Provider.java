package inject;

/** javax.inject.Provider (not on the class path) under the name the code uses. */
public interface Provider {
    Object get();
}
