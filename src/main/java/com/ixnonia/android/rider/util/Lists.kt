/*
 * Builds a mutable ArrayList from varargs, callable statically from Java.
 */
package com.ixnonia.android.rider.util

class Lists {
    companion object {
        @JvmStatic
        fun <T> listOf(vararg values: T): List<T> {
            return ArrayList<T>().apply { addAll(values) }
        }
    }
}
