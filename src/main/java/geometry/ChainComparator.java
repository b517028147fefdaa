/*
 * Orders coordinate arrays so that a chain and its reverse compare equal: each array picks a
 * reading direction from its ends, then both are compared point by point in those directions.
 */
package geometry;

import org.locationtech.jts.geom.Coordinate;

public final class ChainComparator implements Comparable {
  public final Coordinate[] points;
  public final boolean closed;

  public ChainComparator(final Coordinate[] points) {
    this.points = points;

    // Points are compared pairwise from both ends; the first unequal pair sets the flag.
    boolean closed = true;
    for (var i = 0; i < points.length / 2; i++) {
      final int j = points.length - i - 1;
      final int comp = points[i].compareTo(points[j]);
      if (comp == 0) continue;
      // Example: for (0,0),(1,1),(2,2) the first pair compares -1, so the flag is false and the
      // chain is read from its last point.
      closed = comp == 1;
      break;
    }
    this.closed = closed;
  }

  /** {@inheritDoc} */
  @Override
  public final int compareTo(final Object object) {
    final ChainComparator that = (ChainComparator) object;
    final Coordinate[] pa = that.points;

    // Forward reading steps +1 and stops at length, backward steps -1 and stops at -1.
    final int th = closed ? 1 : -1,
      ti = that.closed ? 1 : -1,
      te = closed ? points.length : -1,
      ue = that.closed ? pa.length : -1;
    int t = closed ? 0 : points.length - 1, u = that.closed ? 0 : pa.length - 1;
    do {
      int comp = points[t].compareTo(pa[u]);
      if (comp != 0) return comp;

      t += th;
      u += ti;
      boolean end0 = t == te, end1 = u == ue;
      // A chain that runs out first sorts before the longer one, and ending together means every
      // point matched.
      if (end0 && !end1) return -1;
      if (!end0 && end1) return 1;
      if (end0 && end1) return 0;
    } while (true);
  }
}
