/*
 * Inflates a layout into a given parent and binds the parent as root, exposing a LinearLayout, an
 * AppBarLayout, a RecyclerView, a Toolbar and an ImageView. bind looks them up in a fixed order
 * and throws naming the first ID not found, so all five must be present under parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView image;

  private ToolbarListBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull ImageView image) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the views are attached to it and it becomes getRoot().
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this inflate call attaches to parent, bind searches all of parent's children,
    // including any added before this call.
    inflater.inflate(2131427370, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131230852;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131230855;
      // This ID value is the one HeaderRowBinding and ListContainerBinding pass to ToolbarBinding
      // as includedRow; here the view is taken directly as an AppBarLayout.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131231207;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231787;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131231788;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast.
      return new ToolbarListBinding(rootView, linearLayout, appBar, recyclerView, toolbar, image);
    }
    // id holds the failed lookup's ID, for example toolbar's ID when the first three views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
