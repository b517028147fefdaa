/*
 * Registers a ScreenScope subcomponent that installs DashboardModule and exposes its factory as
 * AndroidInjector.Factory<?>.
 */
package app.di;

import app.di.activities.DashboardModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    TripComponentModule.TripSubcomponent.class
})
public abstract class TripComponentModule {
  @Subcomponent(modules = DashboardModule.class)
  @ScreenScope
  public interface TripSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Each create call binds the passed object into a fresh TripSubcomponent, so ScreenScope
     * objects are not shared between separate create calls.
     */
    @Subcomponent.Factory
    interface TripSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private TripComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(TripSubcomponent.TripSubcomponentFactory builder);
}
