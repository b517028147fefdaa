/*
 * Dagger module that includes AppModule and exposes the trip options activity as its screen's
 * PresenterActivity, scoped with ScreenScope.
 */
package app.di.activities

import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class TripOptionsModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: TripOptionsActivity): PresenterActivity {
    return activity
  }
}
