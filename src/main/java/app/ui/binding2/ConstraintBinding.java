/*
 * Wraps a layout whose only bound view is its ConstraintLayout root; inflate creates that root
 * detached, optionally adds it to a parent, and bind checks and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    private final ConstraintLayout root;

    private ConstraintBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is then bound;
        // attaching it to a parent needs a non-null parent.
        View root = inflater.inflate(R.layout._binding2_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ConstraintBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id error, so a null view is reported directly
        // by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ConstraintBinding((ConstraintLayout) rootView);
    }
}
