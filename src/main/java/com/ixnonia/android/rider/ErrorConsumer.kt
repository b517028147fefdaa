/*
 * Unwraps errors that reach the global RxJava error hook and routes them by type. IOException and
 * InterruptedException are dropped. NullPointerException, IllegalArgumentException and
 * IllegalStateException go to the current thread's uncaught-exception handler. Anything else goes
 * to i_2.a().b and is logged with Timber. RiderApp installs this object through
 * RxJavaPlugins.setErrorHandler.
 */
package com.ixnonia.android.rider

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import j4.i_2
import java.io.IOException
import timber.log.Timber

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handleError(error)
    }

    fun handleError(error: Throwable) {
        var rxError = error
        // Unwrapping lets the type checks below see the real failure, so an UndeliverableException
        // around an IOException is ignored; a wrapper with no cause is checked as itself and falls
        // through to the last branch.
        val undeliverableException = error as? UndeliverableException
        if (undeliverableException != null) {
            val cause = undeliverableException.cause
            if (cause != null) {
                rxError = cause
            }
        }
        if (rxError is IOException || rxError is InterruptedException) {
            // Ignore these exceptions
            return
        }
        if (rxError is NullPointerException || rxError is IllegalArgumentException) {
            // Forward with others to uncaughtExceptionHandler
            val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler ?: return
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), rxError)
            return
        }
        if (rxError is IllegalStateException) {
            // Forward with others to uncaughtExceptionHandler
            val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler ?: return
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), rxError)
            return
        }

        // Other crashes
        i_2.a().b(rxError)
        Timber.e(rxError)
    }
}
