/*
 * Binds a ConstraintLayout with title and subtitle TextViews, created detached by inflate and
 * checked by bind, which throws naming the first missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TwoTextConstraintBinding implements ViewBinding {

    public final TextView subtitleText;

    private final ConstraintLayout rootView;

    public final TextView titleText;

    private TwoTextConstraintBinding(ConstraintLayout rootView,
            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving placement to the caller.
     */
    public static TwoTextConstraintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextConstraintBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427580, parent, false);
        // The view is added only on request and after inflation, so bind always receives the
        // inflated root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextConstraintBinding bind(View rootView) {
        // These ids match the title and subtitle lookups in IconTwoTextBinding, so the same child
        // ids serve both row layouts.
        int id = 2131231827;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131231827);
        if (titleText != null) {
            id = 2131231828;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131231828);
            if (subtitleText != null) {
                // The root is cast to ConstraintLayout here; another root type throws
                // ClassCastException.
                return new TwoTextConstraintBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
