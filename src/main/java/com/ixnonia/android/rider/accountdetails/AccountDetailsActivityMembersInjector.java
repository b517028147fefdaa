/*
 * Dagger members injector that sets the activity's model field from a presenter provider; create
 * builds it, and injectMembers runs it once the activity exists.
 */
package com.ixnonia.android.rider.accountdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an activity the platform constructs, after creation.
 */
public final class AccountDetailsActivityMembersInjector implements MembersInjector<AccountDetailsActivity> {
  private final Provider<AccountDetailsPresenter> modelProvider;

  public AccountDetailsActivityMembersInjector(Provider<AccountDetailsPresenter> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AccountDetailsActivity> create(
      Provider<AccountDetailsPresenter> modelProvider) {
    return new AccountDetailsActivityMembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(AccountDetailsActivity instance) {
    // get() is called on each injection, so a scoped provider gives the shared presenter and an
    // unscoped one gives a new one.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(AccountDetailsActivity instance, AccountDetailsPresenter model) {
    instance.model = model;
  }
}
