package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.SettingsFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = PaymentModule.PaymentSubcomponent.class)
public abstract class PaymentModule {
    private PaymentModule() {
    }

    /**
     * Exposes the subcomponent factory as Injector.Factory, so callers need not know the concrete
     * subcomponent type.
     */
    @Binds
    public abstract Injector.Factory<?> bindFactory(
            PaymentSubcomponent.PaymentSubcomponentFactory factory);

    /**
     * ScreenScope bindings live once per subcomponent instance, so each create call gets its own
     * set.
     */
    @ScreenScope
    @Subcomponent(modules = {SettingsFragmentModule.class})
    public interface PaymentSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface PaymentSubcomponentFactory extends Injector.Factory {
            /**
             * The seed object is bound with BindsInstance, so module bindings can depend on it.
             */
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
