package com.ixnonia.android.rider.util

/**
 * Sealed Resource class that can represent a loading, successful, or
 * failed operation, alongside optional data contained by this resource
 */
sealed class Resource<out T: Any>(open val data: T? = null) {
    /**
     * Nothing as the type lets Idle stand for any Resource.
     */
    object Idle: Resource<Nothing>()

    data class Loading<out T: Any>(override val data: T? = null) : Resource<T>(data)

    data class Success<out T: Any>(override val data: T) : Resource<T>(data)

    /**
     * Failure always has null data, and e may be null.
     */
    data class Failure<out T: Any>(val e: Throwable?) : Resource<T>()
}
