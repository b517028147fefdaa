package app.di;

import app.di.activities.AcknowledgementsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    PaymentComponentModule.PaymentSubcomponent.class
})
public abstract class PaymentComponentModule {
  // Installs only AcknowledgementsModule. Each factory call creates a new graph, so ScreenScope
  // bindings are shared within one call only.
  @Subcomponent(modules = AcknowledgementsModule.class)
  @ScreenScope
  public interface PaymentSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface PaymentSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private PaymentComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(PaymentSubcomponent.PaymentSubcomponentFactory builder);
}
