package geometry.overlay;

import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;

/**
 * Accumulates the z values of coordinates into the cells of a grid.
 *
 */
public class DensityAccumulator implements CoordinateSequenceFilter
{
	public final MapBounds impl;

	// true until a sequence without z values is met
	public boolean done;

	public DensityAccumulator(MapBounds impl)
	{
		this.impl = impl;
		// isDone returns the inverse, so filtering continues while every sequence has z.
		this.done = true;
	}

	@Override
	public boolean isGeometryChanged()
	{
		return false;
	}

	@Override
	public void filter(CoordinateSequence coords, int i)
	{
		if (!coords.hasZ())
		{
			done = false;
		}
		else
		{
			double value = coords.getOrdinate(i, 2);
			double x = coords.getOrdinate(i, 0);
			double y = coords.getOrdinate(i, 1);
			
			// A NaN z is skipped, and hasData is set only by a real value. The true argument lets
			// cellAt create missing cells.
			if (!Double.isNaN(value))
			{
				impl.hasData = true;
				MapBounds.Cell cell = impl.cellAt(x, y, true);
				cell.count++;
				cell.sum += value;
			}
		}
	}

	@Override
	public boolean isDone()
	{
		return !done;
	}
}
