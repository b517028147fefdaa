/*
 * Binds the five text views of widget_linear_stats, a layout whose root must be a LinearLayout.
 * inflate creates the layout with its own root, adds it to a parent only on request and binds that
 * root, so getRoot returns the inflated LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class LinearStatsBinding implements ViewBinding {
    @NonNull
    public final TextView countText;

    /**
     * The view that bind received, cast to LinearLayout; getRoot returns it with that narrower
     * type.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private LinearStatsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView timeText,
            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    public static LinearStatsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical field order, unlike the constructor's parameter order; id
        // keeps the last id tried, so if timeText is missing the message names R.id.timeText.
        id = R.id.countText;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countText != null) {
            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.timeText;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timeText != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // rootView is cast only after all five lookups succeed, so a view of
                            // another class that has all five ids fails here with
                            // ClassCastException.
                            return new LinearStatsBinding((LinearLayout) rootView, titleText, subtitleText, countText, timeText, statusText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinearStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to produce layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from parent while leaving it detached; attaching happens below.
        View root = inflater.inflate(R.layout.widget_linear_stats, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
