/*
 * Binds a ConstraintLayout-rooted layout to one TextView found by ID. inflate creates the view and
 * passes it to bind, which throws naming the ID when the TextView is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private SingleTextConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427364, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextConstraintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131231308;
      // The search covers rootView's children and their descendants but not rootView, and a view
      // with this ID of another class fails the assignment with ClassCastException.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes only after the lookup succeeds.
      return new SingleTextConstraintBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
