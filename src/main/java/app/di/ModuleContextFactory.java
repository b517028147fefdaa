/*
 * Dagger factory for the Context binding of AppModule2: get resolves the PresenterActivity
 * provider and returns what AppModule2.provideContext gives for it, which is that same activity.
 */
package app.di;

import android.content.Context;

import com.ixnonia.android.rider.base.PresenterActivity;

import javax.inject.Provider;

public final class ModuleContextFactory implements di.DaggerFactory {
  private final AppModule2 module;

  private final Provider<PresenterActivity> activityProvider;

  public ModuleContextFactory(AppModule2 module, Provider<PresenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ModuleContextFactory create(
      AppModule2 module, Provider<PresenterActivity> activityProvider) {
    return new ModuleContextFactory(module, activityProvider);
  }

  public static Context provideContext(AppModule2 module, PresenterActivity activity) {
    // The module returns the activity unchanged, so this null check fails only when the activity
    // provider yielded null.
    Context context = module.provideContext(activity);
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module, activityProvider.get());
  }
}
