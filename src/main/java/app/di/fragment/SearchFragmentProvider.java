/*
 * Supplies the PresenterActivity that hosts the search dashboard fragment, despite the
 * fragment-named class and method. get() resolves a SearchFragment on each call and hands it to
 * the static provideFragment. That method asks the module's provideBaseActivity and refuses a null
 * result.
 */
package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.search.SearchFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentProvider implements Factory {
  private final SearchFragmentModule module;

  private final Provider<SearchFragment> fragmentProvider;

  public SearchFragmentProvider(SearchFragmentModule module,
      Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SearchFragmentProvider create(SearchFragmentModule module,
      Provider<SearchFragment> fragmentProvider) {
    return new SearchFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(SearchFragmentModule instance,
      SearchFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // Throws NullPointerException if the module yields null, so the PresenterActivity handed out
    // is never null.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
