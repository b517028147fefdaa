/*
 * Holds a RelativeLayout root and three of its views, a progress indicator, a toolbar and a
 * ViewStub, all taken as given by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LoadingLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Once ViewStub.inflate() runs, the stub removes itself from the hierarchy, and this field then
   * points to a detached view.
   */
  @NonNull
  public final ViewStub stubView;

  public LoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull Toolbar toolbar,
      @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
