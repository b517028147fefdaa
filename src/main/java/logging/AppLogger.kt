/*
 * Sends messages to android.util.Log under one fixed tag at three levels: debug and d at debug,
 * log at warning, and e and both error forms at error.
 */
package logging

import android.util.Log

/**
 * The app's logger, writing to the Android log under one tag.
 */
object AppLogger {
    private const val TAG = "Rider"

    val instance: AppLogger
        get() = this

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    fun log(message: String, throwable: Throwable) {
        Log.w(TAG, message, throwable)
    }

    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
