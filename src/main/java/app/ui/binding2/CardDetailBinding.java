/*
 * Gives typed access to the card_detail layout, a CardView with seventeen children: a close
 * button, ten texts, a divider, three linear layouts and two image views. inflate creates the
 * card, adds it to a parent only when asked, and passes it to bind. bind resolves every child
 * before calling the private constructor, so no public field of a returned instance is null. The
 * binding holds only these fixed references and no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import com.ixnonia.android.rider.R;

public final class CardDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The card itself. getRoot returns it typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailOneText;

  /**
   * Typed as plain View, so the layout may use any view class for the divider id without breaking
   * the binding.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView detailTwoText;

  @NonNull
  public final TextView detailThreeText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final TextView valueFourText;

  @NonNull
  public final TextView valueFiveText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final ImageView statusImage;

  /**
   * Parameters follow bind's lookup order. Many share the TextView type, so swapping two arguments
   * in bind's call still compiles but wires fields to the wrong views. A new view therefore needs
   * a field, a parameter, a lookup and an argument, all in matching positions.
   */
  private CardDetailBinding(@NonNull CardView rootView, @NonNull ImageButton closeButton,
      @NonNull TextView headerText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailOneText, @NonNull View dividerView, @NonNull TextView detailTwoText,
      @NonNull TextView detailThreeText, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull ImageView badgeImage, @NonNull TextView valueOneText,
      @NonNull TextView valueTwoText, @NonNull TextView valueThreeText,
      @NonNull TextView valueFourText, @NonNull TextView valueFiveText,
      @NonNull LinearLayout statsLayout, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.detailsLayout = detailsLayout;
    this.detailOneText = detailOneText;
    this.dividerView = dividerView;
    this.detailTwoText = detailTwoText;
    this.detailThreeText = detailThreeText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.badgeImage = badgeImage;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.valueFiveText = valueFiveText;
    this.statsLayout = statsLayout;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params derived from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which bind needs. Attaching is
    // done separately by addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      // The lookups below do not check nesting. Each one searches beneath the card root, so moving
      // a view between the card's containers keeps the binding working as long as its id and class
      // stay the same.
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detail_one_text;
      TextView detailOneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailOneText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // No cast here, matching the View-typed field.
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detail_two_text;
      TextView detailTwoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailTwoText == null) {
        break missingId;
      }

      id = R.id.detail_three_text;
      TextView detailThreeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailThreeText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The five value texts are checked in sequence. If value_two_text and value_four_text were
      // both absent, the exception would name value_two_text, and value_four_text would surface
      // only once that one exists.
      id = R.id.value_one_text;
      TextView valueOneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.value_two_text;
      TextView valueTwoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.value_three_text;
      TextView valueThreeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueThreeText == null) {
        break missingId;
      }

      id = R.id.value_four_text;
      TextView valueFourText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueFourText == null) {
        break missingId;
      }

      id = R.id.value_five_text;
      TextView valueFiveText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueFiveText == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      LinearLayout statsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a CardView passes all seventeen
      // lookups and then throws ClassCastException.
      return new CardDetailBinding((CardView) rootView, closeButton, headerText, detailsLayout,
          detailOneText, dividerView, detailTwoText, detailThreeText, footerLayout, footerText,
          badgeImage, valueOneText, valueTwoText, valueThreeText, valueFourText, valueFiveText,
          statsLayout, statusImage);
    }
    // id is always the last value assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
