/*
 * Binds the view_item layout, which is inflated straight into a caller-supplied parent rather than
 * as a separate root. inflate adds the layout's views to parent and then calls bind on parent, so
 * getRoot returns that parent. bind looks up title, image, icon, caption and badge by id in that
 * order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class ViewItemBinding implements ViewBinding {
  /**
   * Typed as View because bind accepts any view and stores it uncast. After inflate it is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView badge;

  private ViewItemBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull ImageView image, @NonNull ImageView icon, @NonNull TextView caption,
      @NonNull ImageView badge) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.icon = icon;
    this.caption = caption;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflation attaches into it, and a null is rejected with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so each call adds the layout's views to it
    // again.
    inflater.inflate(R.layout.view_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.view_item_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_item_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_item_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.view_item_caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.view_item_badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root is not cast, so any view type that holds the five children can be bound.
      return new ViewItemBinding(rootView, title, image, icon, caption, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
