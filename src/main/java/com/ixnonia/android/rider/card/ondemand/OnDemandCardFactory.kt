/*
 * Builds one on-demand card presenter per dashboard item, wiring a new card model and contact
 * sheet to the screen's shared navigator, formatter and colour helpers.
 */
package com.ixnonia.android.rider.card.ondemand

import android.content.Context
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandServiceCardItem
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenScope
class OnDemandCardFactory @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val activityLaunchUtils: ActivityNavigator,
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors,
) {

  fun create(
      item: OnDemandServiceCardItem,
  ): OnDemandPresenter {
    val model = OnDemandCardModel(
        details = item.details,
        inServiceStringRes = item.relevancyDescription,
        stringFormatUtils = stringFormatUtils,
        colorUtils = colorUtils,
    )
    // Each card gets its own sheet, so its click streams and cached dialog are not shared with
    // other cards, while all sheets hold the same weak context.
    val agencyContactSheet = AgencyContactSheet(contextRef)
    return OnDemandPresenter(
        model = model,
        activityLaunchUtils = activityLaunchUtils,
        dialogHelper = agencyContactSheet,
    )
  }
}
