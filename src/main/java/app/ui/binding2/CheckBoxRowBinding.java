/*
 * Binds a row layout with a LinearLayout root holding title and subtitle TextViews and a
 * MaterialCheckBox. bind checks the three children in a fixed order and stops at the first absent
 * one; inflate builds the layout without attaching it and then calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {

    public final MaterialCheckBox checkBox;

    private final LinearLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    private CheckBoxRowBinding(LinearLayout rootView, TextView titleText,
            TextView subtitleText, MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427392, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckBoxRowBinding bind(View rootView) {
        // id is updated before each lookup, so when titleText is found but subtitleText is not,
        // the message reports the subtitle's resource name.
        int id = 2131230963;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131230963);
        if (titleText != null) {
            id = 2131231408;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131231408);
            if (subtitleText != null) {
                id = 2131231506;
                MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131231506);
                if (checkBox != null) {
                    // The root is cast to LinearLayout only once all three children are found; a
                    // root of another type throws ClassCastException.
                    return new CheckBoxRowBinding((LinearLayout) rootView, titleText, subtitleText,
                            checkBox);
                }
            }
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message; it throws instead if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
