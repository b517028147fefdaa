/*
 * Orders nodes placed on a point sequence, first by segment index and then, within one segment,
 * along that segment's direction. SweepNodeIndex gives each node an octant from the vector to the
 * next sequence point, or -1 at the last point, and compareTo uses it to choose axis order and
 * signs.
 */
package geometry;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.util.Assert;

/** {@code SweepNode} is a node in a {@link PointSequence}. */
public final class SweepNode implements Comparable {
  public final Coordinate point;
  public final int index;
  public final int octant;
  public final boolean distinct;

  public SweepNode(final PointSequence seq, final Coordinate point, final int index, final int octant) {
    this.point = new Coordinate(point);
    this.index = index;
    this.octant = octant;
    // True when the node lies away from the sequence point that starts its segment.
    distinct = !point.equals2D(seq.points[index]);
  }

  /** {@inheritDoc} */
  @Override
  public final int compareTo(final Object object) {
    final SweepNode that = (SweepNode) object;
    if (index < that.index) return -1;
    if (index > that.index) return 1;
    if (point.equals2D(that.point)) return 0;
    // A node sitting on its segment's start point sorts before any interior node of that segment.
    if (!this.distinct) return -1;
    if (!that.distinct) return 1;
    if (point.equals2D(that.point)) return 0;

    final int xs, ys;
    {
      final double x0 = point.x, x1 = that.point.x;
      xs = x0 < x1 ? -1 : x0 > x1 ? 1 : 0;
      final double y0 = point.y, y1 = that.point.y;
      ys = y0 < y1 ? -1 : y0 > y1 ? 1 : 0;
    }

    // Octant picks the primary axis and sign so nodes sort in travel direction; e.g. octant 1 with
    // this (1,2), that (1,3) gives xs 0, ys -1, so -1.
    switch (octant) {
      case 0:
        return SignUtil.compareSigns(xs, ys);
      case 1:
        return SignUtil.compareSigns(ys, xs);
      case 2:
        return SignUtil.compareSigns(ys, -xs);
      case 3:
        return SignUtil.compareSigns(-xs, ys);
      case 4:
        return SignUtil.compareSigns(-xs, -ys);
      case 5:
        return SignUtil.compareSigns(-ys, -xs);
      case 6:
        return SignUtil.compareSigns(-ys, xs);
      case 7:
        return SignUtil.compareSigns(xs, -ys);
      default:
        Assert.shouldNeverReachHere("invalid octant value");
    }
    return 0;
  }

  /** {@inheritDoc} */
  @Override
  public final String toString() {
    return index + ":" + point.toString();
  }
}
