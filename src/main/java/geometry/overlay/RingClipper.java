package geometry.overlay;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

/**
 * Clips a ring against the four edges of a rectangle, one edge per pass: 0 bottom, 1 right,
 * 2 top, 3 left.
 *
 */
public class RingClipper {
  public final double minX;

  public final double minY;

  public final double maxX;

  public final double maxY;

  public RingClipper(Envelope clipEnv) {
    this.minX = clipEnv.getMinX();
    this.minY = clipEnv.getMinY();
    this.maxX = clipEnv.getMaxX();
    this.maxY = clipEnv.getMaxY();
  }

  /**
   * Tests whether a point lies strictly on the inner side of the given clip edge
   *
   * @param edgeIndex the clip edge: 0 bottom, 1 right, 2 top, any other left
   * @param p the point to test
   * @return true if the point is inside
   */
  public boolean isInside(int edgeIndex, Coordinate p) {
    switch (edgeIndex) {
    case 0:
      return p.y > minY;
    case 1:
      return p.x < maxX;
    case 2:
      return p.y < maxY;
    default:
      return p.x > minX;
    }
  }

  /**
   * Computes where the segment from a to b crosses the line of the given clip edge
   *
   * @param a the start of the segment
   * @param b the end of the segment
   * @param edgeIndex the clip edge: 0 bottom, 1 right, 2 top, any other left
   * @return the intersection point
   */
  public Coordinate intersection(Coordinate a, Coordinate b, int edgeIndex) {
    switch (edgeIndex) {
    case 0:
      return new Coordinate(intersectionX(a, b, minY), minY);
    case 1:
      return new Coordinate(maxX, intersectionY(a, b, maxX));
    case 2:
      return new Coordinate(intersectionX(a, b, maxY), maxY);
    default:
      return new Coordinate(minX, intersectionY(a, b, minX));
    }
  }

  private double intersectionX(Coordinate a, Coordinate b, double y) {
    double m = (b.x - a.x) / (b.y - a.y);
    return a.x + (y - a.y) * m;
  }

  private double intersectionY(Coordinate a, Coordinate b, double x) {
    double m = (b.y - a.y) / (b.x - a.x);
    return a.y + (x - a.x) * m;
  }
}
