/*
 * Registers a ScreenScope subcomponent built from AnnouncementDetailModule and binds its factory
 * as AndroidInjector.Factory<?>. Each create call binds the passed object into a fresh child of
 * the installing component.
 */
package app.di;

import app.di.activities.AnnouncementDetailModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    ApiComponentModule.ApiSubcomponent.class
})
public abstract class ApiComponentModule {
  // Because the subcomponent is a child, the modules it lists can use every binding of the
  // component that installs ApiComponentModule.
  @Subcomponent(modules = AnnouncementDetailModule.class)
  @ScreenScope
  public interface ApiSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface ApiSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private ApiComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(ApiSubcomponent.ApiSubcomponentFactory builder);
}
