/*
 * Builds an AgencyPreferenceDetailMapper2 around a TextFormatter, making a new instance per get()
 * call with the formatter pulled from its provider. newInstance does the same for a formatter the
 * caller already holds. AgencyPreferenceDetailPresenterFactory takes this type as its first input.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import com.ixnonia.android.rider.util.TextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyPreferenceLocalSourceFactory implements Factory<AgencyPreferenceDetailMapper2> {
  private final Provider<TextFormatter> formatterProvider;

  public AgencyPreferenceLocalSourceFactory(Provider<TextFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AgencyPreferenceDetailMapper2 get() {
    return newInstance(formatterProvider.get());
  }

  public static AgencyPreferenceLocalSourceFactory create(
      Provider<TextFormatter> formatterProvider) {
    return new AgencyPreferenceLocalSourceFactory(formatterProvider);
  }

  public static AgencyPreferenceDetailMapper2 newInstance(TextFormatter formatter) {
    return new AgencyPreferenceDetailMapper2(formatter);
  }
}
