/*
 * Reads agency_info.json from the app's assets and decodes it into one AgencyInfo with
 * kotlinx.serialization. The observable is cold: each subscriber starts a fresh read, receives one
 * value, then completion.
 */
package com.ixnonia.android.rider.agencyinfo

import android.content.Context
import com.ixnonia.android.rider.util.readTextAsset
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.serialization.json.Json
import java.lang.ref.WeakReference
import javax.inject.Inject

class AgencyInfoSource @Inject constructor(
  private val contextRef: WeakReference<Context?>
) {

  val agencyInfoObservable: Observable<AgencyInfo> =
    Observable.create { emitter ->
      loadAgencyInfo(emitter)
    }

  private fun loadAgencyInfo(emitter: ObservableEmitter<AgencyInfo>) {

    // The Context is held weakly, so get() can return null; the elvis default is then passed to
    // the decoder.
    val json = contextRef.get()?.assets?.readTextAsset("agency_info.json") ?: ""

    // RxJava's create routes an exception thrown while decoding to the subscriber's onError.
    emitter.onNext(Json.decodeFromString(AgencyInfo.serializer(), json))
    emitter.onComplete()
  }
}
