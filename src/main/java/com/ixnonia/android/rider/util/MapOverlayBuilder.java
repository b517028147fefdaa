package com.ixnonia.android.rider.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixnonia.android.rider.api.ixnonia.response.Leg;
import com.ixnonia.android.rider.api.ixnonia.response.Mode;
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan;
import com.ixnonia.android.rider.data.RegionsAndBounds;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupMapper;

import j4.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;

/**
 * Builds map overlays, markers and leg polylines, and tests points against
 * service areas.
 */
@Singleton
public class MapOverlayBuilder {

    /**
     * Used as the zIndex of every band polygon.
     */
    private static final float ZERO = 0f;

    private Context context;
    private ThemeColors colorHelper;
    private BoundsCalculator boundsCalculator;
    private PathDecoder polylineDecoder;
    private GeoJsonReader geoJsonReader;
    private GeoJsonWriter geoJsonWriter;
    
    /**
     * Builds polygons that together cover the world's longitudes.
     *
     * @return Three 120-degree-wide polygons spanning the world.
     */
    private List<Polygon> worldPolygons() {
        List<Polygon> world = new ArrayList<Polygon>();
        int step = 120; // Earth would fit within 3 x 120-width poly
        for (int i=0;i<3;i++) {
            // The bands run -180..-60, -60..60 and 60..180, so together they cover every longitude
            // exactly once.
            int begin = (i * step) - 180;
            int end = ((i+1) * step) - 180;
            world.add(buildPolygon(begin, end));
        }
        return world;
    }

    /** Builds a Polygon with horizontal extents with an arbitrary vertical span. **/
    private Polygon buildPolygon(double start_x, double end_x) {
        GeometryFactory polyFactory = new GeometryFactory();
        // Vertices are given longitude first and latitude second, and the fifth repeats the first
        // to close the ring. Latitude stops at ±89.
        LinearRing erf = polyFactory.createLinearRing(
            new Coordinate[] {
                new Coordinate(start_x, 89),
                new Coordinate(end_x,   89),
                new Coordinate(end_x,  -89),
                new Coordinate(start_x,-89),
                new Coordinate(start_x, 89)
            }
        );
        return new Polygon(erf, null, polyFactory);
    }

    /**
     * Constructs a latitude/longitude band between two longitudes, filled with
     * the given color resource.
     */
    private PolygonOptions createBandOptions(double start_x, double end_x, int color) {
        // LatLng takes latitude first, the reverse of buildPolygon's order. PolygonOptions closes
        // the shape itself, so four corners are enough.
        List<LatLng> band = Arrays.asList(
                new LatLng(89, start_x),
                new LatLng(89, end_x),
                new LatLng(-89, end_x),
                new LatLng(-89, start_x));
        return buildPolygonOptions(band, color);
    }

    /** Creates our PolygonOptions instance with the given fill color and a transparent stroke. **/
    private PolygonOptions buildPolygonOptions(List<LatLng> latLngs, int color) {
        int backgroundColor = colorHelper.resolveColor(color);
        // The transparent stroke keeps the seams at longitudes -60 and 60 from being drawn between
        // adjacent bands.
        int strokeColor = colorHelper.resolveColor(android.R.color.transparent);
        return new PolygonOptions()
                .addAll(latLngs)
                .zIndex(ZERO)
                .fillColor(backgroundColor)
                .strokeColor(strokeColor);
    }

    /** Wraps a lone LinearRing so it is not written as a bare ring. */
    private Geometry ensurePolygon(Geometry maybeLinearRing) {
        Geometry polygon = maybeLinearRing;
        // Anything not reporting "LinearRing" is returned unchanged. A LinearRing is cast to
        // LineString and becomes the only element of a new MultiLineString.
        if (polygon.getGeometryType().equals("LinearRing")) {
            LineString lineString = (LineString) polygon;
            LineString[] lineStrings = {lineString};
            polygon = new MultiLineString(lineStrings, new GeometryFactory());
        }
        return polygon;
    }
    
    @Inject
    public MapOverlayBuilder(@qualifiers.ApplicationContext Context context,
                             ThemeColors colorHelper,
                             BoundsCalculator boundsCalculator,
                             PathDecoder polylineDecoder,
                             GeoJsonReader geoJsonReader,
                             GeoJsonWriter geoJsonWriter) {
        this.context = context;
        this.colorHelper = colorHelper;
        this.boundsCalculator = boundsCalculator;
        this.polylineDecoder = polylineDecoder;
        this.geoJsonReader = geoJsonReader;
        this.geoJsonWriter = geoJsonWriter;
    }

