package geometry;

/** {@code ChainVisitor} is called with pairs of chains. */
public interface ChainVisitor {
  /**
   * Called with two chains and an index into each.
   *
   * @param cs0 first chain.
   * @param i0 index in {@code cs0}.
   * @param cs1 second chain.
   * @param i1 index in {@code cs1}.
   */
  void visit(PointChain cs0, int i0, PointChain cs1, int i1);

  /**
   * Return true when no more visits are needed.
   *
   * @return true when no more visits are needed.
   */
  boolean isDone();
}
