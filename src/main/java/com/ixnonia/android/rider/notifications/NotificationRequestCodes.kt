/*
 * Groups fixed request-code constants: a base value and the codes 0 and 1.
 */
package com.ixnonia.android.rider.notifications

class NotificationRequestCodes {

    companion object {
        const val REQUEST_CODE_BASE = 823629
        const val REQUEST_CODE_PRIMARY = 0
        const val REQUEST_CODE_SECONDARY = 1
    }
}
