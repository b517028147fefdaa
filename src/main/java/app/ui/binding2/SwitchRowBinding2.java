/*
 * Binds the label, switch and description of ui_switch_row, a layout whose root must be a
 * ConstraintLayout. inflate creates it with its own root, attaches it only when asked, and binds
 * that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class SwitchRowBinding2 implements ViewBinding {
    /**
     * Filled from R.id.nameLabel, not an id named after the field.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from R.id.switchView; a view of any class other than SwitchMaterial or a subclass
     * fails the cast in bind.
     */
    @NonNull
    public final SwitchMaterial toggleSwitch;

    /**
     * Filled from R.id.detailLabel.
     */
    @NonNull
    public final TextView descriptionText;

    private SwitchRowBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText,
                              @NonNull SwitchMaterial toggleSwitch, @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static SwitchRowBinding2 bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried; if the switch is missing, the message names R.id.switchView.
        id = R.id.nameLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.switchView;
            SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch != null) {
                id = R.id.detailLabel;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    // rootView is cast only after all three lookups succeed, so a root of another
                    // class fails here with ClassCastException.
                    return new SwitchRowBinding2((ConstraintLayout) rootView, labelText, toggleSwitch, descriptionText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the row layout params from parent while
        // leaving it detached.
        View root = inflater.inflate(R.layout.ui_switch_row, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
