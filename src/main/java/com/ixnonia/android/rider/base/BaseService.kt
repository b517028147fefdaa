/*
 * Runs dependency injection on each service subclass right after the platform creates it.
 */
package com.ixnonia.android.rider.base

import android.app.Service
import injection.Injector

abstract class BaseService : Service() {

    override fun onCreate() {
        super.onCreate()
        Injector.injectService(this)
    }
}
