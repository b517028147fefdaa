/*
 * Computes LatLngBounds from corner pairs, coordinate arrays, point lists, encoded paths and
 * polylines, and builds a box around a center by offsetting it a number of meters along each
 * compass axis. The list-based methods feed every point into a LatLngBounds.Builder. Empty input
 * returns BoundsUtils.zeroBounds instead, because the builder needs at least one point. The string
 * variant first expands the path with the injected PathDecoder.
 */
package com.ixnonia.android.rider.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import org.locationtech.jts.geom.Coordinate;

@Singleton
public class BoundsCalculator {

	private PathDecoder parser;
	
    /**
     * Earth radius in meters for the flat-offset conversion: one degree of latitude then spans
     * 6366198 × π/180 ≈ 111,111 m.
     */
    private static final double RADIUS = 6366198;

    /**
     * Arc length over radius gives radians, so 1000 m becomes about 0.009 degrees of latitude.
     */
    private static double metersToLatDegrees(double meters) {
        return Math.toDegrees(meters / RADIUS);
    }

    /**
     * Longitude circles shrink by cos(latitude), so the same distance covers more degrees away
     * from the equator: at 60° latitude, 1000 m is about 0.018 degrees. Near the poles the cosine
     * nears zero and the result grows without bound.
     */
    private static double metersToLngDegrees(double meters, double latitude) {
        return Math.toDegrees(meters / (RADIUS * Math.cos(Math.toRadians(latitude))));
    }

    /**
     * The longitude offset is scaled at the start latitude, not the shifted one. Negative meters
     * move south or west.
     */
    private static LatLng offsetLatLng(LatLng startPoint, double metersNorth, double metersEast) {
        double lngOffset = metersToLngDegrees(metersEast, startPoint.latitude);
        double latOffset = metersToLatDegrees(metersNorth);
        return new LatLng(startPoint.latitude + latOffset, startPoint.longitude + lngOffset);
    }
	
	public LatLngBounds boundsOfCorners(LatLng southwest, LatLng northeast){
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		boundsBuilder.include(southwest);
		boundsBuilder.include(northeast);
		return boundsBuilder.build();
	}
	
	/**
	 * The four points lie radius meters north, east, south and west of center, so the bounds span
	 * twice the radius on each axis. For example, radius 500 at the equator gives about ±0.0045
	 * degrees both ways.
	 */
	public LatLngBounds boundsAround(LatLng center, int radius) {
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		LatLng north = offsetLatLng(center, radius, 0),
			   east =  offsetLatLng(center, 0, radius),
			   south = offsetLatLng(center,-radius, 0),
			   west =  offsetLatLng(center, 0,-radius);
	    boundsBuilder.include(north);
	    boundsBuilder.include(east);
	    boundsBuilder.include(south);
	    boundsBuilder.include(west);
	    return boundsBuilder.build();
	}
	
	public LatLngBounds boundsOfPoints(Coordinate[] points){
		ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
		for (Coordinate pt : points) {
			// The y member is passed as latitude and x as longitude. An empty array ends up as the
			// zero bounds.
			latLngs.add(new LatLng(pt.y, pt.x));
		}
		return boundsOfLatLngs(latLngs);
	}

	public LatLngBounds boundsOfLatLngs(List<LatLng> pts){
		// The early return keeps the builder from being asked to build from no points.
		if (pts.isEmpty()) return BoundsUtils.zeroBounds();
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		for (LatLng pt : pts) {
			boundsBuilder.include(pt);
		}
		return boundsBuilder.build();
	}

	public LatLngBounds boundsOfWkt(String wkt) {
		// The string is expanded into points by the injected PathDecoder and then treated like any
		// point list, including the empty case.
		List<LatLng> pts = parser.decodePath(wkt);
		return boundsOfLatLngs(pts);
	}
	
	/**
	 * Points from every polyline are pooled first, so the bounds cover all lines together. No
	 * polylines, or only empty ones, yield the zero bounds.
	 */
	public LatLngBounds boundsOfPolylines(ArrayList<PolylineOptions> polylineOptions) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		for (PolylineOptions polylineOption : polylineOptions) {
			points.addAll(polylineOption.getPoints());
		}
		
		if (points.isEmpty()) return BoundsUtils.zeroBounds();
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
	    for (LatLng latLng : points) {
	    	boundsBuilder.include(latLng);
	    }
	    return boundsBuilder.build();
	}

    @Inject
    public BoundsCalculator(PathDecoder parser) {
        this.parser = parser;
    }

}
