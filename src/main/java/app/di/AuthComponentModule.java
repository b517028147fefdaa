package app.di;

import app.di.activities.AccountDetailsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    AuthComponentModule.AuthSubcomponent.class
})
public abstract class AuthComponentModule {
  // Installs only AccountDetailsModule. The instance passed to the factory is bound as Object for
  // this one ScreenScope graph.
  @Subcomponent(modules = AccountDetailsModule.class)
  @ScreenScope
  public interface AuthSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface AuthSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private AuthComponentModule() {}

  // Lets callers reach the factory by its parent type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(AuthSubcomponent.AuthSubcomponentFactory builder);
}
