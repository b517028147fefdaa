/*
 * Gives typed access to the card_grid layout, a CardView with twenty-six children: a leading icon
 * and an avatar, four row layouts with three texts and an icon, and eleven photos interleaved with
 * five captions. inflate builds the card, adds it to a parent only when asked, and hands it to
 * bind. bind looks up every child beneath the card in field order and only then calls the private
 * constructor with all twenty-six. Each public field of a returned instance is therefore non-null,
 * and the binding holds no other state.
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
import com.ixnonia.android.rider.R;

public final class CardGridBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The card root. getRoot returns it as a CardView, and it is the view every lookup in bind
   * searches beneath.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout rowOneLayout;

  @NonNull
  public final TextView rowOneTitle;

  @NonNull
  public final TextView rowOneSubtitle;

  @NonNull
  public final LinearLayout rowTwoLayout;

  @NonNull
  public final ImageView rowTwoIcon;

  @NonNull
  public final LinearLayout rowThreeLayout;

  @NonNull
  public final LinearLayout rowFourLayout;

  @NonNull
  public final TextView rowFourText;

  /**
   * The photos are separate fields rather than an array, so code that treats them as a set has to
   * list them itself.
   */
  @NonNull
  public final ImageView photoOne;

  @NonNull
  public final ImageView photoTwo;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final ImageView photoThree;

  @NonNull
  public final ImageView photoFour;

  @NonNull
  public final ImageView photoFive;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final ImageView photoSix;

  @NonNull
  public final ImageView photoSeven;

  @NonNull
  public final ImageView photoEight;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final ImageView photoNine;

  @NonNull
  public final ImageView photoTen;

  @NonNull
  public final TextView captionFive;

  @NonNull
  public final ImageView photoEleven;

  /**
   * Takes twenty-six views by position, many of the same type. Swapping two ImageView or TextView
   * arguments in bind's call still compiles but wires fields to the wrong views, so parameter
   * order must keep matching field and lookup order.
   */
  private CardGridBinding(@NonNull CardView rootView, @NonNull ImageView leadingIcon,
      @NonNull ImageView avatarImage, @NonNull LinearLayout rowOneLayout,
      @NonNull TextView rowOneTitle, @NonNull TextView rowOneSubtitle,
      @NonNull LinearLayout rowTwoLayout, @NonNull ImageView rowTwoIcon,
      @NonNull LinearLayout rowThreeLayout, @NonNull LinearLayout rowFourLayout,
      @NonNull TextView rowFourText, @NonNull ImageView photoOne, @NonNull ImageView photoTwo,
      @NonNull TextView captionOne, @NonNull ImageView photoThree, @NonNull ImageView photoFour,
      @NonNull ImageView photoFive, @NonNull TextView captionTwo, @NonNull ImageView photoSix,
      @NonNull ImageView photoSeven, @NonNull ImageView photoEight,
      @NonNull TextView captionThree, @NonNull TextView captionFour, @NonNull ImageView photoNine,
      @NonNull ImageView photoTen, @NonNull TextView captionFive, @NonNull ImageView photoEleven) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.avatarImage = avatarImage;
    this.rowOneLayout = rowOneLayout;
    this.rowOneTitle = rowOneTitle;
    this.rowOneSubtitle = rowOneSubtitle;
    this.rowTwoLayout = rowTwoLayout;
    this.rowTwoIcon = rowTwoIcon;
    this.rowThreeLayout = rowThreeLayout;
    this.rowFourLayout = rowFourLayout;
    this.rowFourText = rowFourText;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.captionOne = captionOne;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.photoFive = photoFive;
    this.captionTwo = captionTwo;
    this.photoSix = photoSix;
    this.photoSeven = photoSeven;
    this.photoEight = photoEight;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.photoNine = photoNine;
    this.photoTen = photoTen;
    this.captionFive = captionFive;
    this.photoEleven = photoEleven;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself for bind. Attaching is a separate
    // addView step, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    // Each call runs twenty-six separate searches of the card's hierarchy, so a caller that keeps
    // the returned binding avoids repeating that work.
    missingId: {
      id = R.id.leading_icon;
      // A view found with this id but of a class other than ImageView fails the cast with
      // ClassCastException, not the missing-view message. The same holds for each cast below.
      ImageView leadingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.row_one_layout;
      LinearLayout rowOneLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowOneLayout == null) {
        break missingId;
      }

      // row_one_title is searched for beneath the whole card, not inside row_one_layout, so the
      // binding does not check that a row's texts sit in that row's layout.
      id = R.id.row_one_title;
      TextView rowOneTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowOneTitle == null) {
        break missingId;
      }

      id = R.id.row_one_subtitle;
      TextView rowOneSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowOneSubtitle == null) {
        break missingId;
      }

      id = R.id.row_two_layout;
      LinearLayout rowTwoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowTwoLayout == null) {
        break missingId;
      }

      id = R.id.row_two_icon;
      ImageView rowTwoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowTwoIcon == null) {
        break missingId;
      }

      id = R.id.row_three_layout;
      LinearLayout rowThreeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowThreeLayout == null) {
        break missingId;
      }

      id = R.id.row_four_layout;
      LinearLayout rowFourLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowFourLayout == null) {
        break missingId;
      }

      id = R.id.row_four_text;
      TextView rowFourText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowFourText == null) {
        break missingId;
      }

      // Photo and caption lookups interleave in declaration order. With caption_one and
      // photo_eleven both missing, caption_one is checked first and is the id the exception names.
      id = R.id.photo_one;
      ImageView photoOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      id = R.id.photo_two;
      ImageView photoTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

      // If the layout gave two views the same id, only one of them could be found here, so each
      // field depends on its id being distinct.
      id = R.id.caption_one;
      TextView captionOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.photo_three;
      ImageView photoThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }

      id = R.id.photo_four;
      ImageView photoFour = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoFour == null) {
        break missingId;
      }

      id = R.id.photo_five;
      ImageView photoFive = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoFive == null) {
        break missingId;
      }

      id = R.id.caption_two;
      TextView captionTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.photo_six;
      ImageView photoSix = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoSix == null) {
        break missingId;
      }

      id = R.id.photo_seven;
      ImageView photoSeven = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoSeven == null) {
        break missingId;
      }

      id = R.id.photo_eight;
      ImageView photoEight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoEight == null) {
        break missingId;
      }

      id = R.id.caption_three;
      TextView captionThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.caption_four;
      TextView captionFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = R.id.photo_nine;
      ImageView photoNine = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoNine == null) {
        break missingId;
      }

      id = R.id.photo_ten;
      ImageView photoTen = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoTen == null) {
        break missingId;
      }

      id = R.id.caption_five;
      TextView captionFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionFive == null) {
        break missingId;
      }

      // photo_eleven is the final lookup, so reaching the return means all twenty-six ids were
      // found.
      id = R.id.photo_eleven;
      ImageView photoEleven = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoEleven == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a root of another class fails with
      // ClassCastException only after all twenty-six children were found.
      return new CardGridBinding((CardView) rootView, leadingIcon, avatarImage, rowOneLayout,
          rowOneTitle, rowOneSubtitle, rowTwoLayout, rowTwoIcon, rowThreeLayout, rowFourLayout,
          rowFourText, photoOne, photoTwo, captionOne, photoThree, photoFour, photoFive, captionTwo,
          photoSix, photoSeven, photoEight, captionThree, captionFour, photoNine, photoTen,
          captionFive, photoEleven);
    }
    // id holds the value from the last assignment before the break, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
