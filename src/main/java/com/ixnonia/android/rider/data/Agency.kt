/*
 * Parcelable data model of a transit agency with contact details, optional map bounds, products
 * and on-demand settings. Gson annotations map JSON key ondemand_settings onto the nested
 * settings, whose fare payment service is an enum.
 */
package com.ixnonia.android.rider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Agency(
  var id: Int,
  var name: String,
  var longName: String,
  var url: String?,
  var phone: String?,
  var email: String?,
  @SerializedName("ondemand_settings") var onDemandSettings: OnDemandSettings?,
  var realtimeAgencyId: Int?,
  var bounds: Bounds?,
  var products: List<String>?,
  val tokenTransitAccountId: String? = null,
  val isPublic: Boolean
) : Parcelable {

  enum class FarePaymentService(val description: String) {
    /**
     * Gson reads the JSON strings stripe and token_transit into these constants; description holds
     * the same string.
     */
    @SerializedName("stripe") STRIPE("stripe"),
    @SerializedName("token_transit") TOKEN_TRANSIT("token_transit")
  }

  @Parcelize
  data class OnDemandSettings(
    var farePaymentService: FarePaymentService? = null
  ) : Parcelable
}
