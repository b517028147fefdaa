/*
 * Pairs a FrameLayout root with the MaskedCardView inside it. getRoot returns the frame rather
 * than the card view, so the frame is what gets added to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.stripe.android.view.MaskedCardView;

/**
 * Binding whose root frame holds a {@link MaskedCardView}.
 */
public final class MaskedCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaskedCardView maskedCardView;

  public MaskedCardBinding(@NonNull FrameLayout rootView, @NonNull MaskedCardView maskedCardView) {
    this.rootView = rootView;
    this.maskedCardView = maskedCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
