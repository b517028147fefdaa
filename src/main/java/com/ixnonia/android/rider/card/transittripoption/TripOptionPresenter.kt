/*
 * Presents one trip option card: the precomputed display model is pushed into the view once, then
 * every tap forwards the model's raw trip data to openInTrip. Only the click subscription is
 * returned for disposal.
 */
package com.ixnonia.android.rider.card.transittripoption

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class TripOptionPresenter constructor(
        model: TripOptionModel,
        private val activityLaunchUtils: ActivityNavigator
) : BasePresenter<TripOptionModel, TransitTripOptionViewHolder>(model) {

    override val viewType: Int get() = 1

    override fun createDisposable(view: TransitTripOptionViewHolder): Disposable {
        view.bind(model.displayModel)

        return view.clicks()
                .map { model.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(activityLaunchUtils::openInTrip)
    }
}
