package messaging;

import android.os.Bundle;

/** Stand-in for Firebase analytics (not served by any registry): AnalyticsConnector.AnalyticsConnectorListener. */
public interface MessageListener {
    void onMessage(int id, Bundle extras);
}
