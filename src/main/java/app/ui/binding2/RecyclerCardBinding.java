/*
 * Binds the recycler_card layout, a CardView root that holds a RecyclerView, a Lottie animation,
 * several images and texts, a divider and two ConstraintLayouts. The inflate methods create the
 * tree and give it to bind. bind resolves twelve child ids one by one and throws a
 * NullPointerException naming the first id not found. The cardInner field is not a lookup but the
 * root CardView itself, so cardInner and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class RecyclerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the same CardView as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView cardInner;

  @NonNull
  public final TextView detail;

  /**
   * Plain View because the divider lookup is stored without a cast, so any view class with that id
   * is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, with cardInner placed where the root is read in that
   * sequence. The field declarations above use a different order.
   */
  private RecyclerCardBinding(@NonNull CardView rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView image, @NonNull View divider, @NonNull LottieAnimationView animation,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout container, @NonNull ImageView badge,
      @NonNull ImageView icon, @NonNull CardView cardInner, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView detail, @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.image = image;
    this.divider = divider;
    this.animation = animation;
    this.thumbnail = thumbnail;
    this.container = container;
    this.badge = badge;
    this.icon = icon;
    this.cardInner = cardInner;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching is done by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerCardBinding.bind(root);
  }

  @NonNull
  public static RecyclerCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The RecyclerView id has no recycler_card_ prefix, unlike the other eleven ids. It is
      // checked first, so a root lacking it reports recycler_view regardless of what else is
      // missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_card_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_card_animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.recycler_card_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.recycler_card_container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_card_badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.recycler_card_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot report a missing id. A root that
      // is not a CardView throws ClassCastException here, before the remaining text lookups run.
      CardView cardInner = (CardView) rootView;

      id = R.id.recycler_card_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_card_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.recycler_card_detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.recycler_card_footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point, and the cast here repeats the one made
      // for cardInner.
      return new RecyclerCardBinding((CardView) rootView, recyclerView, image, divider, animation,
          thumbnail, container, badge, icon, cardInner, title, subtitle, detail, footer);
    }
    // For example, with the badge absent, id was last set to R.id.recycler_card_badge and the
    // message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
