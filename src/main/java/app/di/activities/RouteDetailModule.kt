/*
 * Dagger module that publishes the route detail activity under six types: Activity, a
 * WeakReference to it as Context, a Context marked with AppContextQualifier, its Lifecycle, its
 * Resources and ActivityHost. Each binding is scoped with ScreenScope, so the component computes
 * each one once and reuses it.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.routedetail.RouteDetailActivity
import di.AppContextQualifier
import di.ScreenScope
import dagger.Module
import dagger.Provides
import ui.ActivityHost
import java.lang.ref.WeakReference

@Module
class RouteDetailModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: RouteDetailActivity): Activity {
    return activity
  }

  @ScreenScope
  @Provides
  fun provideWeakContext(activity: RouteDetailActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  /**
   * The Context bound under AppContextQualifier is the route detail activity instance passed in.
   */
  @AppContextQualifier
  @ScreenScope
  @Provides
  fun provideAppContext(activity: RouteDetailActivity): Context {
    return activity
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: RouteDetailActivity): Lifecycle {
    return activity.lifecycle
  }

  @ScreenScope
  @Provides
  fun provideResources(activity: RouteDetailActivity): Resources {
    return activity.resources
  }

  /**
   * The activity itself serves as the ActivityHost, so it must implement that interface for this
   * return to compile.
   */
  @ScreenScope
  @Provides
  fun provideActivityHost(activity: RouteDetailActivity): ActivityHost {
    return activity
  }
}
