// Stands in for Firebase Analytics' `Firebase.analytics` accessor, which is not used from the
// registry here (see README).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
