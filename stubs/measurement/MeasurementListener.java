package measurement;

import android.os.Bundle;

/** Stand-in for Firebase analytics (not served by any registry): AppMeasurement.OnEventListener. */
public interface MeasurementListener {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
