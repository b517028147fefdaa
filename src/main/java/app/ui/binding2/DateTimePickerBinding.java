/*
 * Binds a date and time picker layout: a LinearLayout root with a DatePicker, a nested
 * LinearLayout, three TextView labels and a TimePicker. bind resolves all six children one after
 * another in nested checks and constructs the binding only when every one is present; otherwise it
 * reports the first missing view by resource name. inflate creates the tree detached, attaches it
 * if asked, then delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DateTimePickerBinding implements ViewBinding {

    public final TextView dateLabel;

    public final DatePicker datePicker;

    public final TextView hintLabel;

    /**
     * A nested LinearLayout inside the root, separate from rootView, which stays private and is
     * exposed only through getRoot.
     */
    public final LinearLayout pickerLayout;

    private final LinearLayout rootView;

    public final TextView timeLabel;

    public final TimePicker timePicker;

    private DateTimePickerBinding(LinearLayout rootView, DatePicker datePicker,
            LinearLayout pickerLayout, TextView dateLabel,
            TextView timeLabel, TextView hintLabel,
            TimePicker timePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.pickerLayout = pickerLayout;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.hintLabel = hintLabel;
        this.timePicker = timePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent and no attachment, so the root gets no layout params from
     * a parent.
     */
    public static DateTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateTimePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427391, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run datePicker, pickerLayout, dateLabel, timeLabel, hintLabel, timePicker; if the
     * first four exist but hintLabel does not, id holds hintLabel's id at the throw.
     */
    public static DateTimePickerBinding bind(View rootView) {
        int id = 2131231016;
        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, 2131231016);
        if (datePicker != null) {
            id = 2131231018;
            LinearLayout pickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231018);
            if (pickerLayout != null) {
                id = 2131231019;
                TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231019);
                if (dateLabel != null) {
                    id = 2131231020;
                    TextView timeLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231020);
                    if (timeLabel != null) {
                        id = 2131231021;
                        TextView hintLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231021);
                        if (hintLabel != null) {
                            id = 2131231770;
                            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, 2131231770);
                            if (timePicker != null) {
                                // rootView itself is cast to LinearLayout here, after all children
                                // are found.
                                return new DateTimePickerBinding((LinearLayout) rootView, datePicker,
                                        pickerLayout, dateLabel, timeLabel, hintLabel, timePicker);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
