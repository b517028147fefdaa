/*
 * Wraps Places autocomplete and place lookups, and caches the places it looks up in the
 * recent-search table. autocomplete maps predictions to SearchPlace items with the matched text
 * highlighted. fetchPlace and getPlace turn a fetch response into a GooglePlace and write it to
 * the DAO without waiting for the write. getPlace reads the cache first and calls the API only on
 * a miss. autocomplete and getPlace share sessionToken, and newAutocompleteSession replaces it.
 */
package com.ixnonia.android.rider.util

import android.text.style.ForegroundColorSpan
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.SearchPlace
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao
import com.ixnonia.android.rider.room.entities.RecentSearchPlace
import transit.model.RecentSearchPlaceWithoutTime
import logging.AppLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlacesRepository @Inject constructor(
  private val placesApi: PlacesAutocompleteClient,
  private val recentSearchDao: RecentSearchPlacesDao,
  private val scheduler: Scheduler,
  colorUtils: ThemeColors
) {
  /**
   * Both values come from primary_dark: the span marks matched text in predictions, and the plain
   * color tints their icons.
   */
  private val highlightSpan = ForegroundColorSpan(colorUtils.resolveColor(R.color.primary_dark))
  private val highlightColor = colorUtils.resolveColor(R.color.primary_dark)

  var sessionToken =
    AutocompleteSessionToken.newInstance()

  fun newAutocompleteSession() {
    sessionToken = AutocompleteSessionToken.newInstance()
  }

  fun autocomplete(
    query: String,
    bounds: LatLngBounds?,
    callback: (List<SearchPlace>) -> Unit
  ) {
    placesApi.findPredictions(query, bounds, sessionToken) {
      callback.invoke(it.toSearchPlaces())
    }
  }

  fun fetchPlace(placeId: String): Observable<GooglePlace> {
    return Observable.create<GooglePlace> {
      // Unlike getPlace, this passes no session token, skips the cache, and updates the stored row
      // instead of adding one.
      placesApi.fetchPlace(placeId) { response ->
        val place = response.toGooglePlace()
        if (place != null) {
          recentSearchDao
            .updateRecentPlace(place.toPlaceEntity(placeId))
            .subscribeOn(scheduler)
            .subscribe()
          it.onNext(place)
        } else {
          it.onError(RuntimeException("Failed to map GooglePlace from FetchPlaceResponse"))
        }
        // onComplete follows either onNext or onError, and it is ignored after onError, so at most
        // one place is emitted.
        it.onComplete()
      }
    }.subscribeOn(scheduler)
  }

  fun getPlace(placeId: String): Single<GooglePlace> {
    // getById runs synchronously on the subscribeOn scheduler. A cached row missing its name,
    // address or a coordinate counts as a miss.
    return Single.create<GooglePlace> { emitter ->
      val recentPlace = recentSearchDao.getById(placeId)?.recentToGooglePlace()
      if (recentPlace != null) {
        emitter.onSuccess(recentPlace)
      } else {
        placesApi.fetchPlace(placeId, sessionToken) { response ->
          val place = response.toGooglePlace()
          if (place != null) {
            // The insert runs on its own subscription, and the place is emitted without waiting
            // for it.
            recentSearchDao
              .addRecentPlace(place.toRecentSearchPlace(placeId))
              .subscribeOn(scheduler)
              .subscribe()
            emitter.onSuccess(place)
          } else {
            emitter.onError(RuntimeException("Google Place lookup failed."))
          }
        }
      }
    }.subscribeOn(scheduler)
      .doOnError(PlaceErrorLogger)
  }

  private fun FindAutocompletePredictionsResponse.toSearchPlaces(): List<SearchPlace> {
    return autocompletePredictions.map {
      SearchPlace(
        placeId = it.placeId,
        primaryText = it.getPrimaryText(highlightSpan),
        secondaryText = it.getSecondaryText(highlightSpan),
        iconColor = highlightColor
      )
    }
  }

  private fun FetchPlaceResponse.toGooglePlace(): GooglePlace? {
    val name = place.name
    val address = place.address
    // The country is the short name of the first component typed "country", or null when there is
    // no such component.
    val countryShortName = place.addressComponents
      ?.asList()
      ?.find {
        it.types.contains("country")
      }
      ?.shortName
    val latLng = place.latLng

    // Name, address and coordinates are required, and a missing one yields null, which callers
    // turn into an error.
    return if (
      (name == null) || (address == null) || (latLng == null)
    ) {
      null
    } else {
      GooglePlace(
        name = name,
        address = address,
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        country = countryShortName
      )
    }
  }

  private fun RecentSearchPlace.recentToGooglePlace(): GooglePlace? {
    val name = this.name
    val address = this.address
    val latitude = this.latitude
    val longitude = this.longitude

    return if (
      (name == null) || (address == null) || (latitude == null) || (longitude == null)
    ) {
      null
    } else {
      GooglePlace(
        name = name,
        address = address,
        latitude = latitude.toDouble(),
        longitude = longitude.toDouble(),
        country = country
      )
    }
  }

  private fun GooglePlace.toRecentSearchPlace(placeId: String): RecentSearchPlace {
    // Date() stamps the row with the current time, while toPlaceEntity below carries no time.
    return RecentSearchPlace(
      placeId,
      this.name,
      this.address,
      this.latitude,
      this.longitude,
      this.country,
      Date()
    )
  }

  private fun GooglePlace.toPlaceEntity(placeId: String): RecentSearchPlaceWithoutTime {
    return RecentSearchPlaceWithoutTime(
      placeId,
      this.name,
      this.address,
      this.latitude,
      this.longitude,
      this.country
    )
  }

  private companion object PlaceErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      AppLogger.instance.error("Error getting google place", t)
    }
  }
}
