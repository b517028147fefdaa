/*
 * Dagger module for RoutesFragment that includes AppModule and exposes two values drawn from the
 * injected fragment: its PresenterActivity host and its Lifecycle, both cached per ScreenScope.
 */
package app.di.fragment

import app.di.AppModule
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class RoutesFragmentModule {

    /**
     * If the fragment is not attached, or its host is not a PresenterActivity, injection fails
     * with IllegalStateException.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: RoutesFragment): PresenterActivity =
        fragment.activity as? PresenterActivity
            ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")

    /**
     * This is the fragment's lifecycle, so observers tied to it stop with the fragment even while
     * the activity lives on.
     */
    @ScreenScope
    @Provides
    fun provideLifecycle(fragment: RoutesFragment): Lifecycle =
        fragment.lifecycle

}
