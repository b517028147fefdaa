/*
 * Data class holding one nullable value, read back through peekValue; equality compares that
 * value.
 */
package com.ixnonia.android.rider.util

data class Optional<out T : Any?>(
        private val value: T? = null
) {
    fun peekValue(): T? {
        return value
    }
}
