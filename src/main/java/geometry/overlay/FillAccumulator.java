/*
 * A JTS coordinate filter that replaces NaN z values with the value of the grid cell under the
 * point. The grid is computed only when first needed. The filter stops at the first sequence
 * without z values and reports the geometry as unchanged.
 */
package geometry.overlay;

import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;

/**
 * A filter to fill missing z values only.
 * It takes the values from the cells of a grid.
 * 
 *
 */
public class FillAccumulator
    implements CoordinateSequenceFilter
{
  public final MapBounds impl;
  
  public boolean done;
  
  public FillAccumulator(MapBounds impl)
  {
    this.impl = impl;
    done = false;
  }
  
  @Override
  public boolean isGeometryChanged()
  {
    return false;
  }

  @Override
  public void filter(CoordinateSequence coords, int i)
  {
    if (! coords.hasZ()) 
    {
      done = true;
      return;
    }
    double value = coords.getZ(i);
    if (Double.isNaN(value))
    {
      double x = coords.getOrdinate(i, 0);
      double y = coords.getOrdinate(i, 1);

      MapBounds grid = impl;
      if (!grid.computed)
      {
        grid.compute();
      }
      MapBounds.Cell cell = grid.cellAt(x, y, false);
      // When cellAt returns null, the grid's defaultValue is used instead.
      value = cell == null ? grid.defaultValue : cell.value;
      coords.setOrdinate(i, 2, value);
    }
  }

  @Override
  public boolean isDone()
  {
    return done;
  }

}
