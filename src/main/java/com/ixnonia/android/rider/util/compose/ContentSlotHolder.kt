package com.ixnonia.android.rider.util.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds the default, empty actions slot of [TitledScreen].
 */
object ContentSlotHolder {
    /**
     * One shared empty lambda, so the default actions slot reuses the same instance on every call.
     */
    val content: @Composable RowScope.() -> Unit = {}
}
