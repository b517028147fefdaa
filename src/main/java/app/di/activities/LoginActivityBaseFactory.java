/*
 * Supplies the PresenterActivity that LoginModule.provideBaseActivity derives from a
 * LoginActivity. Each get fetches the activity and passes it through the static provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityBaseFactory implements Factory {
  private final LoginModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<LoginActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public LoginActivityBaseFactory(LoginModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PresenterActivity get() {
    return provideBase(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static LoginActivityBaseFactory create(LoginModule module,
      Provider<LoginActivity> activityProvider) {
    return new LoginActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PresenterActivity provideBase(LoginModule instance, LoginActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
