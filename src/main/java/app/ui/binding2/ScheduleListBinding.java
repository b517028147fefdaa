/*
 * Binds a screen of eighteen views: an included header exposed as a nested HeaderBinding, a
 * recycler list, and rows of texts, icons, dividers, a progress bar and a footer. inflate adds the
 * layout's views directly into the required parent and then binds that parent, so the parent
 * becomes the root. bind can also be called on any view already holding these children. It tries
 * the ids in ascending numeric order, which differs from the field order, and builds the object
 * only when every lookup succeeds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleListBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever parent or view the caller supplies; no cast is done
   * on it.
   */
  @NonNull
  private final View rootView;

  /**
   * Nested binding rather than a view: the header's own children are reached through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView time;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout footer;

  /**
   * The parameters dash, textDelim and iconDelim are stored as divider1, divider2 and divider3;
   * time precedes title here although bind finds title first.
   */
  private ScheduleListBinding(@NonNull View rootView, @NonNull HeaderBinding header,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container, @NonNull TextView time,
      @NonNull View dash, @NonNull ImageView statusIcon, @NonNull ImageView actionIcon,
      @NonNull LinearLayout topRow, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull LinearLayout row, @NonNull TextView text1, @NonNull View textDelim,
      @NonNull TextView text2, @NonNull View iconDelim, @NonNull ProgressBar progress,
      @NonNull ImageView badge, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.container = container;
    this.time = time;
    this.divider1 = dash;
    this.statusIcon = statusIcon;
    this.actionIcon = actionIcon;
    this.topRow = topRow;
    this.title = title;
    this.subtitle = subtitle;
    this.row = row;
    this.text1 = text1;
    this.divider2 = textDelim;
    this.text2 = text2;
    this.divider3 = iconDelim;
    this.progress = progress;
    this.badge = badge;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Mandatory because the layout's views go into this parent and it is then bound as the root; a
    // null parent is reported by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views land inside parent and
    // the returned view is discarded; bind(parent) then finds them there.
    inflater.inflate(2131427478, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduleListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131231325;
      // Found as a plain View and turned into a HeaderBinding below; only the null check happens
      // here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check; an exception from the nested bind propagates directly
      // instead of reaching the missing-id message.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = 2131231338;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231354;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131231355;
      LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = 2131231356;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131231357;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131231358;
      // Divider views are kept as plain View with no cast, so any view type under these ids is
      // accepted.
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = 2131231359;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131231360;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131231361;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131231362;
      LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131231363;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131231365;
      View textDelim = ViewBindings.findChildViewById(rootView, id);
      if (textDelim == null) {
        break missingId;
      }

      id = 2131231366;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131231369;
      View iconDelim = ViewBindings.findChildViewById(rootView, id);
      if (iconDelim == null) {
        break missingId;
      }

      id = 2131231370;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131231385;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131231386;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: time, dash and both icons
      // come before topRow, title and subtitle, and many share a type, so a swap would still
      // compile.
      return new ScheduleListBinding(rootView, binding_header, recyclerView, container, time, dash,
          statusIcon, actionIcon, topRow, title, subtitle, row, text1, textDelim, text2, iconDelim,
          progress, badge, footer);
    }
    // When several views are missing, only the first in ascending-id order is named, so restoring
    // one may expose the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
