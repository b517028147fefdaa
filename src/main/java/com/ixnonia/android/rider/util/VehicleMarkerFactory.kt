/*
 * Builds Google Maps marker options for vehicles, each with a layered icon tinted from a colour
 * string. createMarkerIcon tints the back layer with the parsed colour and the front layer with
 * its surface colour, then rasterises the whole drawable. The resulting descriptor is cached per
 * colour string, so each distinct string is drawn once. A single LayerDrawable is shared and
 * retinted for every new colour.
 */
package com.ixnonia.android.rider.util

import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class VehicleMarkerFactory @Inject constructor(
        private val colorUtils: ThemeColors,
        drawableUtils: DrawableUtils
) {

    /**
     * One shared drawable is retinted in place, so each bitmap must be taken right after tinting,
     * before the next colour changes it.
     */
    private val layerDrawable = drawableUtils.wrapDrawable(R.drawable.vehicle_marker)
            .build() as LayerDrawable

    /**
     * Keyed by the raw string, so spellings that differ only in case become separate entries.
     * Entries are never evicted.
     */
    private val descriptorCache = mutableMapOf<String, BitmapDescriptor>()

    fun createMarkerOptions(details: VehicleMarkerDetails): MarkerOptions {
        val vehicleMarker = createMarkerIcon(details.color)

        return MarkerOptions()
                .title(details.title)
                .snippet(details.snippet)
                .position(details.position)
                .icon(vehicleMarker)
                .rotation(details.heading)
                .zIndex(DEFAULT_Z_INDEX)
                .anchor(.5f, .5f)
                .flat(true)
    }

    private fun createMarkerIcon(colorString: String): BitmapDescriptor {
        return descriptorCache[colorString]
                ?: layerDrawable.run {
                    val markerBack = findDrawableByLayerId(R.id.vehicleBack)
                    val markerFront = findDrawableByLayerId(R.id.vehicleFront)

                    val backColor = colorUtils.parseColor(colorString)
                    val frontColor = colorUtils.getSurfaceColor(backColor)

                    // let { markerFront } switches the chain from the back layer to the front
                    // layer. The bitmap is then taken from the whole layered drawable.
                    val descriptor = markerBack
                            .apply { setTint(backColor) }
                            .let { markerFront }
                            .apply { this.setTint(frontColor) }
                            .let { layerDrawable.toBitmap() }
                            .let { BitmapDescriptorFactory.fromBitmap(it) }

                    descriptor.let {
                        descriptorCache[colorString] = it
                        it
                    }
                }
    }

    /**
     * Snippet defaults to an empty string. The colour must be parseable by ThemeColors.parseColor.
     */
    data class VehicleMarkerDetails(
            val position: LatLng, val heading: Float, val color: String,
            val title: String, val snippet: String = ""
    )

    companion object {
        const val DEFAULT_Z_INDEX = 2f
    }
}
