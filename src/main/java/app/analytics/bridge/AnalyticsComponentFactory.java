/*
 * Adapts the analytics connector registrar to the InstanceFactory interface: create passes the
 * component lookup to the registrar and returns what it builds, and INSTANCE is the single shared
 * factory.
 */
package app.analytics.bridge;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;

public final class AnalyticsComponentFactory implements InstanceFactory {
  public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

  @Override
  public final Object create(ComponentLookup lookup) {
    return AnalyticsConnectorRegistrar._lambda$getComponents$0(lookup);
  }
}
