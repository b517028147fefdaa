/*
 * ViewPager whose own height follows the cached page heights of its HeightTrackingPagerAdapter.
 * The setAdapter method accepts only that adapter type and registers the pager as its height
 * listener. The onMeasure method keeps asking the adapter to remeasure until the current page
 * reports a positive height. While the pager is attached, a page-change listener interpolates the
 * height between the two pages being scrolled, and direct jumps through setCurrentItem apply the
 * target page's height at once. All resizing goes through setHeightInternal, which writes the
 * layout params and requests layout.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Animates view's height to match the shape of the content
 */
public class ResizingViewPager extends ViewPager implements HeightTrackingPagerAdapter.HeightChangeListener {
    private OnPageChangeListener pageListener;
    /**
     * Offset seen in the previous scroll callback; comparing against it gives the drag direction.
     */
    private float lastOffset;

    private boolean heightResolved;

    public ResizingViewPager(Context context) {
        super(context);
        setupHeightAnimator();
    }

    public ResizingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHeightAnimator();
    }

    private void setupHeightAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(this::onHeightAnimated);
    }

    private void onHeightAnimated(ValueAnimator va) {
        int value = (Integer) va.getAnimatedValue();
        setHeightInternal(value);
    }

    private void setHeightInternal(int value) {
        // Needs layout params to be set already, which holds once the pager sits in a parent.
        getLayoutParams().height = value;

        requestLayout();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);

        // Smooth scrolls are resized frame by frame in onPageScrolled instead.
        if (!smoothScroll) {
            setHeightInternal(computePageHeight(item));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        pageListener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int pixelOffset) {
                int current = getCurrentItem();
                float offsetDiff = v - lastOffset;

                int startHeight = getHeight();
                int endHeight;
                int newHeight = startHeight;

                // Forward example: pages of 200 and 400 px, with i equal to current and v at 0.5,
                // give 200 + 200 * 0.5 = 300.
                if (offsetDiff > 0) { // swipe to the next page
                    if (i < current) {
                        startHeight = computePageHeight(i);
                        endHeight = computePageHeight(current);
                    } else {
                        startHeight = computePageHeight(i);
                        endHeight = computePageHeight(i + 1);
                    }

                    int heightDiff = endHeight - startHeight;
                    newHeight = (int) (startHeight + heightDiff * v);
                } else if (offsetDiff < 0f) { // swipe to the prev page
                    // Backward example: current page 1 at 400 px and page i 0 at 200 px, with v at
                    // 0.7, give 400 - 200 * 0.3 = 340.
                    float relativeOffset = (1f - v);
                    if (i < current) {
                        startHeight = computePageHeight(current);
                        endHeight = computePageHeight(i);
                    } else {
                        startHeight = computePageHeight(i + 1);
                        endHeight = computePageHeight(i);
                    }

                    int heightDiff = endHeight - startHeight;
                    newHeight = (int) (startHeight + (heightDiff * relativeOffset));
                }

                // When the offset has not moved, newHeight still equals the measured height, so
                // nothing is resized.
                if (startHeight != newHeight) {
                    setHeightInternal(newHeight);
                }

                lastOffset = v;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The reset makes the first callback of the next drag compare against 0.
                lastOffset = 0;
            }
        };

        addOnPageChangeListener(pageListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeOnPageChangeListener(pageListener);
        pageListener = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // need to relayout when adapter has been attached
        if (getAdapter() != null && getMeasuredWidth() > 0 && !heightResolved) {
            // Rebinding every live page raises onPageHeightChanged for the current page, which
            // resizes this pager.
            getAdapter().notifyDataSetChanged();

            if (computePageHeight(getCurrentItem()) > 0) {
                // Once set, the flag stays set, so later measure passes skip the rebind.
                heightResolved = true;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Null is rejected as well, so the cast in computePageHeight cannot fail while an adapter
        // is set.
        if (adapter == null ||
            !HeightTrackingPagerAdapter.class.isAssignableFrom(adapter.getClass())) {
            throw new IllegalArgumentException(
                "Adapter must be an implementation of HeightTrackingPagerAdapter"
            );
        }

        ((HeightTrackingPagerAdapter) adapter).setHeightListener(this);

        super.setAdapter(adapter);
    }

    @Override
    public void onPageHeightChanged(int pageIndex, int height) {
        // resize only when page height is current
        if (pageIndex == getCurrentItem()) {
            setHeightInternal(height);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);

        setHeightInternal(computePageHeight(item));
    }

    /**
     * Unmeasured pages and a missing adapter both give 0.
     */
    private int computePageHeight(int pageIndex) {
        if (getAdapter() != null) {
            return ((HeightTrackingPagerAdapter) getAdapter()).getPageHeight(pageIndex);
        } else {
            return 0;
        }
    }
}
