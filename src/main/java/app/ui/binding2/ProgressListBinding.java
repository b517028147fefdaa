/*
 * Binds a list screen made of an included toolbar, a progress bar, an empty-state text and a
 * RecyclerView. inflate puts the layout into parent and binds parent as root; bind finds each view
 * in order, wraps the include in its own ToolbarBinding, and throws naming the first id it cannot
 * find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding implements ViewBinding {
    private final View root;

    public final TextView emptyText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Nested binding for the included layout, reached through the id appBar rather than through a
     * view field of its own.
     */
    public final ToolbarBinding toolbarInclude;

    private ProgressListBinding(View root, ToolbarBinding toolbarInclude, ProgressBar progressBar, TextView emptyText,
            RecyclerView recyclerView) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ProgressListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout._binding2_progress_list, parent);
        return bind(parent);
    }

    public static @NonNull ProgressListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.appBar;
            // Looked up as a plain View because it is only handed to ToolbarBinding.bind, not
            // kept.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The include's inner views are bound here, before the remaining lookups; only after
            // this does id move on to progressBar.
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.emptyText);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            return new ProgressListBinding(rootView, binding_toolbarInclude, progressBar, emptyText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only emptyText is absent, the toolbar and progress bar are already
        // found, id stays at R.id.emptyText and that name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
