/*
 * Wraps one GeoJSON layer and that layer's default polygon style. Region, FillStyle and
 * StrokeStyle all write to that same style object, so a color or width change applies to every
 * polygon that uses the default style.
 */
package regions

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import org.json.JSONObject

/**
 * A service region drawn on the map from its GeoJSON. Its polygons take the fill and stroke set
 * through [region]; [add] draws it and [remove] takes it off the map again.
 */
class RegionOverlay(map: GoogleMap, geoJson: JSONObject, markerManager: MarkerManager?) {

    /**
     * The layer is built once per overlay, so add and remove act on the same features each time.
     */
    private val layer = GeoJsonLayer(map, geoJson, markerManager, null, null, null)

    val region = Region(layer.defaultPolygonStyle)

    fun add() {
        layer.addLayerToMap()
    }

    fun remove() {
        layer.removeLayerFromMap()
    }

    class Region internal constructor(style: GeoJsonPolygonStyle) {
        val fillStyle = FillStyle(style)
        val strokeStyle = StrokeStyle(style)
    }

    class FillStyle internal constructor(private val style: GeoJsonPolygonStyle) {
        /**
         * Kept here so update can apply again the last color given to setColor, or the style's
         * initial fill if setColor was never called.
         */
        private var color = style.fillColor

        fun setColor(color: Int) {
            this.color = color
            style.fillColor = color
        }

        /** Applies the fill color again to the polygons already drawn. */
        fun update() {
            style.fillColor = color
        }
    }

    class StrokeStyle internal constructor(private val style: GeoJsonPolygonStyle) {
        fun setColor(color: Int) {
            style.strokeColor = color
        }

        /** [width] in pixels. */
        fun setWidth(width: Int) {
            style.strokeWidth = width.toFloat()
        }
    }
}
