/*
 * Dagger module that includes AppModule and exposes the login activity as the PresenterActivity
 * for its ScreenScope graph.
 */
package app.di.activities

import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.login.LoginActivity
import app.di.AppModule
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class LoginModule {

  @ScreenScope
  @Provides
  fun provideBaseActivity(activity: LoginActivity): PresenterActivity {
    return activity
  }
}
