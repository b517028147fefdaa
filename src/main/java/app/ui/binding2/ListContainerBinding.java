/*
 * Inflates a layout directly into a given parent and binds that parent as the root, exposing a
 * button, an edit field, a LinearLayout, a nested ToolbarBinding and a RecyclerView. bind finds
 * these in a fixed order and throws with the name of the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ToolbarBinding includedRow;

  @NonNull
  public final RecyclerView recyclerView;

  private ListContainerBinding(@NonNull View rootView, @NonNull ImageButton button,
      @NonNull EditText editText, @NonNull LinearLayout layout,
      @NonNull ToolbarBinding includedRow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.layout = layout;
    this.includedRow = includedRow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout's views to parent, so bind searches parent and
    // getRoot() returns it rather than a separate view.
    inflater.inflate(2131427361, parent);
    return bind(parent);
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131230814;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230815;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131230816;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131230855;
      // The same ID value is used for appBar in ToolbarListBinding and for includedRow in
      // HeaderRowBinding.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is checked, so if recyclerView is missing
      // this binding is discarded and the exception is still thrown.
      ToolbarBinding binding_includedRow = ToolbarBinding.bind(includedRow);

      id = 2131231206;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListContainerBinding(rootView, button, editText, layout, binding_includedRow,
          recyclerView);
    }
    // id holds the ID that failed; for example, with the first four views present it is
    // recyclerView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
