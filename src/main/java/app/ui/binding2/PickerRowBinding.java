/*
 * Binds the picker_row layout, a LinearLayout row with a label, a NumberPicker and a value text.
 * Both inflate overloads inflate the row and route it to bind. bind finds the three children by id
 * in that order and returns the binding, or throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class PickerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView value;

  private PickerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull NumberPicker picker, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.picker = picker;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attach false, so the row
    // is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PickerRowBinding.bind(root);
  }

  @NonNull
  public static PickerRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.picker_row_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The picker and value lookups use the bare ids picker and value rather than a picker_row_
      // prefix, so they match any child with those ids under the root.
      id = R.id.picker;
      NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new PickerRowBinding((LinearLayout) rootView, label, picker, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
