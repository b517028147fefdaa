/*
 * Creates announcements models from an announcement repository, an announcement list mapper and a
 * text formatter. get resolves the three providers in that order on every call and hands the
 * values to newInstance, so each call yields a new model. create and the constructor only keep the
 * providers.
 */
package com.ixnonia.android.rider.announcements;

import com.ixnonia.android.rider.sources.AnnouncementRepository;
import com.ixnonia.android.rider.util.TextFormatter;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsViewModelFactory implements Factory {
  private final Provider<AnnouncementRepository> sourceProvider;

  private final Provider<AnnouncementListMapper> modelProvider;

  private final Provider<TextFormatter> helperProvider;

  public static AnnouncementsViewModelFactory create(
      Provider<AnnouncementRepository> sourceProvider,
      Provider<AnnouncementListMapper> modelProvider, Provider<TextFormatter> helperProvider) {
    return new AnnouncementsViewModelFactory(sourceProvider, modelProvider, helperProvider);
  }

  /**
   * Parameter order is repository, mapper, formatter, matching the model's constructor. The three
   * types all differ, so passing them in the wrong order fails to compile instead of mixing them
   * up.
   */
  public static AnnouncementsModel newInstance(AnnouncementRepository repository,
      AnnouncementListMapper converter, TextFormatter timeFormatter) {
    return new AnnouncementsModel(repository, converter, timeFormatter);
  }

  @Override
  public AnnouncementsModel get() {
    return newInstance(sourceProvider.get(), modelProvider.get(), helperProvider.get());
  }

  public AnnouncementsViewModelFactory(Provider<AnnouncementRepository> sourceProvider,
      Provider<AnnouncementListMapper> modelProvider, Provider<TextFormatter> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.modelProvider = modelProvider;
    this.helperProvider = helperProvider;
  }
}
