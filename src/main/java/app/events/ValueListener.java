/*
 * Callback that receives a point sequence through its single onChange method.
 */
package app.events;

import sequence.PointSequence;

public interface ValueListener {
  void onChange(PointSequence seq);
}
