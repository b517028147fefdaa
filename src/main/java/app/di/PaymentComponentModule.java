/*
 * Registers a ScreenScope subcomponent that installs AcknowledgementsModule and exposes its
 * factory as a plain AndroidInjector.Factory. create binds the object to inject into a fresh
 * graph.
 */
package app.di;

import app.di.activities.AcknowledgementsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    PaymentComponentModule.PaymentSubcomponent.class
})
public abstract class PaymentComponentModule {
  // Because it is listed in the subcomponents attribute, this interface becomes a child of any
  // component that installs the module and inherits that component's bindings.
  @Subcomponent(modules = AcknowledgementsModule.class)
  @ScreenScope
  public interface PaymentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface PaymentSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private PaymentComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(PaymentSubcomponent.PaymentSubcomponentFactory builder);
}
