package geometry.overlay;

import org.locationtech.jts.geom.Envelope;

/**
 * A grid of cells over an extent, each averaging the z values that fall in it.
 *
 */
public class MapBounds
{
	public final Envelope extent;

	public int numCellX;

	public int numCellY;

	public final double cellSizeX;

	public final double cellSizeY;

	public final Cell[][] cells;

	/**
	 * Set when a z value has been added to a cell
	 */
	public boolean hasData;

	/**
	 * Set once compute has run
	 */
	public boolean computed;

	/**
	 * The average of the cell values, for points outside every cell; NaN when no cell has data
	 */
	public double defaultValue = Double.NaN;

	public MapBounds(Envelope extent, int numCellX, int numCellY)
	{
		this.extent = extent;
		this.numCellX = numCellX;
		this.numCellY = numCellY;
		cellSizeX = extent.getWidth() / numCellX;
		cellSizeY = extent.getHeight() / numCellY;
		// A flat extent gets a single cell along that axis.
		if (cellSizeX <= 0.0) this.numCellX = 1;
		if (cellSizeY <= 0.0) this.numCellY = 1;
		cells = new Cell[this.numCellX][this.numCellY];
	}

	/**
	 * Computes the value of every cell and the default value
	 */
	public void compute()
	{
		computed = true;
		int numCells = 0;
		double sum = 0.0;
		for (int i = 0; i < cells.length; i++)
		{
			for (int j = 0; j < cells[i].length; j++)
			{
				Cell cell = cells[i][j];
				if (cell != null)
				{
					cell.value = cell.count > 0 ? cell.sum / cell.count : Double.NaN;
					numCells++;
					sum += cell.value;
				}
			}
		}
		defaultValue = numCells > 0 ? sum / numCells : Double.NaN;
	}

	/**
	 * Returns the cell holding the point; points outside the extent go to the nearest cell.
	 *
	 * @param create whether a missing cell is created
	 * @return the cell, or null if it is missing and create is false
	 */
	public Cell cellAt(double x, double y, boolean create)
	{
		int ix = 0;
		if (numCellX > 1)
		{
			ix = (int) ((x - extent.getMinX()) / cellSizeX);
			ix = Math.max(0, Math.min(ix, numCellX - 1));
		}
		int iy = 0;
		if (numCellY > 1)
		{
			iy = (int) ((y - extent.getMinY()) / cellSizeY);
			iy = Math.max(0, Math.min(iy, numCellY - 1));
		}
		Cell cell = cells[ix][iy];
		if (create && cell == null)
		{
			cell = new Cell();
			cells[ix][iy] = cell;
		}
		return cell;
	}

	/**
	 * One grid cell: the count and sum of its z values, and their average once computed
	 */
	public static class Cell
	{
		public int count;

		public double sum;

		public double value = Double.NaN;
	}
}
