/*
 * Creates an AgencyPreferencesHeaderViewHolder around a View taken from the provider on each get()
 * call. It has the same shape as AgencyPreferencesBinderFactory but returns a different holder
 * type, so the two cannot replace each other where a specific holder is injected.
 */
package com.ixnonia.android.rider.agencypreferences;

import android.view.View;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AgencyPreferencesViewHolderFactory implements DaggerFactory {
  private final Provider<View> viewProvider;

  public AgencyPreferencesViewHolderFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AgencyPreferencesHeaderViewHolder get() {
    return newInstance(viewProvider.get());
  }

  public static AgencyPreferencesViewHolderFactory create(Provider<View> viewProvider) {
    return new AgencyPreferencesViewHolderFactory(viewProvider);
  }

  public static AgencyPreferencesHeaderViewHolder newInstance(View view) {
    return new AgencyPreferencesHeaderViewHolder(view);
  }
}
