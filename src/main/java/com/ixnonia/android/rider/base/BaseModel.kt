package com.ixnonia.android.rider.base

/**
 * Handles updating services and handling updates from presenters.
 */
open class BaseModel {

    /**
     * Notifies the model that it is safe to release references to any variables.
     */
    open fun clear() {
    }
}
