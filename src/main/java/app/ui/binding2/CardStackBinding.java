/*
 * Gives typed access to the card_stack layout, a CardView holding an icon, a ConstraintLayout
 * content area, a thumbnail and a caption. inflate creates the card and, when asked, adds it to a
 * parent before passing it to bind. bind finds the four children beneath the card and then casts
 * the root, so each field of a returned instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnonia.android.rider.R;

public final class CardStackBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as ConstraintLayout, so a layout change that gives content_layout another container
   * class makes bind's cast fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView captionText;

  private CardStackBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbnailImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card, which bind expects. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStackBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point, so any other root class throws
      // ClassCastException after all four lookups succeed.
      return new CardStackBinding((CardView) rootView, iconImage, contentLayout, thumbnailImage,
          captionText);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
