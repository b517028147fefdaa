/*
 * Binds a merge layout with title and subtitle TextViews placed straight into a caller's parent,
 * which then becomes the binding's root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final TextView subtitleText;

    private final View rootView;

    public final TextView titleText;

    private TwoTextBinding(View rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is mandatory since merge content cannot stand alone; there is no overload without
     * one.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated straight into the parent.
        inflater.inflate(2131427579, parent);
        return bind(parent);
    }

    /**
     * Searches rootView's children for the title, then the subtitle; no cast of rootView is needed
     * because the root stays a plain View.
     */
    public static TwoTextBinding bind(View rootView) {
        int id = 2131230911;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131230911);
        if (titleText != null) {
            id = 2131230912;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131230912);
            if (subtitleText != null) {
                return new TwoTextBinding(rootView, titleText, subtitleText);
            }
        }
        // Reached when either lookup fails, with id naming the one that did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
