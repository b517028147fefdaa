/*
 * Inflates a layout straight into a given parent and binds the parent itself as the root, exposing
 * a title, three TextViews and a nested ToolbarBinding. bind finds the children in a fixed order
 * and throws naming the first ID it cannot find, so the layout must provide all five.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ToolbarBinding includedRow;

  private HeaderRowBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ToolbarBinding includedRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.includedRow = includedRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so there is no separate root
    // view; bind then searches parent, which becomes getRoot().
    inflater.inflate(2131427369, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131230848;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131230849;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131230850;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131230851;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131230855;
      // Only the view is looked up here; it is handed to ToolbarBinding.bind below, and the
      // resulting binding is stored rather than the raw view.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      ToolbarBinding binding_includedRow = ToolbarBinding.bind(includedRow);

      return new HeaderRowBinding(rootView, titleText, firstText, secondText, thirdText,
          binding_includedRow);
    }
    // id still holds the ID that failed, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
