/*
 * Binds the container, three icons and title of an image-row layout. inflate places the layout's
 * views inside parent and binds parent itself as the root, while bind alone works on any view
 * already holding those children. Lookups run in a fixed order and the first absent id is named in
 * the thrown error.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageRowBinding implements ViewBinding {
    /**
     * Plain View, since the root is the caller's parent or view rather than one this class
     * inflated.
     */
    private final View root;

    public final LinearLayout container;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final TextView title;

    /**
     * Parameter order matches the lookup order in bind.
     */
    private ImageRowBinding(View root, LinearLayout container, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, TextView title) {
        this.root = root;
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.title = title;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ImageRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the views to parent, so they are reached through parent, not
        // through the return value.
        inflater.inflate(R.layout._binding2_image_row, parent);
        return bind(parent);
    }

    public static @NonNull ImageRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.first_icon;
            // The icon ids are snake_case while the fields are camelCase; first_icon fills
            // firstIcon, and likewise for the second and third.
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_icon);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_icon);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_icon);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            return new ImageRowBinding(rootView, container, firstIcon, secondIcon, thirdIcon, title);
        }
        // For example, a missing second_icon leaves id at R.id.second_icon and the message reads
        // "Missing required view with ID: <package>:id/second_icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
