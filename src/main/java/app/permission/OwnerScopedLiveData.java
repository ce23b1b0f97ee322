package app.permission;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;

import checks.Intrinsics;

public final class OwnerScopedLiveData extends LiveData {

    // Drops every observer bound to the owner and the given observer, then observes again with it.
    public final void removeObserversOf(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter("owner", owner);
        // Throws unless called on the main thread.
        assertMainThread("removeObservers");
        Iterator iterator = this.mObservers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((LiveData.ObserverWrapper) entry.getValue()).isAttachedTo(owner)) {
                Observer<Object> observerObj = (Observer<Object>) entry.getKey();
                super.removeObserver(observerObj);
            }
        }
        // Also detaches the observer from any other owner, which observe() would otherwise reject.
        // Re-registering makes LiveData redeliver its current value once the owner is active.
        super.removeObserver(observer);
        observe(owner, observer);
    }
}
