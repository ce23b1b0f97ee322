/*
 * Wraps LiveData publication: setItems hands the value to postValue, so observers see only the
 * latest value when several posts land before the main thread runs.
 */
package ui;

import androidx.lifecycle.MutableLiveData;

/**
 * Live list shared by the scans and the screens that show their results. The scans publish from
 * background threads, so setItems posts the list to the main thread.
 */
public final class UpdateLiveData extends MutableLiveData<Object> {
    public final void setItems(Object items) {
        postValue(items);
    }
}
