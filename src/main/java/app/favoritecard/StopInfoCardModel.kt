/*
 * Empty model type that fills the BaseModel slot for the stop-info card presenter.
 */
package app.favoritecard

import com.ixnonia.android.rider.base.BaseModel

class StopInfoCardModel : BaseModel()
