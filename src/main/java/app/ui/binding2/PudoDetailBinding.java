/*
 * Binds all eighteen child views of a pudo detail layout, including the project's own
 * PudoMarkerView and TwoLineButton widgets as well as Material switches and an input layout.
 * inflate adds the layout's views into parent and binds parent itself as the root; bind alone
 * accepts any view already holding them. bind looks each view up in a fixed order and builds the
 * binding only when every one is found, so no partly filled instance exists; the first missing id
 * is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnonia.android.rider.R;
import com.ixnonia.android.rider.views.PudoMarkerView;
import com.ixnonia.android.rider.views.TwoLineButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PudoDetailBinding implements ViewBinding {
    /**
     * Plain View because the root is the view passed to bind, which for inflate is the caller's
     * parent.
     */
    private final View root;

    public final AppBarLayout appBar;

    /**
     * Filled from R.id.actionButton as a TwoLineButton; a view of another class under that id
     * throws ClassCastException in bind.
     */
    public final TwoLineButton actionButton;

    public final TextView actionSubtitle;

    public final AutoCompleteTextView autoCompleteField;

    public final ConstraintLayout buttonContainer;

    public final ImageView icon;

    public final TextInputLayout inputLayout;

    public final TextView label;

    public final TextView endLabel;

    /**
     * startMarker and endMarker share the PudoMarkerView type and are told apart only by their
     * ids.
     */
    public final PudoMarkerView endMarker;

    public final ConstraintLayout footer;

    public final SwitchMaterial footerSwitch;

    public final ImageView imageView;

    public final ConstraintLayout pudoContainer;

    public final TextView startLabel;

    public final PudoMarkerView startMarker;

    public final SwitchMaterial toggleSwitch;

    public final Toolbar toolbar;

    /**
     * Parameter order matches the lookup order in bind, which differs from the field declaration
     * order; when adding a view, keep the lookup, this parameter list and the constructor call at
     * the end of bind in the same order.
     */
    private PudoDetailBinding(View root, AppBarLayout appBar, ImageView imageView, SwitchMaterial toggleSwitch,
            ConstraintLayout pudoContainer, TextInputLayout inputLayout, AutoCompleteTextView autoCompleteField,
            TextView label, ConstraintLayout buttonContainer, TwoLineButton actionButton, TextView actionSubtitle,
            PudoMarkerView startMarker, TextView startLabel, PudoMarkerView endMarker, TextView endLabel,
            Toolbar toolbar, ImageView icon, ConstraintLayout footer, SwitchMaterial footerSwitch) {
        this.root = root;
        this.appBar = appBar;
        this.imageView = imageView;
        this.toggleSwitch = toggleSwitch;
        this.pudoContainer = pudoContainer;
        this.inputLayout = inputLayout;
        this.autoCompleteField = autoCompleteField;
        this.label = label;
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
        this.actionSubtitle = actionSubtitle;
        this.startMarker = startMarker;
        this.startLabel = startLabel;
        this.endMarker = endMarker;
        this.endLabel = endLabel;
        this.toolbar = toolbar;
        this.icon = icon;
        this.footer = footer;
        this.footerSwitch = footerSwitch;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull PudoDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so parent holds them and is what
        // bind searches.
        inflater.inflate(R.layout._binding2_pudo_detail, parent);
        return bind(parent);
    }

    public static @NonNull PudoDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each step sets id before its lookup so a break leaves id pointing at the view that was
        // not found.
        missingId: {
            id = R.id.appBar;
            // In this layout R.id.appBar is expected to be an AppBarLayout; other bindings in this
            // package treat the same id as an included toolbar layout, so its class depends on the
            // layout being bound.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.toggleSwitch;
            SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.toggleSwitch);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.pudoContainer;
            ConstraintLayout pudoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.pudoContainer);
            if (pudoContainer == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            // inputLayout and autoCompleteField are each found by their own id under rootView;
            // neither is reached through the other.
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputLayout);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.autoCompleteField;
            AutoCompleteTextView autoCompleteField = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.autoCompleteField);
            if (autoCompleteField == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
            if (label == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // Project view classes are cast like framework ones; a mismatch throws
            // ClassCastException, not the missing-view error.
            TwoLineButton actionButton = (TwoLineButton) ViewBindings.findChildViewById(rootView, R.id.actionButton);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionSubtitle;
            TextView actionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.actionSubtitle);
            if (actionSubtitle == null) {
                break missingId;
            }

            id = R.id.startMarker;
            PudoMarkerView startMarker = (PudoMarkerView) ViewBindings.findChildViewById(rootView, R.id.startMarker);
            if (startMarker == null) {
                break missingId;
            }

            id = R.id.startLabel;
            TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.startLabel);
            if (startLabel == null) {
                break missingId;
            }

            id = R.id.endMarker;
            PudoMarkerView endMarker = (PudoMarkerView) ViewBindings.findChildViewById(rootView, R.id.endMarker);
            if (endMarker == null) {
                break missingId;
            }

            id = R.id.endLabel;
            TextView endLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.endLabel);
            if (endLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The Toolbar is looked up by its own id, separately from appBar, and later in the
            // order.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.footer);
            if (footer == null) {
                break missingId;
            }

            id = R.id.footerSwitch;
            SwitchMaterial footerSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.footerSwitch);
            if (footerSwitch == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed.
            return new PudoDetailBinding(rootView, appBar, imageView, toggleSwitch, pudoContainer, inputLayout, autoCompleteField, label, buttonContainer, actionButton, actionSubtitle, startMarker, startLabel, endMarker, endLabel, toolbar, icon, footer, footerSwitch);
        }
        // For example, if footerSwitch is the only view absent, the seventeen earlier lookups
        // succeed, id is left at R.id.footerSwitch and the message ends in
        // "<package>:id/footerSwitch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
