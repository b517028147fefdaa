/*
 * Fetches the Firebase messaging token and passes it to the callback only when the fetch succeeds
 * with a non-null token.
 */
package com.ixnonia.android.rider.util

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

class MessagingTokenProvider @Inject constructor() {
    fun fetchToken(func: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            token?.let(func)
        }
    }
}
