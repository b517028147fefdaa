/*
 * Turns input geometries into labeled EdgeStatus objects and appends them to the shared edges
 * list. collectEdges dispatches on geometry type: it recurses into collections, sends polygon
 * rings to collectRingEdges, and turns lines into one edge or several split runs. Rings not
 * covered by the clip region are clipped in four passes by the snapper. The edges list must be set
 * before use. If snapper or mergeHelper is set, clipRegion must be set too, because the code then
 * calls clipRegion without a null check.
 */
package geometry.overlay;

import org.locationtech.jts.algorithm.Orientation;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateArrays;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collects the edges of geometries for an overlay
 *
 */
public class OverlayBuilder
{
	/**
	 * When null, no geometry is rejected by location.
	 */
	public Envelope clipRegion;

	public RingClipper snapper;

	public FeedbackStateSource mergeHelper;

	/**
	 * Receives one EdgeStatus per collected line, run or ring.
	 */
	public ArrayList edges;

	public boolean[] visited;

	/**
	 * Collects edges from geometry, assigning them the given side
	 * 
	 * @param g
	 *            geometry to collect
	 * @param side
	 *            edge side label
	 */
	public void collectEdges(Geometry g, int side)
	{
		// Null and empty inputs add no edges.
		if (g == null || g.isEmpty()) return;

		// If clip region is available and g envelope
		// is wholly outside it, drop the Geometry
		Envelope env = g.getEnvelopeInternal();
		if (clipRegion != null)
		{
			// This is a quick reject by bounding box: only geometries whose envelope misses the
			// region are dropped, and partial overlaps continue.
			if (clipRegion.disjoint(env)) return;
		}

		if (g instanceof Polygon)
		{
			Polygon poly = (Polygon) g;
			// The shell is passed with isHole false and each interior ring with true; this sets
			// the label's inverted flag and the orientation sign.
			collectRingEdges(poly.getExteriorRing(), false, side);
			for (int i = 0; i < poly.getNumInteriorRing(); i++)
			{
				collectRingEdges(poly.getInteriorRingN(i), true, side);
			}
		}
		else if (g instanceof LineString)
		{
			LineString line = (LineString) g;
			if (!line.isEmpty())
			{
				env = line.getEnvelopeInternal();
				boolean isClipped = clipRegion == null ? true : !clipRegion.disjoint(env);

				if (isClipped)
				{
					// Long lines not covered by the clip region are split
					// into runs of points near the region, one edge per run
					Coordinate[] vert = line.getCoordinateSequence().toCoordinateArray();
					// A line is split only when a splitter is set and the line has more than 20
					// vertices. For example, a 21-point line reaching outside the region is split
					// into runs, while a 20-point line stays one edge.
					if (mergeHelper != null && vert.length > 20)
					{
						Envelope geomEnv = line.getEnvelopeInternal();
						isClipped = !clipRegion.covers(geomEnv);
						if (isClipped)
						{
							Coordinate[] pts = line.getCoordinateSequence().toCoordinateArray();
							FeedbackStateSource splitter = mergeHelper;
							// Resets the run state kept on the shared mergeHelper, so each line
							// starts with no open run and an empty list of sections.
							splitter.previous = null;
							splitter.section = null;
							splitter.sections = new ArrayList<>();
							for (int i = 0; i < pts.length; i++)
							{
								Coordinate pt = pts[i];
								Envelope clipEnv = splitter.envelope;
								// Inside points go to addPoint; the test uses the splitter's own
								// envelope, not clipRegion.
								if (clipEnv.contains(pt))
								{
									splitter.addPoint(pt);
								}
								else
								{
									Coordinate prev = splitter.previous;
									// For an outside point, the segment from the previous outside
									// point decides what happens. If that segment misses the
									// envelope, the open run is closed with the previous point
									// appended. Otherwise both points are added, so the run
									// continues across the crossing.
									if (prev == null ? splitter.section == null : !clipEnv.intersects(prev, pt))
									{
										// the segment misses the clip region: close the current run
										CoordinateList section = splitter.section;
										if (section != null)
										{
											Coordinate last = splitter.previous;
											if (last != null)
											{
												section.add(last, false);
												splitter.previous = null;
											}
											splitter.sections.add(splitter.section.toCoordinateArray());
											splitter.section = null;
										}
									}
									else
									{
										splitter.addPoint(splitter.previous);
										splitter.addPoint(pt);
									}
									// Only outside points are stored as previous; inside points
									// leave it unchanged.
									splitter.previous = pt;
								}
							}
							// close the last run
							CoordinateList section = splitter.section;
							// Closes a run still open at the end of the line, the same way as
							// inside the loop.
							if (section != null)
							{
								Coordinate last = splitter.previous;
								if (last != null)
								{
									section.add(last, false);
									splitter.previous = null;
								}
								splitter.sections.add(splitter.section.toCoordinateArray());
								splitter.section = null;
							}

							ArrayList clipEdges = splitter.sections;
							for (Iterator it = clipEdges.iterator(); it.hasNext();)
							{
								Coordinate[] clipPts = (Coordinate[]) it.next();
								// A run with fewer than two points cannot form an edge and is
								// skipped.
								if (clipPts.length < 2)
									continue;
								EdgeLabel lbl = new EdgeLabel();
								lbl.inverted = false;
								lbl.orientation = 0;
								lbl.side = side;
								// Line edges get type 1, orientation 0 and inverted false.
								lbl.type = 1;
								EdgeStatus edge = new EdgeStatus(clipPts, lbl);
								edges.add(edge);
							}
							// Returns so that a split line is not also added as a single whole
							// edge.
							return;
						}
					}
					// if not split create a single edge
					Coordinate[] pts = CoordinateArrays.removeRepeatedPoints(line.getCoordinateSequence().toCoordinateArray());
					if (pts.length < 2)
						return;

					EdgeLabel lbl = new EdgeLabel();
					lbl.inverted = false;
					lbl.orientation = 0;
					lbl.side = side;
					lbl.type = 1;
					EdgeStatus edge = new EdgeStatus(pts, lbl);
					edges.add(edge);
				}
			}
		}
		else if (g instanceof MultiLineString)
		{
			GeometryCollection lr = (MultiLineString) g;
			for (int j = 0; j < lr.getNumGeometries(); j++)
			{
				collectEdges(lr.getGeometryN(j), side);
			}
		}
		else if (g instanceof MultiPolygon)
		{
			GeometryCollection gc = (MultiPolygon) g;
			for (int i = 0; i < gc.getNumGeometries(); i++)
			{
				Geometry childGeom = gc.getGeometryN(i);
				collectEdges(childGeom, side);
			}
		}

		else if (g instanceof GeometryCollection)
		{
			// This branch comes after the multi-line and multi-polygon tests because those types
			// also extend GeometryCollection.
			GeometryCollection gc = (GeometryCollection) g;

			int dim = g.getDimension();
			for (int i = 0; i < gc.getNumGeometries(); i++)
			{
				Geometry childGeom = gc.getGeometryN(i);
				// Every member must match the collection's dimension. For example, a point next to
				// a polygon throws, because the collection's dimension is 2 and the point's is 0.
				if (childGeom.getDimension() != dim)
					throw new IllegalArgumentException("Overlay input is mixed-dimension");
				collectEdges(childGeom, side);
			}
		}
	}