    /**
     * Builds three 120-degree-wide bands covering the world in the given color.
     */
    public List<PolygonOptions> bandOptions(int bandColor) {
        final List<PolygonOptions> polygonOptions = new ArrayList<PolygonOptions>();
        int step = 120; // Earth would fit within 3 x 120-width poly
        for (int i=0;i<3;i++) {
            // Same split as worldPolygons(): -180..-60, -60..60 and 60..180.
            int begin = (i * step) - 180;
            int end = ((i+1) * step) - 180;
            polygonOptions.add(createBandOptions(begin, end, bandColor));
        }
        return polygonOptions;
    }

    public MarkerOptions markerAt(double lat, double lng) {
        LatLng position = new LatLng(lat, lng);
        return new MarkerOptionsBuilder(context)
                .setPosition(position)
                .setLabelWidth(2131165514)
                .setPaddingHorizontal(2131165411)
                .setPaddingVertical(colorHelper.resolveColor(2131035312))
                .setStyle(0)
                .build();
    }

    /**
     * Builds the dimming layers around a boundary together with the boundary
     * outline.
     *
     * @param boundary GeoJSON of the boundary we're scoping within.
     */
    public ConfirmPickupMapper.DimmingAndStrokeLayers boundaryPayload(String boundary) {
        List<JSONObject> worldPolygons = new ArrayList<JSONObject>();
        List<Polygon> worldRings = worldPolygons();

        JSONObject inverseBoundary = null;
        // If any step below throws, the partial bands are discarded and the three unclipped world
        // rings are written instead. inverseBoundary then stays null, because it is assigned last.
        try {
            Geometry area = geoJsonReader.read(boundary);
            for (Polygon worldRing : worldRings) {
                Geometry outsideBoundary = worldRing.difference(area);
                String polyJson = geoJsonWriter.write(outsideBoundary);
                JSONObject feature = new JSONObject(polyJson);
                worldPolygons.add(feature);
            }

            Geometry justTheBoundary = ensurePolygon(area.getBoundary());
            String boundaryOnlyJson = geoJsonWriter.write(justTheBoundary);
            inverseBoundary = new JSONObject(boundaryOnlyJson);
        } catch (Exception e) {
            // We probably had a problem building the outer boundary so flush
            // whatever we've done up till then and post just the universe polygons.
            try {
                // Cleared because the first loop may already have added some bands before the
                // failure.
                worldPolygons.clear();
                for (Polygon worldRing : worldRings) {
                    worldPolygons.add(new JSONObject(geoJsonWriter.write(worldRing)));
                }
            } catch (Exception fatal) {
                // If writing the plain rings also fails, whatever was added before that failure is
                // returned with a null boundary.
                i_2.a().b(fatal);
            }
        }
        return new ConfirmPickupMapper.DimmingAndStrokeLayers(worldPolygons, inverseBoundary);
    }

