package geometry.overlay;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.Envelope;

import java.util.ArrayList;

/**
 * Splits a line into the runs of its points that lie in or next to an envelope.
 *
 */
public class FeedbackStateSource
{
	public final Envelope envelope;

	/**
	 * The last point outside the envelope, not yet added to a run
	 */
	public Coordinate previous;

	/**
	 * The run being built, or null between runs
	 */
	public CoordinateList section;

	/**
	 * The finished runs, as Coordinate arrays
	 */
	public ArrayList sections;

	public FeedbackStateSource(Envelope envelope)
	{
		this.envelope = envelope;
	}

	/**
	 * Adds a point to the current run, opening it (with the pending outside point first) if
	 * needed. A null point is ignored.
	 */
	public void addPoint(Coordinate p)
	{
		if (p == null) return;
		if (section == null)
		{
			section = new CoordinateList();
		}
		if (previous != null)
		{
			section.add(previous, false);
		}
		previous = null;
		section.add(p, false);
	}
}
