/*
 * Binds the nine required views of the toolbar list layout to typed fields. inflate adds the
 * layout's views directly into the given parent and then binds that parent, so the root is the
 * parent and is typed only as View. bind checks the children in a fixed order and builds the
 * binding only when all exist. Otherwise it throws a NullPointerException that names the first
 * child missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnonia.android.rider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding2 implements ViewBinding {
  /**
   * Typed as View because it is whichever view bind was given, typically the parent from inflate;
   * no cast is applied to it.
   */
  private final View rootView;

  public final AppBarLayout appBar;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final TextView emptyText;

  private ToolbarListBinding2(View rootView, AppBarLayout appBar, TextView firstText,
      TextView secondText, TextView thirdText, Toolbar toolbar, RecyclerView recyclerView,
      LinearLayout layout, ProgressBar progressBar, TextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarListBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Each break leaves id on the view just tried. For example, if the app bar and the three texts
    // resolve but R.id.toolbar does not, the message names the toolbar id. The casts run before
    // the null checks, so a child of the wrong type fails with ClassCastException instead.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.list_third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeeded, so every public field is non-null.
      return new ToolbarListBinding2(rootView, appBar, firstText, secondText, thirdText, toolbar,
          recyclerView, layout, progressBar, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarListBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    // Null is rejected with the message "parent" because the inflated views are placed inside the
    // parent and it is the view passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_list, parent);
    // The parent, not a new root, is what bind searches and what getRoot later returns.
    return bind(parent);
  }
}
