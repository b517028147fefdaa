/*
 * Wraps an already inflated FragmentContainerView so it can be handled through the ViewBinding
 * interface; it does no inflation or lookup itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding whose root is a {@link FragmentContainerView}.
 */
public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
