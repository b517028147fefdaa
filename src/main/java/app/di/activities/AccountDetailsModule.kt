/*
 * Dagger module that exposes the account details activity to its screen graph as a plain Activity,
 * as a weakly held Context and as its Lifecycle, each scoped with ScreenScope so the component
 * reuses one result.
 */
package app.di.activities

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity
import di.ScreenScope
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class AccountDetailsModule {

  @ScreenScope
  @Provides
  fun provideActivity(activity: AccountDetailsActivity): Activity {
    return activity
  }

  @ScreenScope
  @Provides
  fun provideWeakContext(activity: AccountDetailsActivity): WeakReference<Context> {
    return WeakReference(activity)
  }

  @ScreenScope
  @Provides
  fun provideLifecycle(activity: AccountDetailsActivity): Lifecycle {
    return activity.lifecycle
  }
}
