package androidx.lifecycle;

/** AndroidX MutableLiveData under its short name; g = postValue, d = getValue, j = observe. */
public class a0_2 extends MutableLiveData {
    @SuppressWarnings("unchecked")
    public final void g(Object value) {
        postValue(value);
    }

    public final Object d() {
        return getValue();
    }

    @SuppressWarnings("unchecked")
    public final void j(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
