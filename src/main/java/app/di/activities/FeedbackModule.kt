/*
 * Dagger module that gives the feedback screen its activity as an Activity, as its Lifecycle, and
 * as a Context marked with AppContextQualifier.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.feedback.FeedbackActivity
import di.AppContextQualifier
import di.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class FeedbackModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: FeedbackActivity): Activity {
    return activity
  }

  /**
   * The Context bound under AppContextQualifier is the feedback activity instance passed in.
   */
  @AppContextQualifier
  @ScreenScope
  @Provides
  fun provideAppContext(activity: FeedbackActivity): Context {
    return activity
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: FeedbackActivity): Lifecycle {
    return activity.lifecycle
  }
}
