package app.di;

import app.di.activities.FeedbackModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    AnalyticsComponentModule.AnalyticsSubcomponent.class
})
public abstract class AnalyticsComponentModule {
  // Installs only FeedbackModule. Each factory call creates a fresh graph, so ScreenScope bindings
  // are shared within one call only.
  @Subcomponent(modules = FeedbackModule.class)
  @ScreenScope
  public interface AnalyticsSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface AnalyticsSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private AnalyticsComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(AnalyticsSubcomponent.AnalyticsSubcomponentFactory builder);
}
