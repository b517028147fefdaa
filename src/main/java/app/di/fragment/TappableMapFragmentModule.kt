/*
 * Dagger module for TappableMapFragment that includes AppModule and exposes the map fragment's
 * host activity as a PresenterActivity, one instance per ScreenScope.
 */
package app.di.fragment

import app.di.AppModule
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.views.map.TappableMapFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class TappableMapFragmentModule {

    /**
     * The result depends on when injection runs: it fails with IllegalStateException unless the
     * fragment is already attached to a PresenterActivity.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: TappableMapFragment): PresenterActivity =
            fragment.activity as? PresenterActivity
                    ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")

}
