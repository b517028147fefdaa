/*
 * Dagger module for OnDemandFragment that exposes the fragment's host activity as
 * PresenterActivity and includes AppModule, so one component gets both sets of bindings.
 */
package app.di.fragment

import app.di.AppModule
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class OnDemandFragmentModule {


    /**
     * The safe cast turns a null or mismatched activity into null, which the elvis branch turns
     * into an IllegalStateException at injection time.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: OnDemandFragment): PresenterActivity =
            fragment.activity as? PresenterActivity
                    ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")



}
