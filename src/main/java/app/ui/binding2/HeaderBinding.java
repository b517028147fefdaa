/*
 * View binding that holds only a root view; bind is the only way in, since the constructor is
 * private.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the header that ScheduleListBinding finds under its header id. Only the root is
 * bound and there are no child lookups.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here at runtime with an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderBinding(rootView);
  }
}
