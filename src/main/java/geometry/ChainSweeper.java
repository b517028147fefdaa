package geometry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.locationtech.jts.noding.BasicSegmentString;
import org.locationtech.jts.noding.FastNodingValidator;

/**
 * {@code ChainSweeper} checks that a collection of chains is correctly noded: no two chains cross
 * or touch except at their end points.
 */
public final class ChainSweeper {
  public final Collection<PointChain> chains;

  public ChainSweeper(final Collection<PointChain> chains) {
    this.chains = chains;
  }

  /**
   * Throws a {@link org.locationtech.jts.geom.TopologyException} when the chains are not noded.
   */
  public void sweep() {
    final List<BasicSegmentString> segments = new ArrayList<>();
    for (final PointChain chain : chains) {
      segments.add(new BasicSegmentString(chain.getPoints(), chain.getData()));
    }
    new FastNodingValidator(segments).checkValid();
  }
}
