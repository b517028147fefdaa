/*
 * Registers a ScreenScope subcomponent that installs AnnouncementsModule. Its factory takes the
 * object to inject as a bound instance and is exposed as AndroidInjector.Factory<?>.
 */
package app.di;

import app.di.activities.AnnouncementsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here is what makes it a child of the installing component; without
 * that, the factory the binding below relies on would not exist.
 */
@Module(subcomponents = {
    SalesforceComponentModule.SalesforceSubcomponent.class
})
public abstract class SalesforceComponentModule {
  @Subcomponent(modules = AnnouncementsModule.class)
  @ScreenScope
  public interface SalesforceSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface SalesforceSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private SalesforceComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(SalesforceSubcomponent.SalesforceSubcomponentFactory builder);
}
