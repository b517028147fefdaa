/*
 * Binds the thirteen child views of widget_profile_card, a layout whose root must be a
 * ConstraintLayout; three of them are nested ConstraintLayouts and two are plain Views. inflate
 * builds the card with its own root, adds it to a parent only when asked and binds that root,
 * which getRoot then returns. bind checks ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed only as View because bind does not cast it; it is filled from R.id.profileDividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  /**
   * Also an uncast View, so any view class carrying R.id.separatorView is accepted.
   */
  @NonNull
  public final View separatorView;

  /**
   * The view passed to bind, cast to ConstraintLayout after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Private; parameters follow bind's lookup order, not the order of the field declarations.
   */
  private ProfileCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
      @NonNull ImageView badgeImage, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull TextView addressText, @NonNull ImageView photoImage,
      @NonNull View separatorView, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView statusImage, @NonNull ConstraintLayout actionLayout) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.photoImage = photoImage;
    this.separatorView = separatorView;
    this.arrowImage = arrowImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.statusImage = statusImage;
    this.actionLayout = actionLayout;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. If, for example, the photo image is missing, id holds
    // R.id.photoImage when the nested checks fall through, and that is the id reported.
    id = R.id.profileDividerView;
    View dividerView = ViewBindings.findChildViewById(rootView, id);
    if (dividerView != null) {
      id = R.id.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage != null) {
        // The name, email and phone ids carry a profile prefix, while addressText does not.
        id = R.id.profileNameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
          id = R.id.profileEmailText;
          TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (emailText != null) {
            id = R.id.profilePhoneText;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText != null) {
              id = R.id.addressText;
              TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (addressText != null) {
                id = R.id.photoImage;
                ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (photoImage != null) {
                  id = R.id.separatorView;
                  View separatorView = ViewBindings.findChildViewById(rootView, id);
                  if (separatorView != null) {
                    id = R.id.arrowImage;
                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowImage != null) {
                      id = R.id.topLayout;
                      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                      if (topLayout != null) {
                        // Filled from R.id.profileBottomLayout, not R.id.bottomLayout.
                        id = R.id.profileBottomLayout;
                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                          id = R.id.statusImage;
                          ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (statusImage != null) {
                            id = R.id.actionLayout;
                            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (actionLayout != null) {
                              // The root cast happens only after all thirteen lookups succeed, so
                              // a root of another class with every id present fails here with
                              // ClassCastException.
                              return new ProfileCardBinding((ConstraintLayout) rootView, dividerView,
                                  badgeImage, nameText, emailText, phoneText, addressText, photoImage, separatorView, arrowImage, topLayout, bottomLayout, statusImage, actionLayout);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Joins a fixed prefix with the full resource name of the missing id, looked up through
    // rootView's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's root has no parent to produce its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent without attaching it.
    View root = inflater.inflate(R.layout.widget_profile_card, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the inflated card root as a ConstraintLayout.
    return rootLayout;
  }
}
