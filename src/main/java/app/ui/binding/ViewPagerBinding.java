/*
 * Pairs a FrameLayout root with the PaymentFlowViewPager inside it. getRoot returns the frame
 * rather than the pager, so the frame is what gets added to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.stripe.android.view.PaymentFlowViewPager;

/**
 * Binding whose root frame holds a {@link PaymentFlowViewPager}.
 */
public final class ViewPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PaymentFlowViewPager viewPager;

  public ViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentFlowViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
