package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import x2.a_2;
import x2.b_2;

/**
 * Binds eight overlay views under a ConstraintLayout root, including a FragmentContainerView and a
 * Barrier.
 */
public final class MapOverlayBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private MapOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView label,
      @NonNull ImageView leftIcon, @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull Barrier barrier, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.label = label;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131427474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOverlayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The first null ends the lookups, so a layout lacking both buttons is reported by the primary
    // button's id alone.
    missingId: {
      id = 2131231133;
      // Binding the container only keeps a reference to it; nothing here adds a fragment.
      FragmentContainerView fragmentContainer = (FragmentContainerView) b_2.a(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131231324;
      TextView label = (TextView) b_2.a(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = 2131231414;
      ImageView leftIcon = (ImageView) b_2.a(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131231415;
      ImageView centerIcon = (ImageView) b_2.a(id, rootView);
      if (centerIcon == null) {
        break missingId;
      }

      id = 2131231416;
      ImageView rightIcon = (ImageView) b_2.a(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131231417;
      // The Barrier is required like any other view, so a layout without it makes bind throw.
      Barrier barrier = (Barrier) b_2.a(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = 2131231488;
      MaterialButton primaryButton = (MaterialButton) b_2.a(id, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131231633;
      MaterialButton secondaryButton = (MaterialButton) b_2.a(id, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      // Three ImageViews and two MaterialButtons share types; if their argument order drifts from
      // the constructor, the views are swapped without any compile error.
      return new MapOverlayBinding((ConstraintLayout) rootView, fragmentContainer, label, leftIcon,
          centerIcon, rightIcon, barrier, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
