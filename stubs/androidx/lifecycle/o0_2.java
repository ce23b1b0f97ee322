package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Lifecycle's SavedStateHandleSupport: d gets the owner's SavedStateHandles ViewModel. */
public final class o0_2 {
    private o0_2() {
    }

    /** The ViewModel that keeps an owner's SavedStateHandles by key. */
    public static final class SavedStateHandlesVM extends ViewModel {
        public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
    }

    public static SavedStateHandlesVM d(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
