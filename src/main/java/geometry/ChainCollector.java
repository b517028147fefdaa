package geometry;

import java.util.Collection;

/**
 * {@code ChainCollector} a {@link ChainSource} specialization, which collects chains from another
 * source and sweeps them.
 *
 * @see ChainSweeper
 * @see ChainSourceBuilder
 */
public final class ChainCollector implements ChainSource {
  /** The chain source to which this collector delegates. */
  public final ChainSource source;

  /** The chains collected from the source. */
  public Collection<PointChain> chains;

  /**
   * Constructor.
   *
   * @param source to collect chains from.
   */
  public ChainCollector(final ChainSourceBuilder source) {
    this.source = source;
  }

  /** {@inheritDoc} */
  @Override
  public final void collectChains(final Collection<PointChain> chains) {
    // The passed collection goes only to the source. The stored chains come from
    // source.getChains(), and the sweep runs on those.
    source.collectChains(chains);
    this.chains = source.getChains();
    new ChainSweeper(this.chains).sweep();
  }

  /** {@inheritDoc} */
  @Override
  public final Collection<PointChain> getChains() {
    // This is null until collectChains has run.
    return this.chains;
  }
}
