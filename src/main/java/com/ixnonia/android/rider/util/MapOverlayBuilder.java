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
    private Za.a_2 geoJsonReader;
    private Za.h_2 geoJsonWriter;
    
    /**
     * Builds polygons that together cover the world's longitudes.
     *
     * @return Three 120-degree-wide polygons spanning the world.
     */
    private List<Pa.A_2> worldPolygons() {
        List<Pa.A_2> world = new ArrayList<Pa.A_2>();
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
    private Pa.A_2 buildPolygon(double start_x, double end_x) {
        Pa.p_2 polyFactory = new Pa.p_2();
        // Vertices are given longitude first and latitude second, and the fifth repeats the first
        // to close the ring. Latitude stops at ±89.
        Pa.u_2 erf = polyFactory.e(
            new Pa.a_2[] {
                new Pa.a_2(start_x, 89),
                new Pa.a_2(end_x,   89),
                new Pa.a_2(end_x,  -89),
                new Pa.a_2(start_x,-89),
                new Pa.a_2(start_x, 89)
            }
        );
        return new Pa.A_2(erf, null, polyFactory);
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
    private Pa.l_2 ensurePolygon(Pa.l_2 maybeLinearRing) {
        Pa.l_2 polygon = maybeLinearRing;
        // Anything not reporting "LinearRing" is returned unchanged. A LinearRing is cast to
        // Pa.t_2 and becomes the only element of a new Pa.w_2.
        if (polygon.G().equals("LinearRing")) {
            Pa.t_2 lineString = (Pa.t_2) polygon;
            Pa.t_2[] lineStrings = {lineString};
            polygon = new Pa.w_2(lineStrings, new Pa.p_2());
        }
        return polygon;
    }
    
    @Inject
    public MapOverlayBuilder(@qualifiers.ApplicationContext Context context,
                             ThemeColors colorHelper,
                             BoundsCalculator boundsCalculator,
                             PathDecoder polylineDecoder,
                             Za.a_2 geoJsonReader,
                             Za.h_2 geoJsonWriter) {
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
        List<Pa.A_2> worldRings = worldPolygons();

        JSONObject inverseBoundary = null;
        // If any step below throws, the partial bands are discarded and the three unclipped world
        // rings are written instead. inverseBoundary then stays null, because it is assigned last.
        try {
            Pa.l_2 area = geoJsonReader.d(boundary);
            for (Pa.A_2 worldRing : worldRings) {
                Pa.l_2 outsideBoundary = worldRing.p(area);
                String polyJson = geoJsonWriter.f(outsideBoundary);
                JSONObject feature = new JSONObject(polyJson);
                worldPolygons.add(feature);
            }

            Pa.l_2 justTheBoundary = ensurePolygon(area.v());
            String boundaryOnlyJson = geoJsonWriter.f(justTheBoundary);
            inverseBoundary = new JSONObject(boundaryOnlyJson);
        } catch (Exception e) {
            // We probably had a problem building the outer boundary so flush
            // whatever we've done up till then and post just the universe polygons.
            try {
                // Cleared because the first loop may already have added some bands before the
                // failure.
                worldPolygons.clear();
                for (Pa.A_2 worldRing : worldRings) {
                    worldPolygons.add(new JSONObject(geoJsonWriter.f(worldRing)));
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
        List<Pa.A_2> worldRings = worldPolygons();

        JSONObject inverseBoundary = null;
        // Same clip-and-fallback flow as boundaryPayload, but applied to the combined area of
        // regions and boundary.
        try {
            Pa.l_2 areaOfEvents = geoJsonReader.d(regions.toString());
            Pa.l_2 areaOfService= geoJsonReader.d(boundary.toString());
            Pa.l_2 areaOfCoverage = areaOfEvents.P(areaOfService);
            // The bounds come from the envelope of the combined area.
            Pa.l_2 envelope = areaOfCoverage.C();
            Pa.a_2[] envelopePoints = envelope.z();
            // An envelope with no points gives the zero bounds.
            bounds = boundsCalculator.boundsOfPoints(envelopePoints);

            for (Pa.A_2 worldRing : worldRings) {
                Pa.l_2 outsideBoundary = worldRing.p(areaOfCoverage);
                String polyJson = geoJsonWriter.f(outsideBoundary);
                JSONObject feature = new JSONObject(polyJson);
                worldPolygons.add(feature);
            }

            Pa.l_2 justTheBoundary = ensurePolygon(areaOfCoverage.v());
            String boundaryOnlyJson = geoJsonWriter.f(justTheBoundary);
            inverseBoundary = new JSONObject(boundaryOnlyJson);
        } catch (Exception e) {
            // We probably had a problem building the outer boundary so flush
            // whatever we've done up till then and post just the universe polygons.
            try {
                worldPolygons.clear();
                for (Pa.A_2 worldRing : worldRings) {
                    worldPolygons.add(new JSONObject(geoJsonWriter.f(worldRing)));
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
            Pa.l_2 poly = geoJsonReader.d(geoJson);
            if (poly.K()) return false;
            // The point is built longitude first, like the ring vertices in buildPolygon.
            Pa.a_2 pt = new Pa.a_2(point.longitude, point.latitude);
            Pa.l_2 test = new Pa.p_2().h(pt);
            return poly.l(test);
        } catch (Exception ignored) {
            return false;
        }
    }

    /** Evaluates whether the location is outside the combined area of regions and boundary. **/
    public boolean isOutsideAtLocation(L8.a_2 location,
                                       JSONObject regions,
                                       JSONObject boundary) {
        return isOutside(location.i(), regions, boundary);
    }

    /**
     * Evaluates whether the point is outside the combined area of regions and boundary.
     * Returns false when that area is empty or can't be evaluated.
     **/
    public boolean isOutside(LatLng point, JSONObject regionsJson, JSONObject boundaryJson) {
        boolean withinSector;
        try {
            Pa.l_2 area = geoJsonReader.d(regionsJson.toString());
            Pa.l_2 boundary = geoJsonReader.d(boundaryJson.toString());
            Pa.l_2 areaOfCoverage = area.P(boundary);
            if (areaOfCoverage.K()) return false;
            Pa.a_2 pt = new Pa.a_2(point.longitude, point.latitude);
            Pa.l_2 test = new Pa.p_2().h(pt);
            withinSector = areaOfCoverage.l(test);
        } catch (Exception ignored) {
            return false;
        }
        // Outside means not contained. A failure, or K() returning true, gives false before this
        // line is reached.
        return !withinSector;
    }

}
