/*
 * Wraps the single ComposeView that ui_compose_host places under a parent and exposes that parent
 * as the root. inflate attaches the layout's views to the parent and then runs bind on the parent.
 * bind fails with a NullPointerException naming the id when no view below the root carries
 * R.id.composeHost.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeHost;

    @NonNull
    private final View rootView;

    private ComposeHostBinding(@NonNull View rootView, @NonNull ComposeView composeHost) {
        this.rootView = rootView;
        this.composeHost = composeHost;
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View rootView) {
        int id = R.id.composeHost;
        // The result is cast without a type check, so a view with this id but of another class
        // fails here with ClassCastException instead of the missing-view message.
        ComposeView composeHost = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeHost != null) {
            return new ComposeHostBinding(rootView, composeHost);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ui_compose_host, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