	/**
	 * Collects the edge of a polygon ring
	 */
	public void collectRingEdges(LinearRing ring, boolean isHole, int side)
	{
		// skip empty rings
		if (ring.isEmpty())
			return;

		// skip rings wholly outside the clip region
		Envelope env = ring.getEnvelopeInternal();
		// Rings whose envelope misses the region are skipped before any points are copied.
		if (clipRegion != null && clipRegion.disjoint(env))
			return;

		Coordinate[] pts = ring.getCoordinateSequence().toCoordinateArray();

		// clip the ring unless the clip region covers it
		Envelope geomEnv = ring.getEnvelopeInternal();
		// Clipping happens only when a snapper is set and the region does not cover the ring;
		// otherwise the ring's points are used with consecutive repeats removed.
		boolean isClipped = snapper != null && !clipRegion.covers(geomEnv);
		if (isClipped)
		{
			RingClipper clipper = snapper;
			// clip in four passes, closing the ring after the last one
			for (int edgeIndex = 0; edgeIndex < 4; edgeIndex++)
			{
				// Each pass keeps the part inside one boundary, indexed 0 to 3, and feeds its
				// output to the next pass; only the last pass closes the ring.
				boolean closeRing = edgeIndex == 3;
				CoordinateList clipped = new CoordinateList();
				// Starting prev at the last point makes the first step test the closing segment
				// from the last point back to the first.
				Coordinate prev = pts[pts.length - 1];
				for (int i = 0; i < pts.length; i++)
				{
					Coordinate pt = pts[i];
					if (clipper.isInside(edgeIndex, pt))
					{
						// Entering the inside adds the crossing point and then the inside point,
						// leaving adds only the crossing point, and staying outside adds nothing.
						// For example, prev outside and pt inside adds two points.
						if (!clipper.isInside(edgeIndex, prev))
						{
							clipped.add(clipper.intersection(prev, pt, edgeIndex), false);
						}
						clipped.add(pt.copy(), false);
					}
					else if (clipper.isInside(edgeIndex, prev))
					{
						clipped.add(clipper.intersection(prev, pt, edgeIndex), false);
					}
					prev = pt;
				}
				// On the last pass, a copy of the first point is appended when the ends differ, so
				// the clipped ring is closed.
				if (closeRing && clipped.size() > 0)
				{
					Coordinate first = clipped.get(0);
					if (!first.equals2D(clipped.get(clipped.size() - 1)))
					{
						clipped.add(first.copy());
					}
				}
				pts = clipped.toCoordinateArray();
				// A pass that leaves no points ends clipping early, and the ring is then dropped
				// by the length check.
				if (pts.length == 0)
					break;
			}
		}
		else
		{
			pts = ring.getCoordinateSequence().toCoordinateArray();
			pts = CoordinateArrays.removeRepeatedPoints(pts);
		}

		// skip rings reduced to fewer than two points
		if (pts.length < 2)
			return;

		// Orientation is read from the unclipped ring and inverted for a shell. So a clockwise
		// shell and a counter-clockwise hole both get 1, and the opposite cases get -1.
		boolean isCCW = Orientation.isCCW(ring.getCoordinateSequence());
		if (!isHole) {
			isCCW = !isCCW;
		}
		int foo = isCCW ? 1 : -1;
		EdgeLabel lbl = new EdgeLabel();
		lbl.side = side;
		lbl.type = 2;
		lbl.orientation = foo;
		lbl.inverted = isHole;
		// The constructor puts the ring values on input A when side is 0 and on input B otherwise,
		// leaving the other input at type -1.
		EdgeStatus e = new EdgeStatus(pts, lbl);
		edges.add(e);
	}
}
