/*
 * Dagger module for OnboardingAgencySelectionFragment that derives the host Activity and the
 * fragment's Lifecycle from the injected fragment instance, which must be bound elsewhere; unlike
 * the dashboard modules, it does not include AppModule.
 */
package app.di.fragment

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class OnboardingAgencySelectionModule {

    /**
     * Unscoped, so the cast runs again on each request; the host must be an AppCompatActivity, yet
     * it is bound only as plain Activity.
     */
    @Provides
    fun provideActivity(fragment: OnboardingAgencySelectionFragment): Activity =
        fragment.activity as? AppCompatActivity
            ?: throw IllegalStateException("Fragment was injected into an Activity that is not an AppCompatActivity.")

    /**
     * Scoped, so the whole screen component shares the fragment's lifecycle, not the activity's.
     */
    @ScreenScope
    @Provides
    fun provideLifecycle(fragment: OnboardingAgencySelectionFragment): Lifecycle =
        fragment.lifecycle
}
