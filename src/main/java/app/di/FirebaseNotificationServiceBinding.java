/*
 * Nested Dagger subcomponent and factory that inject an already-created
 * FirebaseNotificationService.
 */
package app.di;

import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import dagger.android.AndroidInjector;

/**
 * The injector of the push service. The platform creates the service, so it cannot take
 * constructor arguments; its members are filled through this subcomponent instead.
 */
public interface FirebaseNotificationServiceBinding {

  /**
   * Unscoped and without modules: the service's handler comes from the parent component.
   */
  @dagger.Subcomponent
  interface Subcomponent extends AndroidInjector<FirebaseNotificationService> {
    /**
     * Fills the service's injectable members from bindings reachable in the parent component.
     */
    @Override
    void inject(FirebaseNotificationService service);

    @dagger.Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirebaseNotificationService> {
      @Override
      Subcomponent create(@dagger.BindsInstance FirebaseNotificationService service);
    }
  }
}
