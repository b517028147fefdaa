package geometry;

import org.locationtech.jts.geom.Coordinate;
import java.util.TreeMap;
import org.locationtech.jts.util.Assert;

/**
 * Object to create and index sweep nodes for a point sequence.
 */
public final class SweepNodeIndex {
  public TreeMap<SweepNode, SweepNode> nodes;
  public PointSequence s;

  public final SweepNode addNode(final int index, final Coordinate point) {
    final int oct;
    // The last point has no following segment, so its octant is -1.
    if (index == s.points.length - 1) oct = -1;
    else {
      final Coordinate point0 = s.points[index];
      final Coordinate point1 = s.points[index + 1];
      if (point0.equals2D(point1)) oct = 0;
      else {
        double x = point1.x - point0.x, y = point1.y - point0.y;
        if (x == 0.0d && y == 0.0d) {
          throw new IllegalArgumentException(
              "Cannot compute the octant for two identical points " + point0);
        }

        if (x == 0.0d && y == 0.0d) {
          throw new IllegalArgumentException("Cannot compute the octant for point ( " + x + ", " + y + " )");
        }

        // The octant comes from the signs of the step and whether |x| >= |y|. A step of (3, -1)
        // gives 7, and (-1, -3) gives 5.
        double ax = Math.abs(x), ay = Math.abs(y);

        if (x >= 0.0d) {
          if (y >= 0.0d) {
            /* x >= 0 && y >= 0 */
            oct = ax >= ay ? 0 : 1;
          } else {
            /* x >= 0 && y < 0 */
            oct = ax >= ay ? 7 : 6;
          }
        } else {
          if (y >= 0.0d) {
            /* x < 0 && y >= 0 */
            oct = ax >= ay ? 3 : 2;
          } else {
            /* x < 0 && y < 0 */
            oct = ax >= ay ? 4 : 5;
          }
        }
      }
    }

    final SweepNode node = new SweepNode(s, point, index, oct);
    // s and nodes must be set before this call. Nodes are keyed by compareTo, so repeated calls
    // for one position return the first node created.
    final SweepNode prev = nodes.get(node);

    if (prev != null) {
      // An equal node already exists; its coordinates must match
      Assert.isTrue(prev.point.equals2D(point), "Found equal nodes with different coordinates");
      return prev;
    }

    nodes.put(node, node);
    return node;
  }

  /**
   * Extracts the points between two nodes as an array whose first point is
   * the start node. The end node is included unless it coincides with the
   * sequence point at its index.
   *
   * @param node node where the extracted array of nodes starts.
   * @param end node where the extracted array ends.
   * @return the extracted array of points.
   */
  public final Coordinate[] subChain(final SweepNode node, final SweepNode end) {
    // The span covers the start node, the sequence points after it up to end.index, and the end
    // node. For indices 3 and 5 that is 4 entries; if the end lies on point 5, it is 3.
    final int len = end.index - node.index + 2;
    final Coordinate ep = end.point, np = node.point;
    // A start and end at the same index always give just the two nodes.
    if (len == 2) return new Coordinate[] {new Coordinate(np), new Coordinate(ep)};

    final Coordinate ap = s.points[end.index];
    final boolean ece = end.distinct || !ep.equals2D(ap);
    final int plen = ece ? len : len - 1;
    final Coordinate[] path = new Coordinate[plen];
    path[0] = new Coordinate(np);
    // Interior entries are the sequence's own point objects; only the two ends are new instances.
    for (int t = 1, e = end.index - node.index; t <= e; t++) path[t] = s.points[node.index + t];
    if (ece) path[plen - 1] = new Coordinate(ep);
    return path;
  }
}
