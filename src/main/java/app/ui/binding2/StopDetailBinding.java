/*
 * Binds twenty-two child views of a stop detail layout whose root is a ConstraintLayout, among
 * them two ConstraintLayout Groups, a TwoLineButton and a MaterialButton. Both inflate overloads
 * create a fresh root without attaching it during inflation, add it to parent only on request, and
 * pass it to bind. bind finds each child in a fixed order, casts it to its expected class, and
 * throws naming the first id that is missing; the instance is built only when all are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.ixnonia.android.rider.R;
import com.ixnonia.android.rider.views.TwoLineButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StopDetailBinding implements ViewBinding {
    /**
     * ConstraintLayout because bind casts the root to it; binding a view of another class throws
     * ClassCastException.
     */
    private final ConstraintLayout root;

    public final TextView addressText;

    public final ImageView arrowIcon;

    public final ImageView badgeIcon;

    public final TextView capacityText;

    public final TextView distanceText;

    public final TextView etaText;

    public final ImageView favoriteIcon;

    public final TextView favoriteText;

    /**
     * A ConstraintLayout Group, which refers to other views of the layout by id rather than
     * holding them as children.
     */
    public final Group detailsGroup;

    public final Group extrasGroup;

    public final TextView nameText;

    public final TextView noteText;

    public final TextView routeText;

    /**
     * Holds the view with id routeButton; the field name and the id differ.
     */
    public final TwoLineButton confirmRideButton;

    /**
     * Holds the MaterialButton with id shareButton, passed in as the shareButton parameter.
     */
    public final MaterialButton goBackButton;

    /**
     * Comes from R.id.shareLabel, so among the share views only the button's field is named
     * differently.
     */
    public final TextView shareLabel;

    public final TextView statusText;

    public final ImageView statusIcon;

    public final ImageView stopIcon;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind and keep the id names routeButton and
     * shareButton; the body stores those two under other field names.
     */
    private StopDetailBinding(ConstraintLayout root, TextView titleText, Group detailsGroup, ImageView stopIcon,
            TwoLineButton routeButton, TextView routeText, ImageView arrowIcon, TextView etaText, TextView distanceText,
            MaterialButton shareButton, TextView shareLabel, ImageView favoriteIcon, TextView favoriteText,
            TextView noteText, TextView timeText, ImageView statusIcon, TextView statusText, TextView capacityText,
            TextView nameText, TextView addressText, TextView subtitleText, Group extrasGroup, ImageView badgeIcon) {
        this.root = root;
        this.titleText = titleText;
        this.detailsGroup = detailsGroup;
        this.stopIcon = stopIcon;
        // The routeButton view is stored as confirmRideButton.
        this.confirmRideButton = routeButton;
        this.routeText = routeText;
        this.arrowIcon = arrowIcon;
        this.etaText = etaText;
        this.distanceText = distanceText;
        // The shareButton view is stored as goBackButton.
        this.goBackButton = shareButton;
        this.shareLabel = shareLabel;
        this.favoriteIcon = favoriteIcon;
        this.favoriteText = favoriteText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.capacityText = capacityText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.subtitleText = subtitleText;
        this.extrasGroup = extrasGroup;
        this.badgeIcon = badgeIcon;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull StopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull StopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to resolve the root's layout params since attachToRoot is false;
        // bind then gets the layout's own root.
        View root = inflater.inflate(R.layout._binding2_stop_detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull StopDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailsGroup;
            // The Group is cast like any other view and found by its id under rootView.
            Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.detailsGroup);
            if (detailsGroup == null) {
                break missingId;
            }

            id = R.id.stopIcon;
            ImageView stopIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stopIcon);
            if (stopIcon == null) {
                break missingId;
            }

            id = R.id.routeButton;
            // Looked up under its id name; the rename to confirmRideButton happens only in the
            // constructor.
            TwoLineButton routeButton = (TwoLineButton) ViewBindings.findChildViewById(rootView, R.id.routeButton);
            if (routeButton == null) {
                break missingId;
            }

            id = R.id.routeText;
            TextView routeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.routeText);
            if (routeText == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.etaText;
            TextView etaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.etaText);
            if (etaText == null) {
                break missingId;
            }

            id = R.id.distanceText;
            TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.distanceText);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            // Found as shareButton and stored as goBackButton by the constructor.
            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.shareButton);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.shareLabel;
            TextView shareLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareLabel);
            if (shareLabel == null) {
                break missingId;
            }

            id = R.id.favoriteIcon;
            ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.favoriteIcon);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.favoriteText;
            TextView favoriteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.favoriteText);
            if (favoriteText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.noteText);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeText);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.capacityText;
            TextView capacityText = (TextView) ViewBindings.findChildViewById(rootView, R.id.capacityText);
            if (capacityText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.addressText);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.extrasGroup;
            // The second Group, checked near the end of the order, so its absence is reported only
            // if the twenty earlier views exist.
            Group extrasGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.extrasGroup);
            if (extrasGroup == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon);
            if (badgeIcon == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups; the root cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new StopDetailBinding((ConstraintLayout) rootView, titleText, detailsGroup, stopIcon, routeButton, routeText, arrowIcon, etaText, distanceText, shareButton, shareLabel, favoriteIcon, favoriteText, noteText, timeText, statusIcon, statusText, capacityText, nameText, addressText, subtitleText, extrasGroup, badgeIcon);
        }
        // For example, if badgeIcon alone is absent, id is left at R.id.badgeIcon and the message
        // ends in "<package>:id/badgeIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
