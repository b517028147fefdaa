/*
 * Dagger module that hands the feedback submission activity to its graph as an Activity, as a
 * weakly referenced Context and as its Lifecycle, each scoped with ScreenScope.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity
import di.ScreenScope
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class FeedbackSubmissionActivityModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: FeedbackSubmissionActivity): Activity {
    return activity
  }

  /**
   * The WeakReference wrapper does not by itself keep the activity alive, so holders must handle
   * get() returning null.
   */
  @ScreenScope
  @Provides
  fun provideWeakContext(activity: FeedbackSubmissionActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: FeedbackSubmissionActivity): Lifecycle {
    return activity.lifecycle
  }
}
