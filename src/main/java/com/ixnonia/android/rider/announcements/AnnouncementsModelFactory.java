/*
 * Builds announcement list mappers, each given a text formatter drawn from the stored provider on
 * every get call, so every call returns a new mapper; newInstance skips the provider when a
 * formatter is already at hand.
 */
package com.ixnonia.android.rider.announcements;

import com.ixnonia.android.rider.util.TextFormatter;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsModelFactory implements Factory {
  private final Provider<TextFormatter> helperProvider;

  public static AnnouncementsModelFactory create(Provider<TextFormatter> helperProvider) {
    return new AnnouncementsModelFactory(helperProvider);
  }

  public static AnnouncementListMapper newInstance(TextFormatter timeFormatter) {
    return new AnnouncementListMapper(timeFormatter);
  }

  @Override
  public AnnouncementListMapper get() {
    return newInstance(helperProvider.get());
  }

  public AnnouncementsModelFactory(Provider<TextFormatter> helperProvider) {
    this.helperProvider = helperProvider;
  }
}
