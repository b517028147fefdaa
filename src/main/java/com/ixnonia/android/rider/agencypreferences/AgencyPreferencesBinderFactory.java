/*
 * Creates an AgencyHeaderViewHolder around a View taken from the provider on each get() call.
 * Because newInstance is static, callers that already hold a View can build the holder without a
 * provider.
 */
package com.ixnonia.android.rider.agencypreferences;

import android.view.View;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AgencyPreferencesBinderFactory implements DaggerFactory {
  private final Provider<View> viewProvider;

  public AgencyPreferencesBinderFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AgencyHeaderViewHolder get() {
    return newInstance(viewProvider.get());
  }

  public static AgencyPreferencesBinderFactory create(Provider<View> viewProvider) {
    return new AgencyPreferencesBinderFactory(viewProvider);
  }

  public static AgencyHeaderViewHolder newInstance(View view) {
    return new AgencyHeaderViewHolder(view);
  }
}
