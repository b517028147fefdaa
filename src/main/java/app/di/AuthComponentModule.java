/*
 * Declares a ScreenScope subcomponent that installs AccountDetailsModule and whose factory takes
 * the object to inject as a bound instance.
 */
package app.di;

import app.di.activities.AccountDetailsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    AuthComponentModule.AuthSubcomponent.class
})
public abstract class AuthComponentModule {
  @Subcomponent(modules = AccountDetailsModule.class)
  @ScreenScope
  public interface AuthSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface AuthSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private AuthComponentModule() {}

  // Makes the factory injectable as AndroidInjector.Factory<?>. The key has no qualifier or map
  // key, so a component graph can hold only one such binding.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(AuthSubcomponent.AuthSubcomponentFactory builder);
}
