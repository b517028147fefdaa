/*
 * Registers a ScreenScope subcomponent that installs FeedbackModule and exposes that
 * subcomponent's factory as a plain AndroidInjector.Factory. Calling create binds the given object
 * into a new graph, and inject then fills it from FeedbackModule and the parent.
 */
package app.di;

import app.di.activities.FeedbackModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    AnalyticsComponentModule.AnalyticsSubcomponent.class
})
public abstract class AnalyticsComponentModule {
  @Subcomponent(modules = FeedbackModule.class)
  @ScreenScope
  public interface AnalyticsSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface AnalyticsSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  // Blocks instantiation; Dagger needs no instance because every binding here is abstract.
  private AnalyticsComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(AnalyticsSubcomponent.AnalyticsSubcomponentFactory builder);
}
