/*
 * Binds a pudo list layout made of an included toolbar, a TwoLineButton, two PudoMarkerView
 * markers, a label and an included empty-state layout. inflate adds the layout into parent and
 * binds parent itself as the root. bind looks each view up in a fixed order, binds the two
 * includes through ToolbarBinding and CardDetailBinding, and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnonia.android.rider.R;
import com.ixnonia.android.rider.views.PudoMarkerView;
import com.ixnonia.android.rider.views.TwoLineButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PudoListBinding implements ViewBinding {
    private final View root;

    public final TwoLineButton actionButton;

    /**
     * Nested binding for the include with id emptyInclude, built by CardDetailBinding.bind.
     */
    public final CardDetailBinding emptyInclude;

    public final PudoMarkerView endMarker;

    public final TextView label;

    public final PudoMarkerView startMarker;

    /**
     * Nested binding for the include with id appBar, built by ToolbarBinding.bind.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * Parameters follow the lookup order in bind, not the field order.
     */
    private PudoListBinding(View root, ToolbarBinding toolbarInclude, TwoLineButton actionButton,
            PudoMarkerView startMarker, TextView label, PudoMarkerView endMarker, CardDetailBinding emptyInclude) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.actionButton = actionButton;
        this.startMarker = startMarker;
        this.label = label;
        this.endMarker = endMarker;
        this.emptyInclude = emptyInclude;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull PudoListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout._binding2_pudo_list, parent);
        return bind(parent);
    }

    public static @NonNull PudoListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.appBar;
            // Kept as a plain View since only ToolbarBinding.bind uses it.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (toolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            // This layout's ids carry a list prefix, so the fields actionButton, startMarker,
            // label and endMarker come from listActionButton, listStartMarker, listLabel and
            // listEndMarker.
            id = R.id.listActionButton;
            TwoLineButton actionButton = (TwoLineButton) ViewBindings.findChildViewById(rootView, R.id.listActionButton);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.listStartMarker;
            PudoMarkerView startMarker = (PudoMarkerView) ViewBindings.findChildViewById(rootView, R.id.listStartMarker);
            if (startMarker == null) {
                break missingId;
            }

            id = R.id.listLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.listLabel);
            if (label == null) {
                break missingId;
            }

            id = R.id.listEndMarker;
            PudoMarkerView endMarker = (PudoMarkerView) ViewBindings.findChildViewById(rootView, R.id.listEndMarker);
            if (endMarker == null) {
                break missingId;
            }

            id = R.id.emptyInclude;
            // The empty-state include is looked up last; if it is absent the error names
            // emptyInclude even though the toolbar include has already been bound.
            View emptyInclude = ViewBindings.findChildViewById(rootView, R.id.emptyInclude);
            if (emptyInclude == null) {
                break missingId;
            }
            CardDetailBinding binding_emptyInclude = CardDetailBinding.bind(emptyInclude);

            return new PudoListBinding(rootView, binding_toolbarInclude, actionButton, startMarker, label, endMarker, binding_emptyInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing listLabel leaves id at R.id.listLabel and the message ends in
        // "<package>:id/listLabel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
