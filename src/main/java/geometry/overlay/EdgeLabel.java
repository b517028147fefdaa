package geometry.overlay;

/**
 * Labels for an edge in an overlay, relating it to its input geometry.
 * 
 */
public final class EdgeLabel
{
	/**
	 * The index of the input geometry the edge comes from: 0 or 1.
	 */
	public int side;

	/**
	 * The type of geometry element assigned to the edge:
	 * 1 for lines, 2 for ring boundaries.
	 */
	public int type;

	/**
	 * Whether the edge comes from a polygon hole.
	 */
	public boolean inverted;

	/**
	 * For ring edges 1 or -1, taken from the ring orientation; 0 for lines.
	 */
	public int orientation;

	@Override
	public String toString()
	{
		// Argument roles shift: side is the index, type is the side, orientation is the status.
		// Example: side 0, type 2, orientation -1 on a hole prints "A:Bh-1".
		return EdgeStatus.describe(this.side, this.type, this.orientation, this.inverted);
	}
}
