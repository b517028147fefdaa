/*
 * Dagger module that includes AppModule and binds the agency preferences activity to the
 * PresenterActivity type, one instance per ScreenScope component.
 */
package app.di.activities

import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity
import com.ixnonia.android.rider.base.PresenterActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class AgencyPreferencesModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: AgencyPreferencesActivity): PresenterActivity {
    return activity
  }
}
