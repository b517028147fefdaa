/*
 * Static helper that sets a MenuItem's accessibility content description, forwarding both
 * arguments unchanged.
 */
package com.ixnonia.android.rider.dashboard;

import android.view.MenuItem;

public final class MenuItemBindings {
  public static void setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
    menuItem.setContentDescription(contentDescription);
  }
}
