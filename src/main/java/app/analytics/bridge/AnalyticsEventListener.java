/*
 * Forwards measurement events to a MessageListener in one of two shapes chosen by kind. Kind 0
 * forwards only subscribed event names as message 2. Any other kind forwards events that are not
 * filtered out, with their name, time and params, as message 3.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.ads.hu0;
import databinding.PhotoSortBinding;

import subscriptions.EventSubscription;

import measurement.EventNameTable;
import measurement.MeasurementListener;

import java.util.Set;

import messaging.MessageListener;

public final class AnalyticsEventListener implements MeasurementListener {
  public final int kind;
  public final Object payload;

  /**
   * kind selects the behavior. 0 expects an EventSubscription payload; any other value expects a
   * PhotoSortBinding payload.
   */
  public AnalyticsEventListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
    switch (kind) {
      case 0 -> {
        EventSubscription subscription = (EventSubscription) payload;
        // Names outside the subscription's set are dropped before any bundle is built, so the
        // listener never hears about them.
        if (!((Set) subscription.eventNames).contains(name)) return;
        Bundle bundle = new Bundle();
        // hu0.h1 is given the name with EventNameTable's keys and values; a non-null result
        // replaces the name, and null keeps the original name.
        String result = hu0.h1(name, EventNameTable.keys, EventNameTable.values);
        if (result != null) {
          name = result;
        }
        bundle.putString("events", name);
        ((MessageListener) subscription.listener).onMessage(2, bundle);
      }
      default -> {
        PhotoSortBinding v = (PhotoSortBinding) payload;
        // A null origin, the "crash" origin, or a name in EventRules.excluded stops the event
        // here, and nothing is sent.
        if (origin != null
            && !origin.equals("crash")
            && !EventRules.excluded.contains(name)) {
          Bundle bundle = new Bundle();
          bundle.putString("name", name);
          bundle.putLong("timestampInMillis", timestampInMillis);
          bundle.putBundle("params", params);
          MessageListener listener = (MessageListener) v.c;
          listener.onMessage(3, bundle);
        }
      }
    }
  }
}
