/*
 * Immutable Parcelable value holding string tags, an integer id tag, hint text and an optional
 * location text and URL, so it can travel in Android bundles.
 */
package com.ixnonia.android.rider.util

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackParams(
    val reportTypeTag: String,
    val agencyTag: String?,
    val agencyIdTag: Int,
    val serviceTag: String?,
    val hintText: String,
    val location: String? = null,
    val locationURL: String? = null
) : Parcelable
