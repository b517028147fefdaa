/*
 * Dagger module that gives MeFragment's dependents its host activity as a PresenterActivity, and
 * pulls in every binding from AppModule.
 */
package app.di.fragment

import app.di.AppModule
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.me.MeFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
class MeFragmentModule {

    /**
     * A detached fragment (null activity) and a host of another type both end in
     * IllegalStateException rather than a null binding.
     */
    @ScreenScope
    @Provides
    fun provideBaseActivity(fragment: MeFragment): PresenterActivity =
        fragment.activity as? PresenterActivity
            ?: throw IllegalStateException("Fragment was injected into an Activity that is not a BaseActivity.")

}
