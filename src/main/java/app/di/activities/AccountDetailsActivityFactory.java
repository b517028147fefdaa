/*
 * Supplies the Activity that AccountDetailsModule derives from an AccountDetailsActivity. Each get
 * fetches the activity from its provider and passes it, with the module, to the static
 * provideActivity.
 */
package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsActivityFactory implements Factory {
  private final AccountDetailsModule module;

  /**
   * Consulted on every get and nothing is cached, so each call reaches the module again.
   */
  private final Provider<AccountDetailsActivity> activityProvider;

  public AccountDetailsActivityFactory(AccountDetailsModule module,
      Provider<AccountDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static AccountDetailsActivityFactory create(AccountDetailsModule module,
      Provider<AccountDetailsActivity> activityProvider) {
    return new AccountDetailsActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(AccountDetailsModule instance,
      AccountDetailsActivity activity) {
    Activity provided = instance.provideActivity(activity);
    // Throws NullPointerException when the module returned null, so get never yields null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
