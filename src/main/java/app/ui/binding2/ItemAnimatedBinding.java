/*
 * Binds a ConstraintLayout-rooted item layout to fifteen child views: a LottieAnimationView,
 * nested layouts, text fields and images. inflate creates the layout and passes its root to bind,
 * which looks each child up in a fixed order, keeping the last tried ID in id. Every child is
 * required: the first one not found ends the lookups and bind throws with that resource's name
 * instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemAnimatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconBadge;

  private ItemAnimatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout firstLayout,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView label, @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull TextView valueText, @NonNull TextView countText, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconBadge) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstLayout = firstLayout;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.label = label;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.valueText = valueText;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.iconBadge = iconBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still guides layout params, and addView
    // below attaches only when asked, needing a non-null parent then.
    View root = inflater.inflate(2131427506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimatedBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131230857;
      // The lookup searches the children of rootView and their descendants, not rootView itself;
      // each result is cast to the declared type, so a view with the right ID but another class
      // throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131230859;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131230860;
      // container is a ConstraintLayout nested under the root, found by ID like any other child
      // and separate from rootView.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131230861;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131230862;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several views are absent:
      // only the first missing one is named.
      id = 2131231545;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131231546;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131231589;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131231590;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131231591;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = 2131231592;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131231593;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131231594;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131231595;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131231596;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all fifteen lookups pass, so a
      // wrong root type surfaces as ClassCastException rather than as a missing-view error.
      return new ItemAnimatedBinding((ConstraintLayout) rootView, animationView, firstLayout,
          container, titleText, subtitleText, rowOne, rowTwo, label, iconStart, iconEnd, valueText,
          countText, footerLayout, frameContainer, iconBadge);
    }
    // Here id is the ID of the lookup that returned null, for example iconBadge's ID when the
    // other fourteen were found; getResourceName turns it into the resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
