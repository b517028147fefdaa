/*
 * Binds the lottie_item layout, whose ConstraintLayout root holds a Lottie animation, header and
 * footer rows, a content area, several texts, an image and a divider. The inflate methods build
 * the tree and hand it to bind. bind checks eleven child ids in sequence and builds the binding
 * only when all of them resolve. The container field is not looked up: it is the root itself, so
 * container and getRoot return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class LottieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View because bind stores the divider's lookup result without a cast, so any
   * view class with that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field declaration order and follows bind's lookup order,
   * so any reordering here must be matched in the call at the end of bind.
   */
  private LottieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout header,
      @NonNull ConstraintLayout content, @NonNull TextView title, @NonNull TextView caption,
      @NonNull View divider, @NonNull ImageView image, @NonNull TextView text,
      @NonNull LinearLayout footer, @NonNull ConstraintLayout container, @NonNull TextView label,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.animation = animation;
    this.header = header;
    this.content = content;
    this.title = title;
    this.caption = caption;
    this.divider = divider;
    this.image = image;
    this.text = text;
    this.footer = footer;
    this.container = container;
    this.label = label;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true and parent null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.lottie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LottieItemBinding.bind(root);
  }

  @NonNull
  public static LottieItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.lottie_item_animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // This lookup, and the content and description lookups, use the unprefixed ids header,
      // content and description, unlike the lottie_item_ ones around them.
      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lottie_item_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.lottie_item_caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.lottie_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottie_item_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_item_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.lottie_item_footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // container reuses the root instead of searching, so it never triggers the missing-view
      // error and does not change id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lottie_item_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The same root object goes in twice: once as rootView and once as container, which was cast
      // from it above.
      return new LottieItemBinding((ConstraintLayout) rootView, animation, header, content, title,
          caption, divider, image, text, footer, container, label, description);
    }
    // For example, if every view up to footer is found but the label is absent, id holds
    // R.id.lottie_item_label and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
