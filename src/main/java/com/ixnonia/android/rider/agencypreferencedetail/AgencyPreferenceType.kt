/*
 * Kinds of agency preference a detail row can represent.
 */
package com.ixnonia.android.rider.agencypreferencedetail

enum class AgencyPreferenceType {
   VISIBILITY, ALERTS
}
