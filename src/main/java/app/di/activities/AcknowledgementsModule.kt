/*
 * Dagger module that includes AppModule's bindings and lets the acknowledgements activity be
 * injected wherever a PresenterActivity is requested, scoped with ScreenScope.
 */
package app.di.activities

import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity
import com.ixnonia.android.rider.base.PresenterActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class AcknowledgementsModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: AcknowledgementsActivity): PresenterActivity {
    return activity
  }
}
