package backpress;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedObserver implements LifecycleEventObserver {
  public final ItemsState dispatcher;

  public final ComponentActivity activity;

  public BackPressedObserver(final ComponentActivity activity, final ItemsState dispatcher) {
    this.dispatcher = dispatcher;
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(
      final LifecycleOwner source, final Lifecycle.Event event) {
    // Every lifecycle event is forwarded without filtering. The stored dispatcher and activity go
    // along with the source owner and the event.
    ComponentActivity.a(this.dispatcher, this.activity, source, event);
  }
}
