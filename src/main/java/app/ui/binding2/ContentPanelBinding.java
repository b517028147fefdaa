/*
 * Holds typed references to the twenty-six views that widget_content_panel places under a parent,
 * two of them wrapped in nested bindings. inflate attaches the layout to the given parent and
 * calls bind on that parent, so the parent becomes the root that getRoot returns. bind looks up
 * every view in a fixed order through nested null checks. The first miss drops out to a single
 * throw whose message names that id, so a returned instance holds a non-null reference for each
 * view it looked up.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class ContentPanelBinding implements ViewBinding {
    /**
     * Nested binding built by IconTextRowBinding.bind from the view with R.id.headerInclude; the
     * views of that included row are reached through this object, not through fields of this
     * class.
     */
    @NonNull
    public final IconTextRowBinding headerInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final LinearLayout addressRow;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout statsRow;

    /**
     * Typed only as View because bind applies no cast to it, so a view of any class that carries
     * R.id.dividerView is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Only the reference is stored; this binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView footerText;

    /**
     * The view that bind was called on. After inflate this is the parent ViewGroup that was passed
     * in, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Nested binding built by CardButtonBinding.bind from the view with R.id.includedFooter, an id
     * that does not match this field's name.
     */
    @NonNull
    public final CardButtonBinding footerInclude;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind. Parameters follow bind's lookup order, so adding
     * a view means changing this list, the assignments below and the single construction call
     * together.
     */
    private ContentPanelBinding(@NonNull View rootView, @NonNull IconTextRowBinding headerInclude,
            @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout infoRow, @NonNull TextView nameText,
            @NonNull TextView emailText, @NonNull TextView phoneText,
            @NonNull ConstraintLayout detailLayout, @NonNull LinearLayout addressRow,
            @NonNull ImageView avatarImage, @NonNull LinearLayout statsRow,
            @NonNull View dividerView, @NonNull RecyclerView itemList,
            @NonNull LinearLayout footerRow, @NonNull TextView footerText,
            @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout frameContainer,
            @NonNull Button leftButton, @NonNull TextView helperText,
            @NonNull Button rightButton, @NonNull Button cancelButton,
            @NonNull CardButtonBinding footerInclude, @NonNull LinearLayout buttonRow,
            @NonNull ImageView iconImage, @NonNull TextView messageText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.infoRow = infoRow;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.detailLayout = detailLayout;
        this.addressRow = addressRow;
        this.avatarImage = avatarImage;
        this.statsRow = statsRow;
        this.dividerView = dividerView;
        this.itemList = itemList;
        this.footerRow = footerRow;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.frameContainer = frameContainer;
        this.leftButton = leftButton;
        this.helperText = helperText;
        this.rightButton = rightButton;
        this.cancelButton = cancelButton;
        this.footerInclude = footerInclude;
        this.buttonRow = buttonRow;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ContentPanelBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and never reset, so when a lookup returns null it
        // still holds the id of the missing view, and the throw at the end reports exactly that
        // one. Example: if every view up to cancelButton exists but R.id.includedFooter does not,
        // id ends as R.id.includedFooter and the message names that resource.
        int id;
        id = R.id.headerInclude;
        // The header is looked up as a plain View and bound by ToolbarBinding's sibling
        // class, IconTextRowBinding, before anything else is searched. Anything its bind throws
        // leaves this method before titleText is looked up.
        View headerInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerInclude != null) {
            IconTextRowBinding headerBinding = IconTextRowBinding.bind(headerInclude);
            id = R.id.titleText;
            // This and each later lookup casts its result without a type check. A view that
            // carries the expected id but has another class fails with ClassCastException on its
            // line rather than with the missing-view message.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.infoRow;
                    LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (infoRow != null) {
                        id = R.id.nameText;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = R.id.emailText;
                            TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (emailText != null) {
                                id = R.id.phoneText;
                                TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (phoneText != null) {
                                    id = R.id.detailLayout;
                                    ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (detailLayout != null) {
                                        id = R.id.addressRow;
                                        LinearLayout addressRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (addressRow != null) {
                                            id = R.id.avatarImage;
                                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (avatarImage != null) {
                                                id = R.id.statsRow;
                                                LinearLayout statsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (statsRow != null) {
                                                    id = R.id.dividerView;
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        id = R.id.itemList;
                                                        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (itemList != null) {
                                                            id = R.id.footerRow;
                                                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerRow != null) {
                                                                id = R.id.footerText;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerText != null) {
                                                                    id = R.id.bottomLayout;
                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomLayout != null) {
                                                                        id = R.id.frameContainer;
                                                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (frameContainer != null) {
                                                                            id = R.id.leftButton;
                                                                            Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                            if (leftButton != null) {
                                                                                id = R.id.helperText;
                                                                                TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (helperText != null) {
                                                                                    id = R.id.rightButton;
                                                                                    Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rightButton != null) {
                                                                                        id = R.id.cancelButton;
                                                                                        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cancelButton != null) {
                                                                                            // The constant here is R.id.includedFooter, not an
                                                                                            // id named after footerInclude, so renaming the
                                                                                            // include in the layout means changing this
                                                                                            // constant.
                                                                                            id = R.id.includedFooter;
                                                                                            View footerInclude = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerInclude != null) {
                                                                                                // As with the header, CardButtonBinding.bind runs
                                                                                                // before buttonRow is looked up. If it throws, the
                                                                                                // remaining views are never searched and this
                                                                                                // method's own missing-view message is not produced.
                                                                                                CardButtonBinding footerBinding = CardButtonBinding.bind(footerInclude);
                                                                                                id = R.id.buttonRow;
                                                                                                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (buttonRow != null) {
                                                                                                    id = R.id.iconImage;
                                                                                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (iconImage != null) {
                                                                                                        id = R.id.messageText;
                                                                                                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (messageText != null) {
                                                                                                            id = R.id.progressBar;
                                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (progressBar != null) {
                                                                                                                // Reached only when all twenty-six lookups returned
                                                                                                                // non-null. The two nested bindings are passed in
                                                                                                                // place of the raw included views.
                                                                                                                return new ContentPanelBinding(rootView, headerBinding, titleText, contentLayout, infoRow, nameText, emailText, phoneText, detailLayout, addressRow, avatarImage, statsRow, dividerView, itemList, footerRow, footerText, bottomLayout, frameContainer, leftButton, helperText, rightButton, cancelButton, footerBinding, buttonRow, iconImage, messageText, progressBar);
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
                    }
                }
            }
        }
        // The message joins a fixed prefix with the full resource name of id, taken from
        // rootView's Resources. If headerInclude itself is missing, id still holds
        // R.id.headerInclude, because no later assignment ran.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail at once with the message "parent", before
        // any inflation. The @NonNull annotation alone is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent.
        // bind then searches the whole parent, including children that were already there before
        // this call.
        inflater.inflate(R.layout.widget_content_panel, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the parent passed to inflate, or whatever view was passed to bind directly.
        return rootView;
    }
}
