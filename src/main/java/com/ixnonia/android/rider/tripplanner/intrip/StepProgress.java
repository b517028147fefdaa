package com.ixnonia.android.rider.tripplanner.intrip;

/**
 * Where the user stands on a step: the bearing toward the nearest path point and the distance, in
 * meters, left along the step's path.
 */
public class StepProgress {
  public float bearing;
  public float remainingDistance;
}
