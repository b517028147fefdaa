/*
 * Declares the builder that binds an Application, a CoroutineDispatcher and an
 * IntentStatusPoller.Config directly into the component graph.
 */
package app.di.components;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import com.stripe.android.polling.IntentStatusPoller;

import kotlinx.coroutines.CoroutineDispatcher;

@Component.Builder
public interface AppComponentBuilder {
  @BindsInstance
  AppComponentBuilder setApplication(Application application);
  @BindsInstance
  AppComponentBuilder setDependency(CoroutineDispatcher dependency);
  @BindsInstance
  AppComponentBuilder setModule(IntentStatusPoller.Config module);
}
