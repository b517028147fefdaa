/*
 * Dagger module for SearchFragment that includes AppModule and binds the fragment's host activity
 * as PresenterActivity for dependents in its screen scope.
 */
package app.di.fragment

import app.di.AppModule
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.search.SearchFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class SearchFragmentModule {

    /**
     * The cast succeeds only while the fragment is attached to a PresenterActivity; otherwise it
     * throws IllegalStateException.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: SearchFragment): PresenterActivity =
        fragment.activity as? PresenterActivity
            ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")
}
