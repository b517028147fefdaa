/*
 * Dagger module for OnboardingEndFragment that turns the injected fragment into two bindings: its
 * host Activity, which must be an AppCompatActivity, and its own Lifecycle.
 */
package app.di.fragment

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class OnboardingEndModule {

    /**
     * Scoped, so the cast and its check run once per screen component and later requests reuse the
     * result.
     */
    @ScreenScope
    @Provides
    fun provideActivity(fragment: OnboardingEndFragment): Activity =
        fragment.activity as? AppCompatActivity
            ?: throw IllegalStateException("Fragment was injected into an Activity that is not an AppCompatActivity.")

    /**
     * Unscoped, so each request reads fragment.lifecycle again.
     */
    @Provides
    fun provideLifecycle(fragment: OnboardingEndFragment): Lifecycle =
        fragment.lifecycle

}
