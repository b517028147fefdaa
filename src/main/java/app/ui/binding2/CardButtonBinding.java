/*
 * Gives typed access to the card_button layout: a CardView root holding a button, a title, an
 * image and a description. Both inflate overloads create the layout and pass its root to bind.
 * bind finds the four children beneath the root and then casts the root to CardView. The
 * one-argument form inflates without a parent and leaves the card detached.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import com.ixnonia.android.rider.R;

public final class CardButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionText;

  private CardButtonBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
      @NonNull TextView titleText, @NonNull ImageView imageView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return parent
    // rather than the card. parent is still passed so the card gets layout params of the parent's
    // type. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The CardView cast comes after all the lookups, so a root of another class passes them and
      // then fails with ClassCastException rather than the missing-view message.
      return new CardButtonBinding((CardView) rootView, primaryButton, titleText, imageView,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
