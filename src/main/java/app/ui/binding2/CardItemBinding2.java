/*
 * Ties the views of the card item layout to typed fields so callers reach them without repeated
 * lookups. The inflate overloads create the layout and hand its root to bind. bind resolves each
 * required child in a fixed order, then either builds the binding or throws on the first absent
 * child. The root must be a CardView, because bind casts to it and getRoot returns it under that
 * type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Held so getRoot returns the very view bind was given, already cast to CardView.
   */
  private final CardView rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final View divider;

  public final LinearLayout detailsRow;

  public final View separator;

  public final HorizontalScrollView scrollView;

  private CardItemBinding2(CardView rootView, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, View divider, LinearLayout detailsRow, View separator,
      HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
    this.detailsRow = detailsRow;
    this.separator = separator;
    this.scrollView = scrollView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Each cast runs before its null check. A null passes any cast, but a child of the wrong type
   * throws ClassCastException instead of the missing-view error.
   */
  public static CardItemBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Every failed check breaks out of this labelled block while id still holds the id just tried,
    // so the message names exactly that view. For example, if the first three texts exist but
    // card_fourth_text does not, id is card_fourth_text when the block exits and the later
    // children are never checked.
    missingId: {
      id = R.id.card_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.card_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.card_third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.card_fourth_text;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_details_row;
      LinearLayout detailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.card_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.card_scroll_view;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eight children were found, so no public field of the binding is
      // null.
      return new CardItemBinding2((CardView) rootView, firstText, secondText, thirdText, fourthText,
          divider, detailsRow, separator, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, or this throws
      // NullPointerException. The one-argument overload passes false and so never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }
}
