/*
 * Builds an AgencyInfoSource around a WeakReference to a Context taken from its provider, making a
 * new source per get() call. The reference is passed on as is, so its Context can still be
 * reclaimed once nothing else holds it strongly.
 */
package com.ixnonia.android.rider.agencyinfo;

import android.content.Context;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ContextReferenceFactory implements Factory<AgencyInfoSource> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public ContextReferenceFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public AgencyInfoSource get() {
    return newInstance(contextRefProvider.get());
  }

  public static ContextReferenceFactory create(
      Provider<WeakReference<Context>> contextRefProvider) {
    return new ContextReferenceFactory(contextRefProvider);
  }

  public static AgencyInfoSource newInstance(WeakReference<Context> contextRef) {
    return new AgencyInfoSource(contextRef);
  }
}
