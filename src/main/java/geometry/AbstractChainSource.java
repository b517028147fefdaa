package geometry;

/** {@code AbstractChainSource} is the base class for chain sources. */
public abstract class AbstractChainSource implements geometry.ChainSource {
  /** The visitor of this source. */
  public ChainVisitor visitor;

  /**
   * Neither constructor sets visitor, so it stays null until assigned.
   */
  public AbstractChainSource() {}

  /** The argument is not used. */
  public AbstractChainSource(int unused) {}
}
