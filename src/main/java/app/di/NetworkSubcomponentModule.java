/*
 * Declares a screen-scoped Dagger subcomponent that installs OnboardingModule and binds its
 * factory as an Injector.Factory in the including component.
 */
package app.di;

import app.di.activities.OnboardingModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = NetworkSubcomponentModule.Subcomponent2.class)
public abstract class NetworkSubcomponentModule {
  private NetworkSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = OnboardingModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * The object handed to create is bound as an Object instance inside the returned subcomponent.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
