/*
 * Holds typed references to the five views of the app-bar search layout so callers need no
 * findViewById calls. inflate adds the layout's views straight into the given parent and then
 * binds that parent, so the parent itself becomes the root; bind can also be called alone on any
 * view that already contains those children. bind checks the views in a fixed order and stops at
 * the first one absent, turning its id into a named error.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarSearchBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent or view was passed in, not a view
     * this class created.
     */
    private final View root;

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final EditText searchField;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Parameters follow the lookup order in bind, not the field order; keep the two in step when
     * views are added.
     */
    private AppBarSearchBinding(View root, AppBarLayout appBar, EditText searchField, RecyclerView recyclerView,
            Toolbar toolbar, ImageButton backButton) {
        this.root = root;
        this.appBar = appBar;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.backButton = backButton;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
     * parent, not the inflater's return value, is handed to bind.
     */
    public static @NonNull AppBarSearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the message "parent" instead of letting inflation or bind fail on a
        // null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout._binding2_app_bar_search, parent);
        return bind(parent);
    }

    public static @NonNull AppBarSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.appBar;
            // A view found under this id but of another class throws ClassCastException here
            // rather than the missing-view error below.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.search_field;
            EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_field);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            return new AppBarSearchBinding(rootView, appBar, searchField, recyclerView, toolbar, backButton);
        }
        // Reached only through a break; for example, if search_field is absent, id still holds
        // R.id.search_field and getResourceName yields a name of the form
        // "<package>:id/search_field" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
