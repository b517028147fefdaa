/*
 * Renders stop markers into Google Maps tiles. getTile finds the latitude/longitude bounds of tile
 * x, y, zoom through TileProjection. A matrix maps those bounds onto a square bitmap. Each marker
 * inside slightly widened bounds is drawn with its cached icon, and the bitmap is PNG-encoded.
 * When no icon is drawn, one shared 16x16 transparent tile is returned instead. markers is set
 * from outside and read at render time, and renderTile is synchronized, so tiles render one at a
 * time.
 */
package com.ixnonia.android.rider.stopmarkers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.ixnonia.android.rider.util.MarkerIconCache
import di.AppContextQualifier
import di.ScreenScope
import java.io.ByteArrayOutputStream
import javax.inject.Inject

@ScreenScope
class StopMarkerTileProvider @Inject constructor (
        @AppContextQualifier context: Context,
        private val stopMarkerIconUtils: MarkerIconCache
) : TileProvider {

    companion object {
        /**
         * At or above this screen density, tiles render at four times TILE_SIZE.
         */
        private const val DEFAULT_DENSITY = 3f
        private const val TILE_SIZE = 256
    }

    private val tileSize = TILE_SIZE
    /**
     * Built once and reused for every tile with nothing drawn.
     */
    private val emptyTile = createEmptyTile()
    private val bitmapSize: Int
    var markers = emptyList<StopMarker>()

    init {
        val density = context.resources.displayMetrics.density
        // For example, density 2.0 gives 512 px, while density 3.0 or higher gives 1024 px.
        bitmapSize = if (density >= DEFAULT_DENSITY) {
            tileSize * 4
        } else {
            (tileSize * density).toInt()
        }
    }

    private fun createEmptyTile(): Tile {
        val width = 16
        val height = 16
        val stream = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .also {
                Canvas(it).drawARGB(0, 0, 0, 0)
            }.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Tile(width, height, stream.toByteArray())
    }

    @Synchronized
    private fun renderTile(x: Int, y: Int, zoom: Int): Tile {
        val tileBounds = tileBounds(x, y, zoom)
        val rectRaw = toRectF(tileBounds)
        val rectScaled = RectF(0f, 0f, bitmapSize.toFloat(), bitmapSize.toFloat())
        // With FILL, each axis scales separately: longitude maps to x and latitude to y. South
        // starts at y = 0, which the canvas flip below turns upright.
        val renderMatrix = Matrix().also { it.setRectToRect(rectRaw, rectScaled, Matrix.ScaleToFit.FILL) }

        fun drawMarkers(canvas: Canvas, markers: List<StopMarker>): Boolean {
            // Widening by 12% on each side lets icons centred just outside the tile still draw the
            // part that overlaps it. A 1-degree span grows by 0.12 degrees on each edge.
            val expandedBounds = tileBounds.expand(0.12f)
            var wasAnyItemDrawn = false
            val reusableMatrixArray = FloatArray(2)
            for (marker in markers) {
                if (expandedBounds.contains(marker.position)) {
                    val wasItemDrawn = drawMarker(canvas, renderMatrix, marker, reusableMatrixArray)
                    if (wasItemDrawn && !wasAnyItemDrawn) {
                        wasAnyItemDrawn = true
                    }
                }
            }
            return wasAnyItemDrawn
        }

        // drawing looks upside down with the default map projection, so invert
        val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        return Canvas(bitmap).apply {
            // Scaling y by -1 and then shifting by -height places higher latitudes at the top of
            // the bitmap.
            scale(1f, -1f)
            translate(0f, -bitmap.height.toFloat())
        }.let {
            // A tile whose markers all lacked icons is also returned as the empty tile.
            if (drawMarkers(it, markers)) {
                bitmapToTile(bitmap)
            } else {
                emptyTile
            }
        }
    }

    /**
     * Returns false only when the icon cache has no bitmap for the marker.
     */
    private fun drawMarker(canvas: Canvas, matrix: Matrix, marker: StopMarker, reusableMatrixArray: FloatArray): Boolean {
        // map the marker position onto the tile bitmap
        with(reusableMatrixArray) {
            this[0] = marker.position.longitude.toFloat()
            this[1] = marker.position.latitude.toFloat()
        }
        // After mapPoints, the array holds the marker's pixel x and y on the tile bitmap.
        matrix.mapPoints(reusableMatrixArray)
        // if no icon found, skip marker
        val markerBitmap = stopMarkerIconUtils.getBitmapFor(marker) ?: return false
        // draw marker centered on latlng
        Matrix().also {
            // The 180-degree turn about the origin places the bitmap at negative x and y from the
            // translated point. Adding width*anchorU and height*anchorV therefore puts the anchor
            // on the marker position. With 0.5 anchors, a 40x40 icon spans 20 px on each side.
            val pxFromLeft = markerBitmap.width * marker.anchorU
            val pxFromBottom = markerBitmap.height * marker.anchorV
            it.setTranslate(reusableMatrixArray[0] + pxFromLeft, reusableMatrixArray[1] + pxFromBottom)
        }.also {
            it.preRotate(180f)
            canvas.drawBitmap(markerBitmap, it, null)
        }
        return true
    }

    private fun tileBounds(x: Int, y: Int, zoom: Int): LatLngBounds {
        // Zoom z has 2^z tiles across 360 degrees, so zoom 2 gives 90 degrees per tile.
        val degreesPerTile = 360.0 / (1 shl zoom)
        val projection = TileProjection(degreesPerTile)
        // tileLatitude(y) lies north of tileLatitude(y + 1); at zoom 0 these are about 85.05 and
        // -85.05. The builder orders the corners, so the bounds come out right anyway.
        val sw = LatLng(projection.tileLatitude(y), projection.tileLongitude(x))
        val ne = LatLng(projection.tileLatitude(y + 1), projection.tileLongitude(x + 1))
        return LatLngBounds.Builder().include(sw).include(ne).build()
    }

    private fun LatLngBounds.expand(percent: Float): LatLngBounds {
        // True when the bounds cross the antimeridian. For example, southwest 170 and northeast
        // -170 give a span of 20 degrees.
        val west = northeast.longitude < southwest.longitude
        val latSpan = northeast.latitude - southwest.latitude
        val lngSpan = if (!west) {
            northeast.longitude - southwest.longitude
        } else {
            northeast.longitude + 180 + (180 - southwest.longitude)
        }
        val latBump = latSpan * percent
        val lngBump = lngSpan * percent
        // LatLng clamps latitude to ±90 and wraps longitude back into range, so widened edges past
        // these limits still give valid corners.
        return LatLngBounds(
                LatLng(southwest.latitude - latBump, southwest.longitude - lngBump),
                LatLng(northeast.latitude + latBump, northeast.longitude + lngBump))
    }

    private fun toRectF(bounds: LatLngBounds): RectF {
        val sw = bounds.southwest
        val ne = bounds.northeast
        // left and right are west and east longitudes, and top and bottom are south and north
        // latitudes. This lets setRectToRect send south to y = 0.
        return RectF(sw.longitude.toFloat(), sw.latitude.toFloat(), ne.longitude.toFloat(), ne.latitude.toFloat())
    }

    private fun bitmapToTile(bitmap: Bitmap): Tile {
        ByteArrayOutputStream().let {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            return Tile(bitmap.width, bitmap.height, it.toByteArray())
        }
    }

    fun clearCache() {
        // Later renders fetch icons afresh from the cache.
        stopMarkerIconUtils.clearCache()
    }

    /**
     * Every call returns a tile, either rendered or the shared empty one.
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        return renderTile(x, y, zoom)
    }

    /**
     * Turns tile indices into edge coordinates. Longitude is index*tileDegrees - 180. Latitude
     * applies the inverse Mercator formula to that same value negated, so index 0 is the northern
     * edge.
     */
    class TileProjection(private val tileDegrees: Double) {
        private fun edgeLongitude(index: Int) = index * tileDegrees - 180
        fun tileLatitude(y: Int) = Math.toDegrees(2 *
                Math.atan(Math.exp(Math.toRadians(-edgeLongitude(y)))))-90
        fun tileLongitude(x: Int) = edgeLongitude(x)
    }
}
