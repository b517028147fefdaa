/*
 * Returns a new AnnouncementDetailModel from its no-argument constructor on every get(). create()
 * returns one shared factory kept in InstanceHolder, which is initialized lazily on first use.
 */
package com.ixnonia.android.rider.announcementdetail;

import di.DaggerFactory;

public final class AnnouncementDetailModelFactory implements DaggerFactory {
  public static final class InstanceHolder {
    private static final AnnouncementDetailModelFactory INSTANCE = new AnnouncementDetailModelFactory();

    public static AnnouncementDetailModelFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }

  @Override
  public AnnouncementDetailModel get() {
    return newInstance();
  }

  public static AnnouncementDetailModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AnnouncementDetailModel newInstance() {
    return new AnnouncementDetailModel();
  }
}
