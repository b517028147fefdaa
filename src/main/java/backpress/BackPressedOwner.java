package backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner that provides a back-press dispatcher. */
public interface BackPressedOwner extends LifecycleOwner {
  /**
   * Returns the dispatcher for back presses.
   *
   * @return the back dispatcher
   */
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
