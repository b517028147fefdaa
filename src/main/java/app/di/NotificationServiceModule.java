/*
 * Dagger module that declares the service subcomponent and registers that subcomponent's factory
 * in a class-keyed map.
 */
package app.di;

import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the push service's injector into the application's dispatching injector, keyed by the
 * service class, so Injector.inject(service) in onCreate finds it.
 */
@Module(subcomponents = FirebaseNotificationServiceBinding.Subcomponent.class)
public abstract class NotificationServiceModule {
  private NotificationServiceModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(FirebaseNotificationService.class)
  public abstract AndroidInjector.Factory<?> bindFirebaseNotificationServiceInjectorFactory(
      FirebaseNotificationServiceBinding.Subcomponent.Factory factory);
}
