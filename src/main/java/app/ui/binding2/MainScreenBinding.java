/*
 * Gives typed access to the fourteen views of ui_main_screen once they are attached under a
 * parent, among them the app bar, a toolbar, a coordinator and a RecyclerView. inflate adds the
 * layout to the given parent and binds that parent. bind searches the ids in a fixed order and
 * throws on the first missing one, naming it. The instance only stores references and does no
 * setup on the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnonia.android.rider.R;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from R.id.mainContentLayout, not from an id named after the field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Filled from R.id.mainItemList; only the reference is stored, with no adapter or layout
     * manager set here.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Typed as AppCompatImageView, so the view under R.id.logoImage must be that class or a
     * subclass; a plain ImageView with this id fails the cast in bind.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * The view bind was called on; after inflate it is the parent ViewGroup, not a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Filled from R.id.mainTitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The androidx Toolbar, looked up under R.id.toolBar; a platform android.widget.Toolbar with
     * that id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; parameters follow bind's lookup order, so adding a view means changing this list,
     * the assignments and the construction call together.
     */
    private MainScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView bodyText,
            @NonNull AppCompatImageView logoImage, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView titleText, @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView itemList, @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView dateText,
            @NonNull ImageView iconImage, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.logoImage = logoImage;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id keeps the last id tried. Example: if the app bar through footerLayout, the avatar and
        // the name are all found but R.id.dateText is not, id holds R.id.dateText and the message
        // names it.
        int id;
        id = R.id.appBar;
        // The app bar is searched first. When several views are missing, only the first one in
        // this order is reported, so fixing it can expose the next.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.mainContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.bodyText;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bodyText != null) {
                    id = R.id.logoImage;
                    // Like every lookup here, this cast is unchecked: a view with the id but of
                    // another class throws ClassCastException rather than the missing-view
                    // message.
                    AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = R.id.coordinator;
                        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                        if (coordinator != null) {
                            id = R.id.mainTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.headerLayout;
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    // The list, avatar, name and icon ids carry a main prefix that
                                    // the field names lack.
                                    id = R.id.mainItemList;
                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (itemList != null) {
                                        id = R.id.footerLayout;
                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (footerLayout != null) {
                                            id = R.id.mainAvatarImage;
                                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (avatarImage != null) {
                                                id = R.id.mainNameText;
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = R.id.dateText;
                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (dateText != null) {
                                                        id = R.id.mainIconImage;
                                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (iconImage != null) {
                                                            id = R.id.toolBar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null.
                                                                return new MainScreenBinding(rootView, appBar, contentLayout, bodyText, logoImage, coordinator, titleText, headerLayout, itemList, footerLayout, avatarImage, nameText, dateText, iconImage, toolbar);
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
        // Joins a fixed prefix with the full resource name of the id that failed, looked up
        // through rootView's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the message "parent"; the @NonNull annotation is not enforced at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views directly under parent and binds parent itself, so children
        // it already had are searched as well.
        inflater.inflate(R.layout.ui_main_screen, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the parent passed to inflate, or the view passed to bind.
        return rootView;
    }
}
