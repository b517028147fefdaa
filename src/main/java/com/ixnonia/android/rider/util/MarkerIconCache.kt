/*
 * Renders stop-marker icons for the map and caches them, both as Bitmaps and as Maps
 * BitmapDescriptors. Each cache is a pair of two-level SparseArrays, split by selected state and
 * keyed first by drawable resource and then by the marker's ordinal. A lookup renders a tinted
 * LayerDrawable into an ARGB_8888 bitmap on a miss and reuses the stored entry on a hit.
 * clearCache recycles every cached bitmap and empties all four maps, so bitmaps returned earlier
 * by getBitmapFor cannot be drawn afterwards.
 */
package com.ixnonia.android.rider.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import android.util.SparseArray
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.stopmarkers.StopMarker
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class MarkerIconCache @Inject constructor(
    private val drawableUtils: DrawableUtils
) {
    private val selectedBitmaps = SparseArray<SparseArray<Bitmap>>()
    private val unselectedBitmaps = SparseArray<SparseArray<Bitmap>>()
    private val selectedDescriptors = SparseArray<SparseArray<BitmapDescriptor>>()
    private val unselectedDescriptors = SparseArray<SparseArray<BitmapDescriptor>>()

    /**
     * The resource must inflate to a LayerDrawable with at least two layers, otherwise the cast or
     * getDrawable fails. ordinal and count are passed to setTint, so both are used as color ints.
     * In the selected branch the drawable is always ic_stopmarker_top, whatever drawableRes says,
     * with ordinal tinting layer 0 and count layer 1; unselected markers swap the layers.
     */
    private fun renderMarkerBitmap(ordinal: Int, count: Int, selected: Boolean, drawableRes: Int): Bitmap {
        val drawable: LayerDrawable

        if (selected) {
            drawable = drawableUtils.wrapDrawable(R.drawable.ic_stopmarker_top).build() as LayerDrawable
            drawable.getDrawable(0).setTint(ordinal)
            drawable.getDrawable(1).setTint(count)
        } else {
            drawable = drawableUtils.wrapDrawable(drawableRes).build() as LayerDrawable
            drawable.getDrawable(1).setTint(ordinal)
            drawable.getDrawable(0).setTint(count)
        }

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Bounds must be set to the intrinsic size before drawing, or the layers would draw into
        // empty bounds and leave the bitmap blank.
        drawable.setBounds(0, 0, width, height)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return bitmap
    }

    private fun createMarkerDescriptor(ordinal: Int, count: Int, selected: Boolean, drawableRes: Int): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            renderMarkerBitmap(ordinal, count, selected, drawableRes)
        )

    /**
     * The cache key is the drawable resource plus the ordinal only, so a later marker with the
     * same ordinal but a different count gets the first bitmap. A new inner array is attached to
     * the outer map only when a bitmap is added to it.
     */
    private fun getOrCreateBitmap(item: StopMarker, drawableRes: Int): Bitmap {
        val selected = item.selected
        val ordinal = item.ordinal
        val count = item.count

        val secondaryArray = if(selected) selectedBitmaps else unselectedBitmaps
        var tertiaryArray = secondaryArray.get(drawableRes)

        if (tertiaryArray == null) {
            tertiaryArray = SparseArray()
        }

        val currentBitmap = tertiaryArray.get(ordinal)
        if (currentBitmap == null)  {
            val newBitmap = renderMarkerBitmap(ordinal, count, selected, drawableRes)
            tertiaryArray.put(ordinal, newBitmap)
            secondaryArray.put(drawableRes, tertiaryArray)
            return newBitmap
        }

        return currentBitmap
    }

    // MARKER ICON CACHING

    private fun recycleBitmaps(cache: SparseArray<SparseArray<Bitmap>>) {
        (0 until cache.size()).forEach {
            // Null entries are skipped, and bitmaps already recycled are not recycled twice.
            cache.valueAt(it)?.let { bitmapArray ->
                (0 until bitmapArray.size()).forEach { index ->
                    bitmapArray.valueAt(index)?.let { bitmap ->
                        if (!bitmap.isRecycled) bitmap.recycle()
                    }
                }
            }
        }
    }

    fun clearCache() {
        recycleBitmaps(selectedBitmaps)
        recycleBitmaps(unselectedBitmaps)
        selectedBitmaps.clear()
        unselectedBitmaps.clear()

        // Descriptor maps are only cleared; their descriptors were built by separate renders and
        // hold no reference to the recycled bitmaps.
        selectedDescriptors.clear()
        unselectedDescriptors.clear()
    }

    /**
     * Uses the same resource and ordinal keying as the bitmap cache, so count is ignored on a hit.
     * For example, asking for (3, count A, false) and then (3, count B, false) returns the
     * descriptor rendered for count A.
     */
    fun getOrCreateDescriptor(ordinal: Int, count: Int, selected: Boolean): BitmapDescriptor {
        val map = if(selected) selectedDescriptors else unselectedDescriptors
        val drawableRes = if (selected) R.drawable.ic_stopmarker_top
                          else com.ixnonia.android.rider.sdk.R.drawable.marker_stop_green
        var childArray = map.get(drawableRes)

        if (childArray == null) {
            childArray = SparseArray()
        }

        val currentDescriptor = childArray.get(ordinal)
        if (currentDescriptor == null) {
            val newDescriptor = createMarkerDescriptor(ordinal, count, selected, drawableRes)
            childArray.put(ordinal, newDescriptor)
            map.put(drawableRes, childArray)
            return newDescriptor
        }

        return currentDescriptor
    }

    fun getDescriptorFor(item: StopMarker) = getOrCreateDescriptor(item.ordinal, item.count, item.selected)

    fun getBitmapFor(item: StopMarker): Bitmap {
        val drawable = if (item.selected) R.drawable.ic_stopmarker_top
                       else com.ixnonia.android.rider.sdk.R.drawable.marker_stop_green
        return getOrCreateBitmap(item, drawable)
    }

    ///////////////////
    // Static
    ///////////////////

    companion object {
        private const val MARKER_SIZE = 102
    }
}
