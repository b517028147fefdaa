/*
 * Ties the acknowledgements model, view and navigator together by passing all three straight to
 * BasePresenter2, adding no behavior of its own.
 */
package com.ixnonia.android.rider.acknowledgements

import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import javax.inject.Inject

class AcknowledgementsPresenter @Inject constructor(
  model: AcknowledgementsModel,
  view: AcknowledgementsView,
  activityLaunchUtils: ActivityNavigator
) : BasePresenter2<AcknowledgementsModel, AcknowledgementsView>(model, view, activityLaunchUtils)
