/*
 * Binds the card_input layout, a LinearLayout root holding a Stripe CardMultilineWidget, to a
 * typed object. Both inflate variants build the view tree and defer to bind. bind requires the
 * widget with id card_widget and throws a NullPointerException naming that id if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonia.android.rider.R;
import com.stripe.android.view.CardMultilineWidget;

import androidx.viewbinding.ViewBindings;

public final class CardInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardMultilineWidget cardWidget;

  private CardInputBinding(@NonNull LinearLayout rootView,
      @NonNull CardMultilineWidget cardWidget) {
    this.rootView = rootView;
    this.cardWidget = cardWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardInputBinding.bind(root);
  }

  @NonNull
  public static CardInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.card_widget;
      CardMultilineWidget cardWidget = (CardMultilineWidget) ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view given to bind is not a LinearLayout,
      // even if the widget was found.
      return new CardInputBinding((LinearLayout) rootView, cardWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
