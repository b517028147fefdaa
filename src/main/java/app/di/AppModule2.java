/*
 * Supplies the screen-scoped bindings that come from one PresenterActivity: the activity itself
 * under several types, its resources and support fragment manager, a weak reference to it, a
 * scheduled executor and a main-thread bus. Every method carries @ScreenScope, so each screen
 * component holds one value per binding.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.MainThreadDispatcher;

import dagger.Module;
import dagger.Provides;

import com.squareup.otto.Bus;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import di.AppContextQualifier;
import di.ScreenScope;

@Module
public class AppModule2 {
  @ScreenScope
  @Provides
  public WeakReference<Context> provideWeakContext(PresenterActivity activity) {
    // A holder can reach the activity through this without keeping it from garbage collection, so
    // callers must handle get() returning null.
    return new WeakReference<>(activity);
  }

  @ScreenScope
  @Provides
  public Resources provideResources(PresenterActivity activity) {
    return activity.getResources();
  }

  @ScreenScope
  @Provides
  public FragmentManager provideFragmentManager(PresenterActivity activity) {
    return activity.getSupportFragmentManager();
  }

  @ScreenScope
  @AppContextQualifier
  @Provides
  public Context provideContext(PresenterActivity activity) {
    return activity;
  }

  @ScreenScope
  @Provides
  public ScheduledExecutorService provideScheduledExecutor() {
    // Each screen component gets its own single-thread scheduler, so tasks scheduled through this
    // binding run one at a time on one background thread.
    return Executors.newSingleThreadScheduledExecutor();
  }

  /**
   * The Bus binding is a MainThreadDispatcher, with one instance per screen scope.
   */
  @ScreenScope
  @Provides
  public Bus provideHelper() {
    return new MainThreadDispatcher();
  }

  @ScreenScope
  @Provides
  public Activity provideActivity(PresenterActivity activity) {
    return activity;
  }
}
