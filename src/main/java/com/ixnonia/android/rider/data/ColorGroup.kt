/*
 * Holds primary, secondary and disabled colour ints, tagged dark or light.
 */
package com.ixnonia.android.rider.data

data class ColorGroup(val primary: Int, val secondary: Int, val disabled: Int, val type: ColorGroupType) {
    enum class ColorGroupType {
        DARK, LIGHT
    }
}
