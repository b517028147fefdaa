/*
 * Binds a merge layout, inflated into a required parent, that holds seven TextView labels, two
 * Spinners, a submit button and an included toolbar block. bind resolves the eleven children in a
 * fixed sequence, creating the nested ToolbarBinding last, and builds the binding only when all
 * are present. The first missing child's resource name goes into the thrown exception. The parent
 * becomes the binding's root, so getRoot returns the caller's container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SpinnerFormBinding implements ViewBinding {

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelOne;

    public final TextView labelSeven;

    public final TextView labelSix;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final Spinner spinnerOne;

    public final Spinner spinnerTwo;

    public final Button submitButton;

    /**
     * Plain View since the root is the caller's parent rather than an element declared by the
     * layout.
     */
    private final View rootView;

    /**
     * Binding for the included block; unlike in FormBinding, where it is found first, here it is
     * resolved only after every other child.
     */
    public final ToolbarBinding includedBinding;

    private SpinnerFormBinding(View rootView, TextView labelOne,
            TextView labelTwo, Spinner spinnerOne, TextView labelThree,
            TextView labelFour, Button submitButton, TextView labelFive,
            TextView labelSix, Spinner spinnerTwo, TextView labelSeven,
            ToolbarBinding includedBinding) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.spinnerOne = spinnerOne;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.submitButton = submitButton;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.spinnerTwo = spinnerTwo;
        this.labelSeven = labelSeven;
        this.includedBinding = includedBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the detached layouts there is no attachToParent flag: merge content is always placed
     * into parent, and bind then searches that parent.
     */
    public static SpinnerFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated straight into the parent.
        inflater.inflate(2131427408, parent);
        // Because parent is searched, views already in it before this inflate are included in
        // every lookup.
        return bind(parent);
    }

    /**
     * Also usable on a container that already holds this layout's views, skipping inflation.
     */
    public static SpinnerFormBinding bind(View rootView) {
        // id is reassigned before each lookup so the shared throw below names whichever child was
        // being sought.
        int id = 2131231108;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, 2131231108);
        if (labelOne != null) {
            id = 2131231109;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131231109);
            if (labelTwo != null) {
                id = 2131231110;
                Spinner spinnerOne = (Spinner) ViewBindings.findChildViewById(rootView, 2131231110);
                if (spinnerOne != null) {
                    id = 2131231111;
                    TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, 2131231111);
                    if (labelThree != null) {
                        id = 2131231112;
                        TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, 2131231112);
                        if (labelFour != null) {
                            id = 2131231113;
                            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, 2131231113);
                            if (submitButton != null) {
                                id = 2131231114;
                                TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, 2131231114);
                                if (labelFive != null) {
                                    id = 2131231115;
                                    TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, 2131231115);
                                    if (labelSix != null) {
                                        id = 2131231116;
                                        Spinner spinnerTwo = (Spinner) ViewBindings.findChildViewById(rootView, 2131231116);
                                        if (spinnerTwo != null) {
                                            id = 2131231117;
                                            TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, 2131231117);
                                            if (labelSeven != null) {
                                                id = 2131231118;
                                                // The included view is looked up as a plain View and
                                                // wrapped with ToolbarBinding, giving typed access
                                                // to its own children.
                                                View includedView = ViewBindings.findChildViewById(rootView, 2131231118);
                                                if (includedView != null) {
                                                    ToolbarBinding includedBinding = ToolbarBinding.bind(includedView);
                                                    // Constructor arguments follow lookup order, with
                                                    // the included binding last.
                                                    return new SpinnerFormBinding(rootView, labelOne, labelTwo, spinnerOne, labelThree, labelFour, submitButton, labelFive, labelSix, spinnerTwo, labelSeven, includedBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, if spinnerTwo is missing, id still holds its value and the message names
        // that resource; getResourceName throws instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
