/*
 * Supplies new announcements adapters through one shared factory object: get and newInstance each
 * build a fresh adapter with no arguments, while getInstance returns the single factory kept in
 * the nested holder class.
 */
package com.ixnonia.android.rider.announcements;

import dagger.internal.Factory;

public final class AnnouncementsHelperFactory implements Factory {
  @Override
  public AnnouncementsAdapter get() {
    return newInstance();
  }

  public static AnnouncementsHelperFactory getInstance() {
    return AnnouncementsHelperHolder.getInstance();
  }

  public static AnnouncementsAdapter newInstance() {
    return new AnnouncementsAdapter();
  }

  public static final class AnnouncementsHelperHolder {
    /**
     * Created when the holder class is first initialized, which the JVM does once, on the first
     * getInstance call.
     */
    private static final AnnouncementsHelperFactory instance = new AnnouncementsHelperFactory();

    public static AnnouncementsHelperFactory getInstance() {
      return instance;
    }

    private AnnouncementsHelperHolder() { }
  }
}
