/*
 * Binds the pudo marker layout's views, including a nested ToolbarBinding, to typed fields.
 * inflate adds the layout's views straight into the given parent and then binds the parent itself,
 * so the parent becomes the root that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnonia.android.rider.R;
import com.ixnonia.android.rider.views.PudoMarkerView;
import com.ixnonia.android.rider.views.TwoLineButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PudoMarkerBinding implements ViewBinding {
  private final View rootView;

  public final TwoLineButton button;

  public final PudoMarkerView markerView;

  public final ToolbarBinding stopRow;

  private PudoMarkerBinding(View rootView, ToolbarBinding stopRow, TwoLineButton button,
      PudoMarkerView markerView) {
    this.rootView = rootView;
    this.stopRow = stopRow;
    this.button = button;
    this.markerView = markerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PudoMarkerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View stopRow = ViewBindings.findChildViewById(rootView, id);
      if (stopRow == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found and before the button and
      // marker view are looked up. Any exception from ToolbarBinding.bind therefore surfaces ahead
      // of a missing button or marker.
      ToolbarBinding binding_stopRow = ToolbarBinding.bind(stopRow);

      id = R.id.button;
      TwoLineButton button = (TwoLineButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.marker_view;
      PudoMarkerView markerView = (PudoMarkerView) ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      return new PudoMarkerBinding(rootView, binding_stopRow, button, markerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PudoMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is mandatory because the inflated views are added into it and it is the view bind
    // receives; null is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pudo_marker, parent);
    return bind(parent);
  }
}
