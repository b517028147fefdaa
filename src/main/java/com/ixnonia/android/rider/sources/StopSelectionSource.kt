/*
 * Publishes the stop chosen on the current screen, and StopIdAndName carries a stop's ids and name
 * through a Parcel. Selections go into a ReplaySubject, so a later observer still receives earlier
 * ones, and consecutive equal values are dropped.
 */
package com.ixnonia.android.rider.sources

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
public class StopSelectionSource @Inject constructor() {

  /**
   * Unbounded replay keeps every selection made in this scope and replays them all to each new
   * subscriber.
   */
  private val stopSubject =
          ReplaySubject.create<StopIdAndName>()

  public val selections = stopSubject
      .distinctUntilChanged()

  public fun selectStop(stopIdAndName: StopIdAndName) = stopSubject
          .onNext(stopIdAndName)

  public data class StopIdAndName(
          val id: Int,
          val rawStopId: Int,
          val name: String
  ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
      // Parcel fields are read back by position, so this order must match createFromParcel.
      dest.writeInt(id)
      dest.writeInt(rawStopId)
      dest.writeString(name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<StopIdAndName> =
              object : Parcelable.Creator<StopIdAndName> {
                override fun createFromParcel(source: Parcel) = StopIdAndName(
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<StopIdAndName?>(size)
              }
    }
  }
}
