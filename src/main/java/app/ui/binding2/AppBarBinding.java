/*
 * Gives typed access to the app bar's layout, its title, subtitle and count texts, its toolbar,
 * and its back and menu buttons. inflate adds the app_bar layout's views into a parent the caller
 * supplies and then binds that parent, so the parent is the root rather than a new view. bind
 * resolves all seven children before it calls the private constructor, so each public field of a
 * returned instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnonia.android.rider.R;

public final class AppBarBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view given to bind. After inflate it is the caller's parent, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded.
   */
  private AppBarBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull Toolbar toolbar, @NonNull ImageButton backButton, @NonNull ImageButton menuButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form attaches the inflated views to it. That is why parent is
    // required, and why bind then runs on parent rather than on a new root.
    inflater.inflate(R.layout.app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first one missing, report its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // If a view has this id but is of another class, the cast throws ClassCastException instead
      // of the missing-view message.
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      return new AppBarBinding(rootView, appBar, titleText, subtitleText, countText, toolbar,
          backButton, menuButton);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName expands it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
