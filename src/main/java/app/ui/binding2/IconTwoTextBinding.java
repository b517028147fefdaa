/*
 * Binds a ConstraintLayout row with an ImageView and two TextViews. bind finds the icon, then the
 * title, then the subtitle, and throws naming the first one absent. inflate builds the row
 * detached and optionally adds it to the parent before binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class IconTwoTextBinding implements ViewBinding {

    public final ImageView iconView;

    private final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    private IconTwoTextBinding(ConstraintLayout rootView, ImageView iconView,
            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconTwoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconTwoTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself rather than the parent,
        // which bind needs as its root.
        View root = inflater.inflate(2131427581, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTwoTextBinding bind(View rootView) {
        // For example, a row with an icon but no title leaves id at the title's value when the
        // search stops.
        int id = 2131231826;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131231826);
        if (iconView != null) {
            id = 2131231827;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131231827);
            if (titleText != null) {
                id = 2131231828;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131231828);
                if (subtitleText != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found, so a missing child is reported before any type mismatch of the root.
                    return new IconTwoTextBinding((ConstraintLayout) rootView, iconView, titleText,
                            subtitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
