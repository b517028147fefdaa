/*
 * Gives typed access to the seven child views of the card_item layout, which are two images, four
 * texts and a LinearLayout container under a CardView root. Inflation and binding share one path:
 * inflate creates the tree and calls bind. bind resolves each id in a fixed order and stops with a
 * NullPointerException at the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this private constructor, and it does so only after every lookup returned
   * non-null.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView detail, @NonNull LinearLayout container, @NonNull TextView footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.container = container;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added here after inflation
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardItemBinding.bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in the order icon, thumbnail, title, subtitle, detail, container, footer. If
      // icon and title are both absent, the error names only card_item_icon.
      id = R.id.card_item_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_item_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.card_item_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_item_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_item_detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.card_item_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_item_footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root cast to CardView still
      // throws ClassCastException for another root type.
      return new CardItemBinding((CardView) rootView, icon, thumbnail, title, subtitle, detail,
          container, footer);
    }
    // getResourceName turns the failing integer id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
