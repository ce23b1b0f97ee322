package bc;

/** firebase-components Deferred.DeferredHandler: h receives the provider. */
public interface a_2 {
    void h(c_2 provider);
}
