/*
 * Binds the spaced_text layout, a LinearLayout root holding a Space plus a title and a subtitle
 * text. The inflate methods build the tree and call bind. bind takes container straight from the
 * root, then finds the space, subtitle and title by id, throwing a NullPointerException that names
 * the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class SpacedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView. bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SpacedTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Space space, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.space = space;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spaced_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpacedTextBinding.bind(root);
  }

  @NonNull
  public static SpacedTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast sits inside the block before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // space uses the bare id space, while the two texts use spaced_text_ prefixed ids.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaced_text_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.spaced_text_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SpacedTextBinding((LinearLayout) rootView, container, space, subtitle, title);
    }
    // Only the three lookups set id, and each sets it before it can break, so id is always
    // assigned when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
