/*
 * Holds typed references to a bottom navigation layout: a ConstraintLayout root containing a
 * BottomNavigationView, a FrameLayout and an included card-button block whose own binding is
 * nested. The inflate overloads create the view tree and hand it to bind. bind looks up every
 * required child and throws if one is absent, so a constructed binding always has non-null
 * children.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {

    public final BottomNavigationView bottomNav;

    public final FrameLayout contentFrame;

    private final ConstraintLayout rootView;

    /**
     * Binding for the included block, built by CardButtonBinding.bind on the child view found in
     * bind.
     */
    public final CardButtonBinding contentBinding;

    private BottomNavBinding(ConstraintLayout rootView,
            BottomNavigationView bottomNav, FrameLayout contentFrame,
            CardButtonBinding contentBinding) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; the view is
        // added separately only when attachToParent is true, and passing a null parent with true
        // would fail at addView.
        View root = inflater.inflate(2131427389, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomNavBinding bind(View rootView) {
        // id tracks the lookup in progress so the error names the first missing view.
        int id = 2131230889;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, 2131230889);
        if (bottomNav != null) {
            id = 2131231014;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131231014);
            if (contentFrame != null) {
                id = 2131231214;
                View contentView = ViewBindings.findChildViewById(rootView, 2131231214);
                if (contentView != null) {
                    CardButtonBinding contentBinding = CardButtonBinding.bind(contentView);
                    return new BottomNavBinding((ConstraintLayout) rootView, bottomNav, contentFrame,
                            contentBinding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
