// Part of the local replacement server for the app's servers (see LocalServer): distances, bearings,
// point-in-polygon and the encoded-polyline format the app decodes route and leg shapes from.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

final class Geo {

    private static final double EARTH_RADIUS_M = 6_371_000.0;

    private Geo() {
    }

    /** Great-circle distance in metres between two [lat, lng] points. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Initial bearing from a to b in degrees, 0 = north, clockwise, in [0, 360). */
    static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    static double[] interpolate(double[] a, double[] b, double fraction) {
        return new double[] {a[0] + (b[0] - a[0]) * fraction, a[1] + (b[1] - a[1]) * fraction};
    }

    /** Ray casting over a ring of [lat, lng] vertices. */
    static boolean inside(double[] p, List<double[]> ring) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] vi = ring.get(i);
            double[] vj = ring.get(j);
            if ((vi[0] > p[0]) != (vj[0] > p[0])
                    && p[1] < (vj[1] - vi[1]) * (p[0] - vi[0]) / (vj[0] - vi[0]) + vi[1]) {
                in = !in;
            }
        }
        return in;
    }

    static double[] centroid(List<double[]> points) {
        double lat = 0;
        double lng = 0;
        for (double[] p : points) {
            lat += p[0];
            lng += p[1];
        }
        return new double[] {lat / points.size(), lng / points.size()};
    }

    /** [southLat, westLng, northLat, eastLng] of the points. */
    static double[] bounds(List<double[]> points) {
        double[] b = {90, 180, -90, -180};
        for (double[] p : points) {
            b[0] = Math.min(b[0], p[0]);
            b[1] = Math.min(b[1], p[1]);
            b[2] = Math.max(b[2], p[0]);
            b[3] = Math.max(b[3], p[1]);
        }
        return b;
    }

    static boolean intersects(double[] a, double[] b) {
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }

    static double length(List<double[]> path) {
        double total = 0;
        for (int i = 1; i < path.size(); i++) {
            total += distance(path.get(i - 1), path.get(i));
        }
        return total;
    }

    /** The encoded-polyline form (precision 1e5) of a path of [lat, lng] points. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static List<double[]> decode(String encoded) {
        List<double[]> path = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lng = 0;
        while (index < encoded.length()) {
            long[] r = decodeValue(encoded, index);
            lat += r[0];
            r = decodeValue(encoded, (int) r[1]);
            lng += r[0];
            index = (int) r[1];
            path.add(new double[] {lat / 1e5, lng / 1e5});
        }
        return path;
    }

    private static long[] decodeValue(String s, int index) {
        long result = 0;
        int shift = 0;
        int b;
        do {
            b = s.charAt(index++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        return new long[] {(result & 1) != 0 ? ~(result >> 1) : result >> 1, index};
    }
}
