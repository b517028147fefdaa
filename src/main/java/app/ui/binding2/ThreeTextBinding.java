/*
 * Binds a LinearLayout holding three TextViews, found in the order first, second, third; a missing
 * one aborts the bind with an exception naming it, and inflate builds the layout detached before
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {

    public final TextView firstText;

    private final LinearLayout rootView;

    public final TextView secondText;

    public final TextView thirdText;

    private ThreeTextBinding(LinearLayout rootView, TextView firstText,
            TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so nothing is attached and the caller adds getRoot() to a
     * container itself.
     */
    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters without adding the view.
        View root = inflater.inflate(2131427582, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThreeTextBinding bind(View rootView) {
        // If secondText is absent, id was already moved to its value, so the message names the
        // second view, not the first.
        int id = 2131231849;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131231849);
        if (firstText != null) {
            id = 2131231850;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131231850);
            if (secondText != null) {
                id = 2131231851;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131231851);
                if (thirdText != null) {
                    // The LinearLayout cast comes last, once all three children exist.
                    return new ThreeTextBinding((LinearLayout) rootView, firstText, secondText,
                            thirdText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
