/*
 * Dagger module giving the agency preference detail screen its activity as an Activity, a weakly
 * referenced Context and the activity's Lifecycle, all under ScreenScope.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity
import di.ScreenScope
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class AgencyPreferenceDetailModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: AgencyPreferenceDetailActivity): Activity {
    return activity
  }

  /**
   * Holders of this WeakReference must handle get() returning null once the activity has been
   * collected.
   */
  @ScreenScope
  @Provides
  fun provideWeakContext(activity: AgencyPreferenceDetailActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: AgencyPreferenceDetailActivity): Lifecycle {
    return activity.lifecycle
  }
}
