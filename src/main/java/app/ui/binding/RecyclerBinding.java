/*
 * Inflates recycler_layout, attaches it to the given parent and wraps its LinearLayout root and
 * RecyclerView child; the constructor alone only stores views already found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnonia.android.rider.R;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With attachToRoot false, the returned view is the layout root rather than parent; the next
    // line then attaches it explicitly.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    parent.addView(root);
    RecyclerView recyclerView;
    int id;
    // The id is captured here so the failure message can name the missing view.
    recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.recycler_view);
    // The root is already in parent at this point, so this failure leaves it attached there.
    if (recyclerView == null) {
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    return new RecyclerBinding((LinearLayout) root, recyclerView);
  }
}
