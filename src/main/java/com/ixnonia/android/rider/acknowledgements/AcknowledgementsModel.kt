/*
 * Empty injectable model that gives the acknowledgements screen its BaseModel.
 */
package com.ixnonia.android.rider.acknowledgements

import com.ixnonia.android.rider.base.BaseModel
import javax.inject.Inject

class AcknowledgementsModel @Inject constructor(
) : BaseModel()
