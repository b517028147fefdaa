/*
 * Inflates one page per ViewPager position, binds it through the subclass, measures its natural
 * height at the window's width, and caches that height per position. ViewPager drives
 * instantiateItem and destroyItem. The views map tracks live pages so that notifyDataSetChanged
 * can rebind and remeasure each of them. A registered listener hears about a position only when
 * its cached height actually changes; ResizingViewPager uses that callback to resize itself.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class HeightTrackingPagerAdapter extends PagerAdapter {
    private HeightChangeListener heightListener;

    /**
     * Heights keyed by position; a position stays absent until it has been measured with a
     * positive root width.
     */
    private final SparseIntArray pageHeights = new SparseIntArray();
    private final SparseArray<View> views = new SparseArray<>();

    public abstract int getLayoutResId();

    public abstract void bindPage(View view, int position);

    public void setHeightListener(HeightChangeListener listener) {
        heightListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = views.indexOfValue((View) object);
        // Answering the stored position keeps live pages in place across notifyDataSetChanged,
        // while pages already destroyed are reported as gone.
        return index < 0 ? POSITION_NONE : views.keyAt(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = LayoutInflater
            .from(container.getContext())
            .inflate(getLayoutResId(), container, false);

        // Adding the page before measuring lets getRootView reach the hierarchy root; a detached
        // page would be its own root and could report width 0.
        container.addView(pageView);

        refreshPageHeight(pageView, position);

        views.put(position, pageView);

        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        for (int i = 0; i < views.size(); i++) {
            int index = views.keyAt(i);

            View view = views.get(index);

            refreshPageHeight(view, index);
        }
    }

    private void refreshPageHeight(View view, int position) {
        bindPage(view, position);

        // Binding has already happened even when no width is known yet, so the content is current
        // once layout supplies a width, for example through ResizingViewPager.onMeasure.
        int width = view.getRootView().getWidth();

        if (width <= 0) {
            return;
        }

        int height = measureHeight(view, width);

        // Unmeasured positions read 0, so a page whose first measurement is 0 raises no callback.
        if (getPageHeight(position) != height) {
            // update height
            pageHeights.put(position, height);

            if (heightListener != null) {
                heightListener.onPageHeightChanged(position, height);
            }
        }
    }

    private int measureHeight(View view, int width) {
        // An exact width with an unspecified height yields the content's natural height; for
        // example, wrapped text makes the page taller on a narrow screen.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return view.getMeasuredHeight();
    }

    public int getPageHeight(int position) {
        // unmeasured pages report 0
        return pageHeights.get(position);
    }

    public interface HeightChangeListener {
        void onPageHeightChanged(int position, int height);
    }
}
