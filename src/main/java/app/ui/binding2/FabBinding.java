/*
 * Wraps a layout whose root is itself a FloatingActionButton, with no child lookups; bind only
 * rejects null and casts the view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FabBinding implements ViewBinding {

    private final FloatingActionButton rootView;

    private FabBinding(FloatingActionButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public FloatingActionButton getRoot() {
        return rootView;
    }

    public static FabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427409, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FabBinding bind(View rootView) {
        // A null view is rejected explicitly since no child lookup would expose it; a non-null
        // view of another type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FabBinding((FloatingActionButton) rootView);
    }
}
