package backpress;

import android.os.Build;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedObserver implements LifecycleEventObserver {
  public final OnBackPressedDispatcher dispatcher;

  public final ComponentActivity activity;

  public BackPressedObserver(final ComponentActivity activity, final OnBackPressedDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(
      final LifecycleOwner source, final Lifecycle.Event event) {
    // On create the stored dispatcher is joined to the activity's platform back dispatcher (API
    // 33+); other events leave it as it is.
    if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
      this.dispatcher.setOnBackInvokedDispatcher(this.activity.getOnBackInvokedDispatcher());
    }
  }
}
