/*
 * get() resolves the UpdateApi and the boxed version code from their providers, then newInstance
 * calls the UpdateCheckModel constructor with them.
 */
package com.ixnonia.android.rider.updatecheck;

import api.UpdateApi;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds an UpdateCheckModel from an UpdateApi and an integer version code.
 */
public final class UpdateCheckVersionFactory implements DaggerFactory<UpdateCheckModel> {
  private final Provider<UpdateApi> sourceProvider;

  /**
   * The version code comes as an Integer but newInstance takes an int, so get() unboxes it; a null
   * from this provider throws NullPointerException there.
   */
  private final Provider<Integer> versionCodeProvider;

  public UpdateCheckVersionFactory(
      Provider<UpdateApi> sourceProvider, Provider<Integer> versionCodeProvider) {
    this.sourceProvider = sourceProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public UpdateCheckModel get() {
    return newInstance(sourceProvider.get(), versionCodeProvider.get());
  }

  public static UpdateCheckVersionFactory create(
      Provider<UpdateApi> sourceProvider, Provider<Integer> versionCodeProvider) {
    return new UpdateCheckVersionFactory(sourceProvider, versionCodeProvider);
  }

  public static UpdateCheckModel newInstance(UpdateApi source, int versionCode) {
    return new UpdateCheckModel(source, versionCode);
  }
}
