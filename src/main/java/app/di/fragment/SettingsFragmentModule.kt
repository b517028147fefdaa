/*
 * Dagger module for SettingsFragment that adds AppModule's bindings and provides the host
 * PresenterActivity, which is created once and reused within ScreenScope.
 */
package app.di.fragment

import app.di.AppModule
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class SettingsFragmentModule {

    /**
     * A null activity from a detached fragment fails the safe cast just as a wrong host type does,
     * so both throw IllegalStateException.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: SettingsFragment): PresenterActivity =
            fragment.activity as? PresenterActivity
                    ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")


}
