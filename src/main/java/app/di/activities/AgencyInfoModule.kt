/*
 * Dagger module that hands the agency info activity to its graph as an Activity, as a Context
 * inside a WeakReference and as its Lifecycle.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity
import di.ScreenScope
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class AgencyInfoModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: AgencyInfoActivity): Activity {
    return activity
  }

  /**
   * Holders reach the activity through the WeakReference, which does not by itself keep the
   * activity from being garbage collected.
   */
  @ScreenScope
  @Provides
  fun provideWeakContext(activity: AgencyInfoActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: AgencyInfoActivity): Lifecycle {
    return activity.lifecycle
  }
}
