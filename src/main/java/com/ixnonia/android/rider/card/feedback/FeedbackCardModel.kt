package com.ixnonia.android.rider.card.feedback

import com.ixnonia.android.rider.base.BaseModel
import javax.inject.Inject

/**
 * The feedback card shows fixed text, so its model holds no state.
 */
class FeedbackCardModel @Inject constructor() : BaseModel()
