/*
 * Gives typed access to the views that ui_detail_panel places under a parent, with the view under
 * R.id.appBar wrapped in a ToolbarBinding. inflate attaches the layout to the parent and binds
 * that parent, so getRoot returns the parent, not a root from the layout. bind checks each id in
 * turn, stops at the first one missing and throws a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

/**
 * Binds the ten views that ui_detail_panel puts into a parent ViewGroup. One of them is exposed as
 * a nested ToolbarBinding.
 */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * Built by ToolbarBinding.bind from the view with R.id.appBar; the field name and the id
     * differ, so search by id when editing the layout.
     */
    @NonNull
    public final ToolbarBinding actionsPanel;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button primaryButton;

    @NonNull
    private final View rootView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from the view with R.id.titleInclude, which is cast to TextView in bind.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Private; parameters follow the lookup order in bind, not the order in which the fields are
     * declared.
     */
    private DetailPanelBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull ImageView iconImage, @NonNull ToolbarBinding actionsPanel,
            @NonNull Button primaryButton, @NonNull Button secondaryButton,
            @NonNull TextView footerText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.actionsPanel = actionsPanel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, and the final throw reports it. Example: if only the
        // secondary button is missing, id is R.id.secondaryButton when control falls out of the
        // nested checks.
        int id;
        id = R.id.titleInclude;
        // Each lookup casts without a type check, so a matching id on a view of another class ends
        // in ClassCastException instead of the missing-view message.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.detailSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.detailText;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = R.id.detailIconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = R.id.appBar;
                        // The view under R.id.appBar is handed to ToolbarBinding.bind
                        // before the remaining lookups. Anything that call throws leaves this
                        // method before primaryButton is looked up.
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            ToolbarBinding actionsPanel = ToolbarBinding.bind(view);
                            id = R.id.primaryButton;
                            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = R.id.secondaryButton;
                                Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    // Several ids carry a detail prefix that the field names lack:
                                    // detailSubtitleText, detailIconImage and detailFooterText.
                                    id = R.id.detailFooterText;
                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        id = R.id.hintText;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (hintText != null) {
                                            // Reached only when all lookups succeeded and
                                            // ToolbarBinding.bind returned without throwing.
                                            return new DetailPanelBinding(rootView, titleText, subtitleText, detailText, iconImage, actionsPanel, primaryButton, secondaryButton, footerText, hintText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the message "parent" before inflating; the @NonNull annotation is not
        // enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views directly under parent, then binds parent itself, including
        // any children it already had.
        inflater.inflate(R.layout.ui_detail_panel, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
