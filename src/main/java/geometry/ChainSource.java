package geometry;

import java.util.Collection;

/** {@code ChainSource} computes the nodes of a collection of chains and hands out the noded chains. */
public interface ChainSource {
  /**
   * Computes the nodes of the given chains.
   *
   * @param chains the chains to node.
   */
  void collectChains(Collection<PointChain> chains);

  /**
   * Returns the chains split at their nodes.
   *
   * @return the noded chains.
   */
  Collection<PointChain> getChains();
}
