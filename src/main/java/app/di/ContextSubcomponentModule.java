/*
 * Declares a screen-scoped Dagger subcomponent that installs RideConfirmationModule and binds its
 * factory as an Injector.Factory in any component including this module.
 */
package app.di;

import app.di.activities.RideConfirmationModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = ContextSubcomponentModule.Subcomponent2.class)
public abstract class ContextSubcomponentModule {
  private ContextSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = RideConfirmationModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * The object passed to create becomes an Object binding inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
