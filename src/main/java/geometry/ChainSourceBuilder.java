package geometry;

import java.util.Collection;

/**
 * {@code ChainSourceBuilder} hands every pair of segments of the chains to its visitor, which
 * adds the nodes it finds to the {@link PointSequence}s; the chains it returns are the sequences
 * split at those nodes.
 */
public final class ChainSourceBuilder extends AbstractChainSource {
  /** The chains passed to {@link #collectChains}. */
  public Collection<PointChain> chains;

  public ChainSourceBuilder(final ChainVisitor visitor) {
    this.visitor = visitor;
  }

  /** {@inheritDoc} */
  @Override
  public final void collectChains(final Collection<PointChain> chains) {
    this.chains = chains;
    for (final PointChain cs0 : chains) {
      for (final PointChain cs1 : chains) {
        for (int i0 = 0; i0 < cs0.size() - 1; i0++) {
          for (int i1 = 0; i1 < cs1.size() - 1; i1++) {
            visitor.visit(cs0, i0, cs1, i1);
          }
        }
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public final Collection<PointChain> getChains() {
    return PointSequence.subChains(chains);
  }
}
