/*
 * Represents an edge by its two end coordinates so it can serve as a sorted or hashed key.
 * compareTo orders keys field by field, equals compares the four fields with ==, and toString
 * prints both points with JTS OrdinateFormat.
 */
package geometry.overlay;

import org.locationtech.jts.io.OrdinateFormat;

/**
 * A key for an edge given by two points, ordered by x1, y1, x2 and then y2.
 *
 */
public final class EdgeKey implements Comparable {
  public double x1;

  public double y1;

  public double x2;

  public double y2;

  /**
   * Compares lexicographically: for example (0,0,1,1) sorts before (0,1,0,0), because x1 ties and
   * y1 decides. The unchecked cast throws ClassCastException for a non-EdgeKey argument.
   */
  public int compareTo(Object o) {
    EdgeKey e = (EdgeKey) o;
    if (x1 < e.x1)
      return -1;
    if (x1 > e.x1)
      return 1;
    if (y1 < e.y1)
      return -1;
    if (y1 > e.y1)
      return 1;
    if (x2 < e.x2)
      return -1;
    if (x2 > e.x2)
      return 1;
    if (y2 < e.y2)
      return -1;
    if (y2 > e.y2)
      return 1;
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof EdgeKey))
      return false;
    EdgeKey ek = (EdgeKey) obj;
    return x1 == ek.x1 && y1 == ek.y1 && x2 == ek.x2 && y2 == ek.y2;
  }

  @Override
  public int hashCode() {
    // Uses the 17/37 multiply-and-add scheme over the four coordinates.
    int result = 17;
    result = 37 * result + hash(x1);
    result = 37 * result + hash(y1);
    result = 37 * result + hash(x2);
    result = 37 * result + hash(y2);
    return result;
  }

  private int hash(double value) {
    // Folds the 64 bits of the double into 32 by XOR-ing the high half with the low half.
    long bits = Double.doubleToLongBits(value);
    return (int) (bits ^ (bits >>> 32));
  }

  @Override
  public String toString() {
    String p0 = OrdinateFormat.DEFAULT.format(x1) + " " + OrdinateFormat.DEFAULT.format(y1);
    String p1 = OrdinateFormat.DEFAULT.format(x2) + " " + OrdinateFormat.DEFAULT.format(y2);
    return "EdgeKey(" + p0 + ", " + p1 + ")";
  }
}
