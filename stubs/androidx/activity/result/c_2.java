package androidx.activity.result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx ViewModelProvider under its obfuscated name (c_2): o(modelClass) is get(modelClass).
 */
public class c_2 extends ViewModelProvider {
    public c_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public final <T extends ViewModel> T o(Class<T> modelClass) {
        return get(modelClass);
    }
}
