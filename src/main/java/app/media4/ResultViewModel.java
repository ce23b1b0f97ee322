/*
 * Exposes one observable result value for its owner to watch.
 */
package app.media4;

import androidx.lifecycle.ViewModel;

import app.permission.OwnerScopedLiveData;

public final class ResultViewModel extends ViewModel {
    public final OwnerScopedLiveData resultData = new OwnerScopedLiveData();
}
