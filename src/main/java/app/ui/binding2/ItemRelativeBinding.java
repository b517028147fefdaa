/*
 * Gives typed access to the item_relative layout, a RelativeLayout root with an action view and a
 * title text. inflate creates it, attaches it to a parent only when asked, and passes the root to
 * bind. bind finds both children and then casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixnonia.android.rider.R;

public final class ItemRelativeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, so the layout can use any view class for action_view.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final TextView titleText;

  private ItemRelativeBinding(@NonNull RelativeLayout rootView, @NonNull View actionView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated RelativeLayout rather than parent.
    // addView then attaches it, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelativeBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    missingId: {
      id = R.id.action_view;
      View actionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after both
      // lookups pass.
      return new ItemRelativeBinding((RelativeLayout) rootView, actionView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
