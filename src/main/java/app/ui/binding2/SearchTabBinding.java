/*
 * Inflates a layout into a given parent and binds the parent as root, exposing a search field, a
 * RecyclerView, a TabLayout and an ImageButton. bind looks these up in a fixed order and throws
 * naming the first ID not found, so every one is required.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton button;

  private SearchTabBinding(@NonNull View rootView, @NonNull EditText searchText,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull ImageButton button) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's views are added to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; bind then searches all of parent's children,
    // including any that were there before this call.
    inflater.inflate(2131427512, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchTabBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID set.
    int id;
    missingId: {
      id = 2131231617;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = 2131231622;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231623;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131231789;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so the parent's type is not checked here.
      return new SearchTabBinding(rootView, searchText, recyclerView, tabLayout, button);
    }
    // id is the ID of the lookup that failed; if searchText and recyclerView are found but
    // tabLayout is not, the message names tabLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
