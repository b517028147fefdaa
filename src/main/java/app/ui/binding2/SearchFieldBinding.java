/*
 * Binds a text-input field with its enclosing input layout, a hint text, a recycler list and a
 * counter text inside a ConstraintLayout root. The layout is inflated unattached, added to a
 * parent on request and passed to bind. bind resolves the five ids in order and throws with the
 * resource name of the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter named input; the two names refer to the same edit text.
   */
  @NonNull
  public final TextInputEditText agencySearchText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView counter;

  /**
   * Private, so the only way to get an instance is bind with all five views found.
   */
  private SearchFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull TextView hint, @NonNull RecyclerView list, @NonNull TextView counter) {
    this.rootView = rootView;
    this.agencySearchText = input;
    this.inputLayout = inputLayout;
    this.hint = hint;
    this.list = list;
    this.counter = counter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params from that parent
    // while leaving the add to attachToParent.
    View root = inflater.inflate(2131427475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131230817;
      // The edit text is looked up before its TextInputLayout, so a layout missing both reports
      // the edit text's id.
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131230818;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131230820;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = 2131231321;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131231322;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root type throws ClassCastException only
      // after all five lookups have already succeeded.
      return new SearchFieldBinding((ConstraintLayout) rootView, input, inputLayout, hint, list,
          counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
