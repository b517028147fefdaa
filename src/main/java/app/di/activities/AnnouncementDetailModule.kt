/*
 * Dagger module that includes AppModule and supplies the announcement detail activity wherever a
 * PresenterActivity is injected, scoped with ScreenScope.
 */
package app.di.activities

import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity
import com.ixnonia.android.rider.base.PresenterActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class AnnouncementDetailModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: AnnouncementDetailActivity): PresenterActivity {
    return activity
  }
}
