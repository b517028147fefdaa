/*
 * Dagger module that provides the onboarding activity to its screen graph as an Activity, a
 * Context wrapped in a WeakReference and its Lifecycle.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.onboarding.OnboardingActivity
import di.ScreenScope
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class OnboardingModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: OnboardingActivity): Activity {
    return activity
  }

  /**
   * The WeakReference does not by itself keep the activity from being collected, so get() may
   * return null.
   */
  @ScreenScope
  @Provides
  fun provideWeakContext(activity: OnboardingActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: OnboardingActivity): Lifecycle {
    return activity.lifecycle
  }
}
