package geometry.overlay;

import org.locationtech.jts.io.WKTWriter;
import org.locationtech.jts.geom.Coordinate;

/**
 * An edge with a type, a count and a flag for each of two inputs (A and B).
 *
 */
public class EdgeStatus {
  /**
   * Describes the values of an edge for one input
   * 
   * @param index input index, 0 for A and any other for B
   * @param side the type: 1 is shown as L, 2 as B, 3 as C, any other as #
   * @param status the count appended at the end
   * @param inverted for types 2 and 3 shown as h (true) or s (false)
   * @return a status description string
   */
  public static String describe(int index, int side, int status,
      boolean inverted) {
    // Any index other than 0 is reported as B.
    String half = index == 0 ? "A:" : "B:";
    char loc;
    switch (side) {
    case 1:
      loc = 'L';
      break;
    case 2:
      loc = 'B';
      break;
    case 3:
      loc = 'C';
      break;
    default:
      loc = '#';
      break;
    }
    String invStr = "";
    // Only types 2 and 3 carry the h/s flag. Example: describe(0, 2, 3, true) gives "A:Bh3", and
    // describe(1, 1, -1, false) gives "B:L-1".
    if (side == 2 || side == 3) {
      invStr = "" + (inverted ? 'h' : 's');
    }
    return half + loc + invStr + Integer.toString(status);
  }

  /**
   * The vertices of this edge
   */
  public Coordinate[] vertices;

  /**
   * the type for input A
   */
  public int startType;

  /**
   * the count for input A
   */
  public int startIndex;

  /**
   * the flag for input A
   */
  public boolean startFlag;

  /**
   * the type for input B
   */
  public int endType;

  /**
   * the count for input B
   */
  public int endIndex;

  /**
   * the flag for input B
   */
  public boolean endFlag;

  /**
   * Creates an edge from its vertices; the label sets the values of its input, and the other
   * input keeps type -1.
   *
   * @param vertices the vertices of the edge
   * @param label the label of the input the edge comes from
   */
  public EdgeStatus(Coordinate[] vertices, EdgeLabel label) {
    this.vertices = vertices;
    this.startType = -1;
    this.endType = -1;
    if (label.side == 0) {
      startType = label.type;
      startFlag = label.inverted;
      startIndex = label.orientation;
    } else {
      endType = label.type;
      endFlag = label.inverted;
      endIndex = label.orientation;
    }
  }

  /**
   * Sets the label values for the given input
   * 
   * @param es the label to update
   * @param index the input index, 0 for A and any other for B
   * @param side the edge type: -1, 1, or any other for a ring
   * @param status the count; its sign selects the locations of a ring edge
   * @param inverted flag to set
   */
  public static void setStatus(TopologyLabel es, int index, int side, int status,
      boolean inverted) {
    // side -1 maps to type -1 and side 1 to type 1. Any other side maps to type 2 when status is
    // nonzero and to type 3 when it is zero.
    int type = -1;

    switch (side) {
    case -1:
      type = -1;
      break;
    case 1:
      type = 1;
      break;
    default:
      if (status != 0)
        type = 2;
      else
        type = 3;
      break;
    }
    switch (type) {
    case -1:
      // Only the fields of the chosen input change; the other input's fields are left untouched.
      if (index == 0) {
        es.typeA = -1;
      } else {
        es.typeB = -1;
      }
      break;
    case 1:
      if (index == 0) {
        es.typeA = 1;
        es.lineA = -1;
      } else {
        es.typeB = 1;
        es.lineB = -1;
      }
      break;
    case 2:
      int startIndSide = -1;
      // Here status is never zero, so the -1 starting values are always replaced. A positive
      // status gives left 2 and right 0, and a negative status swaps them.
      switch (status > 0 ? 1 : status < 0 ? -1 : 0) {
      case 1:
        startIndSide = 2;
        break;
      case -1:
        startIndSide = 0;
        break;
      }
      int endIndSide = -1;
      switch (status > 0 ? 1 : status < 0 ? -1 : 0) {
      case 1:
        endIndSide = 0;
        break;
      case -1:
        endIndSide = 2;
        break;
      }
      if (index == 0) {
        es.typeA = 2;
        es.flagA = inverted;
        es.leftA = startIndSide;
        es.rightA = endIndSide;
        es.lineA = 0;
      } else {
        es.typeB = 2;
        es.flagB = inverted;
        es.leftB = startIndSide;
        es.rightB = endIndSide;
        es.lineB = 0;
      }
      break;
    case 3:
      // Type 3 sets only the type and flag. Left, right and line keep their earlier values.
      if (index == 0) {
        es.typeA = 3;
        es.flagA = inverted;
      } else {
        es.typeB = 3;
        es.flagB = inverted;
      }
      break;
    }
  }

  /**
   * Tests if the type for the given input is 2 and its flag is not set
   * 
   * @param side input index, 0 for A and any other for B
   * @return true if the type is 2 and the flag is unset
   */
  public boolean isOpenEnd(int side) {
    // Any side other than 0 reads input B.
    if (side == 0) {
      return startType == 2 && !startFlag;
    }
    return endType == 2 && !endFlag;
  }

  @Override
  public String toString() {
    // The vertices of this edge
    Coordinate[] vertices = this.vertices;
    // Needs at least one vertex. A null or empty array throws.
    Coordinate start = vertices[0];
    Coordinate end = vertices[vertices.length - 1];
    // The second vertex is shown only when there are more than two. Example: five vertices print
    // as "first, second .. last".
    String mid = vertices.length > 2 ? ", " + WKTWriter.format(vertices[1]) : "";
    String vertStr = WKTWriter.format(start) + mid + " .. " + WKTWriter.format(end);
    String startStr = describe(0, startType, startIndex, startFlag);
    String endStr = describe(1, endType, endIndex, endFlag);
    return "Edge( " + vertStr + " ) " + startStr + "/" + endStr;
  }
}
