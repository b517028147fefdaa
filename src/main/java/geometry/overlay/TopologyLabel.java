package geometry.overlay;

/**
 * The topology of an edge for each of two inputs (A and B): the type of the input element, the
 * locations left and right of the edge and on its line, and the hole flag.
 *
 */
public class TopologyLabel {
  /**
   * the type for input A; -1 while the edge is not part of it
   */
  public int typeA = -1;

  public int leftA = -1;

  public int rightA = -1;

  public int lineA = -1;

  public boolean flagA;

  /**
   * the type for input B; -1 while the edge is not part of it
   */
  public int typeB = -1;

  public int leftB = -1;

  public int rightB = -1;

  public int lineB = -1;

  public boolean flagB;
}
