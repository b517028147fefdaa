/*
 * Dagger module that includes AppModule and binds the service announcement detail activity as the
 * PresenterActivity for its ScreenScope graph.
 */
package app.di.activities

import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class ServiceAnnouncementDetailModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: ServiceAnnouncementDetailActivity): PresenterActivity {
    return activity
  }
}
