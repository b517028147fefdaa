/*
 * Turns each AgencyInfoState from AgencyInfoViewModel into the streams the agency info screen
 * reads: a display model built by AgencyInfoFormatter, both link URLs paired with one fixed color,
 * and the raw phone number and email. Every stream derives from the same stateObservable, and
 * connection hands back the Disposable from bindState, leaving its lifetime to the caller.
 */
package com.ixnonia.android.rider.agencyinfo

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class AgencyInfoStreams @Inject constructor(
  private val transformer: AgencyInfoFormatter,
  private val agencyInfoStateSource: AgencyInfoViewModel,
  private val colorUtils: ThemeColors
) {

  /**
   * Each state yields one AgencyInfoViewModel2 with every text and visibility recomputed.
   */
  val stateStream: Observable<AgencyInfoViewModel2> = agencyInfoStateSource.stateObservable
      .map(::buildState)

  val linkOneUrlAndColor: Observable<UrlAndColor> = agencyInfoStateSource.stateObservable
      .mapNonNull(::linkOneUrl)

  val linkTwoUrlAndColor: Observable<UrlAndColor> = agencyInfoStateSource.stateObservable
      .mapNonNull(::linkTwoUrl)

  /**
   * Both extractors give null when agencyInfo or the field itself is null.
   */
  val phoneNumberStream = agencyInfoStateSource.stateObservable.mapNonNull(::extractPhoneNumber)
  val emailStream = agencyInfoStateSource.stateObservable.mapNonNull(::extractEmail)

  fun connection(): Disposable = agencyInfoStateSource.bindState()

  private fun buildState(state: AgencyInfoState): AgencyInfoViewModel2 {

    val descriptionText = transformer.getDescriptionText(state)
    val urlText = transformer.getUrlText(state)
    val urlVisibility = transformer.getUrlVisibility(state)
    val websiteText = transformer.getAgencyName(state)
    val webSiteVisibility = transformer.getWebsiteVisibility(state)
    val phoneNumberText = transformer.getPhoneText(state)
    val phoneNumberVisibility = transformer.getPhoneVisibility(state)
    val emailText = transformer.getTitleText(state)
    val emailLinkText = transformer.getEmailText(state)
    val addressText = transformer.getAddressText(state)
    val addressVisibility = transformer.getAddressVisibility(state)

    // Arguments are positional, so this order must match AgencyInfoViewModel2's parameters;
    // swapping two values of the same type would still compile but show the wrong content.
    return AgencyInfoViewModel2(
        descriptionText,
        urlText,
        urlVisibility,
        websiteText,
        webSiteVisibility,
        phoneNumberText,
        phoneNumberVisibility,
        emailText,
        emailLinkText,
        addressText,
        addressVisibility
    )
  }

  private fun extractEmail(it: AgencyInfoState): String? = it.agencyInfo?.email

  private fun extractPhoneNumber(it: AgencyInfoState): String? =
    it.agencyInfo?.phoneNumber

  /**
   * Gives null when agencyInfo or linkOne is null; otherwise it pairs the link with
   * colorBlackAlpha54, resolved anew for each state.
   */
  private fun linkOneUrl(it: AgencyInfoState): UrlAndColor? =
      it.agencyInfo
          ?.let { agencyInfo ->
            agencyInfo.linkOne
                ?.let {
                  UrlAndColor(it, colorUtils.resolveColor(R.color.colorBlackAlpha54))
                }
          }

  /**
   * Same rule as linkOneUrl, applied to linkTwo with the same color.
   */
  private fun linkTwoUrl(it: AgencyInfoState): UrlAndColor? =
      it.agencyInfo
          ?.let { agencyInfo ->
            agencyInfo.linkTwo
                ?.let {
                  UrlAndColor(it, colorUtils.resolveColor(R.color.colorBlackAlpha54))
                }
          }
}
