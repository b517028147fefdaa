package geometry;

import org.locationtech.jts.geom.Coordinate;

/** {@code PointChain} is a sequence of {@link Coordinate} instances. */
public interface PointChain {
  /**
   * Returns the data associated with this chain.
   *
   * @return the data associated with this chain.
   */
  Object getData();

  /**
   * Returns the points.
   *
   * @return the points.
   */
  Coordinate[] getPoints();

  /**
   * Returns the point at index.
   *
   * @param i index of point.
   * @return the point at index {@code i}.
   */
  Coordinate getPoint(final int i);

  /**
   * Returns the number of points in the chain.
   *
   * @return the number of point in the chain.
   */
  int size();

  /**
   * Returns true if this chain is closed, i.e. forms a loop/ring.
   *
   * @return true if this chain is closed, i.e. forms a loop.
   */
  boolean isClosed();
}
