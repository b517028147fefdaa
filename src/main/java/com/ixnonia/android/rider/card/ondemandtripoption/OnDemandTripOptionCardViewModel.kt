package com.ixnonia.android.rider.card.ondemandtripoption

/**
 * Finished strings and color ints for one card, filled once by the model.
 */
data class OnDemandTripOptionCardViewModel(
  var eta: String,
  var fare: String,
  var pickupEstimate: String,
  var serviceCheetoTitle: String,
  var contentDescription: String,
  var serviceCheetoColor: Int,
  var serviceCheetoIconColor: Int,
  var serviceCheetoTitleColor: Int
)
