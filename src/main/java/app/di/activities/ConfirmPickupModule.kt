/*
 * Dagger module that includes AppModule and binds the confirm pickup activity as the
 * PresenterActivity for its ScreenScope graph.
 */
package app.di.activities

import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class ConfirmPickupModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: ConfirmPickupActivity): PresenterActivity {
    return activity
  }
}