    public MapStyleOptions loadMapStyle(int styleId) {
        MapStyleOptions style = null;
        try {
            // Returns null when the raw resource is missing, so callers must handle a null style.
            style = MapStyleOptions.loadRawResourceStyle(context, styleId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return style;
    }

    public MarkerOptions startMarker(TripPlan tripPlan) {
        // The marker sits at the first leg's start. A trip plan with no legs throws
        // ArrayIndexOutOfBoundsException here.
        return new MarkerOptionsBuilder(context)
                .setPosition(tripPlan.getLegs()[0].getStartPosition())
                .setLabelWidth(2131165514)
                .setPaddingHorizontal(2131165449)
                .setPaddingVertical(colorHelper.resolveColor(2131034255))
                .setStyle(0)
                .build();
    }

    /**
     * Combines regions and boundary, and builds the bounds and dimming layers
     * for the resulting area.
     *
     * @param regions JSON FeatureCollection describing the regions
     * @param boundary JSON FeatureCollection describing our dispatch boundary
     */
    public RegionsAndBounds regionsAndBounds(JSONObject regions, JSONObject boundary) {
        List<JSONObject> worldPolygons = new ArrayList<JSONObject>();
        // Stays the zero bounds if anything below throws.
        LatLngBounds bounds = BoundsUtils.zeroBounds();
        List<Polygon> worldRings = worldPolygons();

        JSONObject inverseBoundary = null;
        // Same clip-and-fallback flow as boundaryPayload, but applied to the combined area of
        // regions and boundary.
        try {
            Geometry areaOfEvents = geoJsonReader.read(regions.toString());
            Geometry areaOfService= geoJsonReader.read(boundary.toString());
            Geometry areaOfCoverage = areaOfEvents.union(areaOfService);
            // The bounds come from the envelope of the combined area.
            Geometry envelope = areaOfCoverage.getEnvelope();
            Coordinate[] envelopePoints = envelope.getCoordinates();
            // An envelope with no points gives the zero bounds.
            bounds = boundsCalculator.boundsOfPoints(envelopePoints);

            for (Polygon worldRing : worldRings) {
                Geometry outsideBoundary = worldRing.difference(areaOfCoverage);
                String polyJson = geoJsonWriter.write(outsideBoundary);
                JSONObject feature = new JSONObject(polyJson);
                worldPolygons.add(feature);
            }

            Geometry justTheBoundary = ensurePolygon(areaOfCoverage.getBoundary());
            String boundaryOnlyJson = geoJsonWriter.write(justTheBoundary);
            inverseBoundary = new JSONObject(boundaryOnlyJson);
        } catch (Exception e) {
            // We probably had a problem building the outer boundary so flush
            // whatever we've done up till then and post just the universe polygons.
            try {
                worldPolygons.clear();
                for (Polygon worldRing : worldRings) {
                    worldPolygons.add(new JSONObject(geoJsonWriter.write(worldRing)));
                }
            } catch (Exception fatal) {
                i_2.a().b(fatal);
            }
        }
        return new RegionsAndBounds(regions, boundary, worldPolygons, inverseBoundary, bounds);
    }

    public ArrayList<PolylineOptions> legPolylines(TripPlan tripPlan) {
        ArrayList<PolylineOptions> polylineOptions = new ArrayList<PolylineOptions>();
        Resources r = context.getResources();

        for (Leg leg: tripPlan.getLegs()) {
            // Each leg adds two entries, its line and then its shadow, so the list alternates leg
            // and shadow in leg order.
            PolylineOptions shadowLegPolylineOptions = new PolylineOptions();
            PolylineOptions legPolylineOptions = new PolylineOptions();
            List<LatLng> legPoints = polylineDecoder.decodePath(leg.getShape());
            shadowLegPolylineOptions.addAll(legPoints);
            legPolylineOptions.addAll(legPoints);

            // Modes other than WALKING and TRANSIT keep the PolylineOptions default color, and
            // their shadow is derived from that color.
            if (leg.getMode() == Mode.WALKING) {
                legPolylineOptions.color(colorHelper.resolveColor(2131034151));
            } else if(leg.getMode() == Mode.TRANSIT) {
                int routeColor = colorHelper.resolveColor(2131034931);
                try {
                    routeColor = colorHelper.parseColor(leg.getTransitDetails().getRoute().getColor());
                } catch (Exception e) {
                    // Falls back to the default transit color when the route color
                    // can't be read or parsed.
                }
                legPolylineOptions.color(routeColor);
            }
            legPolylineOptions.width(r.getDimensionPixelSize(2131100498));
            polylineOptions.add(legPolylineOptions);

            // This must follow the color assignment above, because the shadow takes the leg's
            // final color through withAlphaChannel.
            shadowLegPolylineOptions.color(colorHelper.withAlphaChannel(legPolylineOptions.getColor(), r.getInteger(2131296259)));
            shadowLegPolylineOptions.width(r.getDimensionPixelSize(2131100497));
            polylineOptions.add(shadowLegPolylineOptions);
        }
        return polylineOptions;
    }

    public boolean containsPoint(LatLng point, JSONObject shape) {
        // Any parse or geometry failure returns false, meaning not contained. isOutside also
        // returns false on failure, but there false means not outside.
        try {
            String geoJson = shape.toString();
            Geometry poly = geoJsonReader.read(geoJson);
            if (poly.isEmpty()) return false;
            // The point is built longitude first, like the ring vertices in buildPolygon.
            Coordinate pt = new Coordinate(point.longitude, point.latitude);
            Geometry test = new GeometryFactory().createPoint(pt);
            return poly.contains(test);
        } catch (Exception ignored) {
            return false;
        }
    }

    /** Evaluates whether the location is outside the combined area of regions and boundary. **/
    public boolean isOutsideAtLocation(location.GeoLocation location,
                                       JSONObject regions,
                                       JSONObject boundary) {
        return isOutside(location.getLatLng(), regions, boundary);
    }

    /**
     * Evaluates whether the point is outside the combined area of regions and boundary.
     * Returns false when that area is empty or can't be evaluated.
     **/
    public boolean isOutside(LatLng point, JSONObject regionsJson, JSONObject boundaryJson) {
        boolean withinSector;
        try {
            Geometry area = geoJsonReader.read(regionsJson.toString());
            Geometry boundary = geoJsonReader.read(boundaryJson.toString());
            Geometry areaOfCoverage = area.union(boundary);
            if (areaOfCoverage.isEmpty()) return false;
            Coordinate pt = new Coordinate(point.longitude, point.latitude);
            Geometry test = new GeometryFactory().createPoint(pt);
            withinSector = areaOfCoverage.contains(test);
        } catch (Exception ignored) {
            return false;
        }
        // Outside means not contained. A failure, or K() returning true, gives false before this
        // line is reached.
        return !withinSector;
    }

}
