/*
 * Map camera callback that shows the bottom sheet dialog only once a camera move finishes, so a
 * cancelled move leaves the dialog unshown.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowCallback(private val dialog: BottomSheetDialog) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        dialog.show()
    }

    override fun onCancel() { /* do nothing */ }
}
