/*
 * Binds a header text and an included toolbar layout. inflate adds the layout into parent and
 * binds parent itself as the root; bind finds the header first, then the include, which it wraps
 * in a ToolbarBinding, and throws naming whichever id is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextWithToolbarBinding implements ViewBinding {
    private final View root;

    /**
     * Filled from the id headerText, not titleText.
     */
    public final TextView titleText;

    public final ToolbarBinding toolbarInclude;

    private TextWithToolbarBinding(View root, TextView titleText, ToolbarBinding toolbarInclude) {
        this.root = root;
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull TextWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout._binding2_text_with_toolbar, parent);
        return bind(parent);
    }

    public static @NonNull TextWithToolbarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.headerText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.appBar;
            // Kept as a plain View because only ToolbarBinding.bind uses it.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (toolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            return new TextWithToolbarBinding(rootView, titleText, binding_toolbarInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If both views are missing, only headerText is named, because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
