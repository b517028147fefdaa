package com.ixnonia.android.rider.updatecheck

import api.UpdateApi
import api.UpdateResponse
import com.ixnonia.android.rider.base.BaseModel
import di.ScreenScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Named

@ScreenScope
class UpdateCheckModel @Inject constructor(
  updateApi: UpdateApi,
  @Named("versionCode") versionCode: Int
) : BaseModel() {

  // True when the installed version is older than the minimum version the server requires.
  private class VersionCheckMapper constructor(private val versionCode: Int) :
    Function<UpdateResponse, Boolean> {

    override fun apply(response: UpdateResponse): Boolean {
      // Strict comparison: installed 41 against minimum 42 gives true; 42 against 42 gives false.
      return versionCode < response.versionInfo.minimumVersionCode
    }
  }

  /**
   * Errors never reach subscribers here; any failure of checkVersion turns into false.
   */
  val updateAvailability: Single<Boolean> =
    updateApi.checkVersion()
      .map(VersionCheckMapper(versionCode))
      .onErrorResumeNext(FallbackOnError)

  // A failed check is treated as no update being required.
  private object FallbackOnError : Function<Throwable, SingleSource<out Boolean>> {
    // Returning false sends the user on to the dashboard rather than blocking them.
    override fun apply(it: Throwable): SingleSource<out Boolean> {
      return Single.just(false)
    }
  }
}
