package app.permission;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class OwnerScopedLiveData extends MutableLiveData {

    // Public so the view models can publish from background threads.
    @Override
    public final void postValue(Object value) {
        super.postValue(value);
    }

    // Drops every observer bound to the owner and the given observer, then observes again with it.
    public final void removeObserversOf(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Throws unless called on the main thread.
        super.removeObservers(owner);
        // Also detaches the observer from any other owner, which observe() would otherwise reject.
        // Re-registering makes LiveData redeliver its current value once the owner is active.
        super.removeObserver(observer);
        observe(owner, observer);
    }
}
