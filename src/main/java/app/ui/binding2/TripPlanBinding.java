/*
 * Binds the trip plan layout's views, among them several custom trip planner views and a compass
 * view, to typed fields. inflate places the layout's views directly into a required parent and
 * binds that parent, so the parent is the root. bind resolves nine children in a fixed order and
 * returns the binding only if all are present. Otherwise it throws NullPointerException, naming
 * the first missing child by resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnonia.android.rider.R;
import com.ixnonia.android.rider.tripplanner.intrip.LegInstructionView;
import com.ixnonia.android.rider.tripplanner.intrip.ResizingViewPager;
import com.ixnonia.android.rider.views.WaypointCompassView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripPlanBinding implements ViewBinding {
  private final View rootView;

  public final WaypointCompassView compass;

  public final FloatingActionButton fab;

  public final ImageButton firstButton;

  public final View firstDivider;

  public final LegInstructionView legInstruction;

  public final ImageButton secondButton;

  public final View secondDivider;

  public final Button confirmButton;

  public final ResizingViewPager viewPager;

  /**
   * The constructor takes legInstruction before firstButton, unlike the field order, so a call
   * must follow the parameter list rather than the declarations. It is private, so only bind calls
   * it.
   */
  private TripPlanBinding(View rootView, WaypointCompassView compass, FloatingActionButton fab,
      LegInstructionView legInstruction, ImageButton firstButton, View firstDivider,
      ImageButton secondButton, View secondDivider, Button confirmButton, ResizingViewPager viewPager
      ) {
    this.rootView = rootView;
    this.compass = compass;
    this.fab = fab;
    this.firstButton = firstButton;
    this.firstDivider = firstDivider;
    this.legInstruction = legInstruction;
    this.secondButton = secondButton;
    this.secondDivider = secondDivider;
    this.confirmButton = confirmButton;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TripPlanBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break leaves id on the child just tried. If everything through
    // leg_instruction_close_button_divider resolves but test_button_next_leg is absent, the
    // message names test_button_next_leg and the later children are never checked.
    missingId: {
      id = R.id.compass;
      WaypointCompassView compass = (WaypointCompassView) ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.leg_instruction;
      LegInstructionView legInstruction = (LegInstructionView) ViewBindings.findChildViewById(rootView, id);
      if (legInstruction == null) {
        break missingId;
      }

      id = R.id.leg_instruction_close_button;
      // firstButton holds the leg instruction close button, and secondButton, further down, holds
      // the next-leg button. Each divider field is bound from the id that follows its button.
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.leg_instruction_close_button_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.test_button_next_leg;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.test_button_next_leg_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.trip_details_confirm_button;
      // Typed as Button, so a view of another type with this id fails the cast with
      // ClassCastException before the null check is reached.
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ResizingViewPager viewPager = (ResizingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TripPlanBinding(rootView, compass, fab, legInstruction, firstButton, firstDivider,
          secondButton, secondDivider, confirmButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripPlanBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Null is rejected with the message "parent", since the inflated views go into the parent and
    // the parent is what bind searches and getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.trip_plan, parent);
    return bind(parent);
  }
}
