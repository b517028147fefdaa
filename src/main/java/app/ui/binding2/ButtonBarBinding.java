/*
 * Gives typed access to the three buttons and the status text of a button-bar layout whose root is
 * a LinearLayout. Both inflate overloads create a fresh root that is not attached during
 * inflation, optionally add it to a parent, then hand it to bind, which finds each child in order
 * and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class.
     */
    private final LinearLayout root;

    public final Button firstButton;

    public final Button secondButton;

    public final TextView statusText;

    public final Button thirdButton;

    private ButtonBarBinding(LinearLayout root, Button firstButton, Button secondButton, TextView statusText,
            Button thirdButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
        this.thirdButton = thirdButton;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    public static @NonNull ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root's layout params can be resolved against it, while false
        // keeps inflation from attaching; attaching is done below so the same root object is what
        // bind receives.
        View root = inflater.inflate(R.layout._binding2_button_bar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ButtonBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.firstButton);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.secondButton);
            if (secondButton == null) {
                break missingId;
            }

            // The field statusText is filled from the id barStatusText; the names differ.
            id = R.id.barStatusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.barStatusText);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, R.id.thirdButton);
            if (thirdButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is called on a view that is not a
            // LinearLayout.
            return new ButtonBarBinding((LinearLayout) rootView, firstButton, secondButton, statusText, thirdButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; for example, a missing thirdButton leaves id at
        // R.id.thirdButton and the message ends in "<package>:id/thirdButton".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
