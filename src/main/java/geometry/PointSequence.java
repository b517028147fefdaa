package geometry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import org.locationtech.jts.geom.Coordinate;

/** {@code PointSequence} is a {@link PointChain} that records the nodes found on it. */
public final class PointSequence implements PointChain {
  public final Coordinate[] points;
  public Object data;
  public final SweepNodeIndex nodes;

  public PointSequence(final Coordinate[] points, final Object data) {
    this.points = points;
    this.data = data;
    this.nodes = new SweepNodeIndex();
    this.nodes.s = this;
    this.nodes.nodes = new TreeMap<>();
  }

  @Override
  public Object getData() {
    return data;
  }

  @Override
  public Coordinate[] getPoints() {
    return points;
  }

  @Override
  public Coordinate getPoint(final int i) {
    return points[i];
  }

  @Override
  public int size() {
    return points.length;
  }

  @Override
  public boolean isClosed() {
    return points[0].equals2D(points[points.length - 1]);
  }

  /**
   * Adds the chains between consecutive nodes of this sequence, its end points included, to
   * {@code chains}.
   *
   * @param chains collection receiving the split chains.
   */
  public void addSubChains(final Collection<PointChain> chains) {
    nodes.addNode(0, points[0]);
    nodes.addNode(points.length - 1, points[points.length - 1]);
    SweepNode prev = null;
    for (final SweepNode node : nodes.nodes.keySet()) {
      if (prev != null) chains.add(new PointSequence(nodes.subChain(prev, node), data));
      prev = node;
    }
  }

  /**
   * Returns the chains of all the given sequences split at their nodes.
   *
   * @param sequences the sequences to split.
   * @return the split chains.
   */
  public static List<PointChain> subChains(final Collection<PointChain> sequences) {
    final List<PointChain> chains = new ArrayList<>();
    for (final PointChain seq : sequences) ((PointSequence) seq).addSubChains(chains);
    return chains;
  }
}
