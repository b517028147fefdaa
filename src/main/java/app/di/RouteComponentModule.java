/*
 * Registers a ScreenScope subcomponent built from AgencyInfoModule and makes its factory available
 * as AndroidInjector.Factory<?>.
 */
package app.di;

import app.di.activities.AgencyInfoModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    RouteComponentModule.RouteSubcomponent.class
})
public abstract class RouteComponentModule {
  // ScreenScope must differ from every scope on the parent component, because Dagger rejects a
  // subcomponent that reuses an ancestor's scope.
  @Subcomponent(modules = AgencyInfoModule.class)
  @ScreenScope
  public interface RouteSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface RouteSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private RouteComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(RouteSubcomponent.RouteSubcomponentFactory builder);
}
