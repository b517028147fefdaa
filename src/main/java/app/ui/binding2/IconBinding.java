/*
 * Binds a merge layout holding one ImageView, using the parent passed to inflate as the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {

    public final ImageView iconView;

    private final View rootView;

    private IconBinding(View rootView, ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because merge content needs a container to be inflated into; the
     * returned binding's root is that parent.
     */
    public static IconBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated straight into the parent.
        inflater.inflate(2131427390, parent);
        return bind(parent);
    }

    /**
     * With a single required child, the id is used directly in the error instead of being tracked
     * in a variable.
     */
    public static IconBinding bind(View rootView) {
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131231015);
        if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(2131231015);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IconBinding(rootView, iconView);
    }
}
