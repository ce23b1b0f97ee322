package androidx.lifecycle;

/** Lifecycle's ViewModelStoreOwner under the short name the copied lambda uses. */
public interface z0_2 extends ViewModelStoreOwner {
}
