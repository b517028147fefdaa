/*
 * Dagger module that includes AppModule and exposes the announcements activity as the screen's
 * PresenterActivity under ScreenScope.
 */
package app.di.activities

import com.ixnonia.android.rider.announcements.AnnouncementsActivity
import com.ixnonia.android.rider.base.PresenterActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class AnnouncementsModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: AnnouncementsActivity): PresenterActivity {
    return activity
  }
}
