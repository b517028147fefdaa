/*
 * Declares a screen-scoped Dagger subcomponent that installs FeedbackSubmissionActivityModule and
 * makes its factory available to the parent graph as an Injector.Factory.
 */
package app.di;

import app.di.activities.FeedbackSubmissionActivityModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = CoreSubcomponentModule.Subcomponent2.class)
public abstract class CoreSubcomponentModule {
  private CoreSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = FeedbackSubmissionActivityModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * Whatever object is passed to create is bound as an Object instance within the subcomponent
     * it returns.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
