/*
 * Binds a merge-based form layout whose children are added straight into a caller-supplied parent,
 * so the parent itself serves as the root. The children include an included toolbar block, six
 * text input fields, title, subtitle and error texts, an icon, a progress bar, a scroll view and a
 * submit button. bind finds each child in a fixed sequence of fourteen nested checks, building the
 * nested ToolbarBinding as soon as its view is found. It constructs the binding only when all are
 * present; the first missing child is named in the thrown exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {

    public final TextInputEditText addressField;

    public final TextInputEditText cityField;

    public final TextInputEditText emailField;

    public final TextView errorText;

    public final ImageView iconView;

    public final TextInputEditText passwordField;

    public final TextInputEditText phoneField;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final Button submitButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextInputEditText zipField;

    /**
     * Typed as plain View because, for a merge layout, the root is whatever parent was passed in,
     * not a fixed layout class.
     */
    private final View rootView;

    /**
     * Nested binding for the included block, created right after its view is found and before the
     * other fields are looked up.
     */
    public final ToolbarBinding nameBlock;

    private FormBinding(View rootView, ToolbarBinding nameBlock,
            TextInputEditText emailField, TextInputEditText passwordField,
            ImageView iconView, TextView titleText,
            TextView subtitleText, TextInputEditText addressField,
            TextInputEditText cityField, TextInputEditText zipField,
            TextView errorText, ProgressBar progressBar,
            ScrollView scrollView, Button submitButton,
            TextInputEditText phoneField) {
        this.rootView = rootView;
        this.nameBlock = nameBlock;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.addressField = addressField;
        this.cityField = cityField;
        this.zipField = zipField;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.phoneField = phoneField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached overload: a merge layout has no single root to return, so a non-null
     * parent is required and the binding is built over it.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked before inflating so a null parent is reported by argument name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated straight into the parent.
        inflater.inflate(2131427387, parent);
        // The lookups search all of parent's children, including any it held before this inflate.
        return bind(parent);
    }

    /**
     * bind can also be called on a parent that already contains this layout's views, without
     * inflating again.
     */
    public static FormBinding bind(View rootView) {
        // id always holds the resource being looked up, so each failure branch falls through to
        // the shared throw with the right name.
        int id = 2131230984;
        // The included block is fetched as a plain View and bound with ToolbarBinding, since an
        // include maps to its own binding class.
        View nameBlockView = ViewBindings.findChildViewById(rootView, 2131230984);
        if (nameBlockView != null) {
            ToolbarBinding nameBlockBinding = ToolbarBinding.bind(nameBlockView);
            id = 2131230985;
            TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131230985);
            // Later lookups are skipped once one fails, so only one missing view is reported even
            // if several are absent.
            if (emailField != null) {
                id = 2131230986;
                TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131230986);
                if (passwordField != null) {
                    id = 2131230987;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131230987);
                    if (iconView != null) {
                        id = 2131230988;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131230988);
                        if (titleText != null) {
                            id = 2131230989;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131230989);
                            if (subtitleText != null) {
                                id = 2131230990;
                                TextInputEditText addressField = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131230990);
                                if (addressField != null) {
                                    id = 2131230991;
                                    TextInputEditText cityField = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131230991);
                                    if (cityField != null) {
                                        id = 2131230992;
                                        TextInputEditText zipField = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131230992);
                                        if (zipField != null) {
                                            id = 2131230993;
                                            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, 2131230993);
                                            if (errorText != null) {
                                                id = 2131230994;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131230994);
                                                if (progressBar != null) {
                                                    id = 2131230995;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, 2131230995);
                                                    if (scrollView != null) {
                                                        id = 2131230996;
                                                        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, 2131230996);
                                                        if (submitButton != null) {
                                                            id = 2131230997;
                                                            TextInputEditText phoneField = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                                                                    2131230997);
                                                            if (phoneField != null) {
                                                                // The binding is constructed only here, with all
                                                                // fourteen children found; the constructor arguments
                                                                // follow the lookup order.
                                                                return new FormBinding(rootView, nameBlockBinding,
                                                                        emailField, passwordField, iconView, titleText,
                                                                        subtitleText, addressField, cityField, zipField,
                                                                        errorText, progressBar, scrollView, submitButton,
                                                                        phoneField);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; for example, if zipField is missing, id was last set to
        // zipField's id and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
