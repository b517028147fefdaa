/*
 * Inflates text_item without attaching it anywhere and binds its LinearLayout root and text view,
 * failing fast when the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixnonia.android.rider.R;

/**
 * Binding for a layout holding a single text view.
 */
public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public TextItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false it only supplies layout parameters, and the
    // caller must add the root to a parent itself.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    int id;
    AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.text_view);
    if (textView == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    return new TextItemBinding((LinearLayout) root, textView);
  }
}
