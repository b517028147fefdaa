/*
 * Binds a ConstraintLayout screen holding an included toolbar layout, exposed as a nested
 * ToolbarBinding, and a custom web view. inflate creates the root unattached, adds it to the
 * parent when asked and calls bind. bind finds the banner, binds it as its own layout, then finds
 * the web view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnonia.android.rider.login.AutoPanningWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding banner;

  @NonNull
  public final AutoPanningWebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding banner,
      @NonNull AutoPanningWebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131427415, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id value equals the app bar id in AppBarRecyclerBinding; here the view found is
      // treated as the root of a nested toolbar binding.
      id = 2131230855;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs before the web view lookup, so an exception from the nested bind surfaces before a
      // missing web view can be reported.
      ToolbarBinding binding_banner = ToolbarBinding.bind(banner);

      id = 2131231855;
      AutoPanningWebView webView = (AutoPanningWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, binding_banner, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
