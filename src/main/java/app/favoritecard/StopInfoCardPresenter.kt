/*
 * Adapts a StopInfoPresenter to the base presenter lifecycle of a card list. Streams start on
 * attach, after the base attach, and stop on detach, before the base detach. Binding the view only
 * forwards the card view to the inner presenter.
 */
package app.favoritecard

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter
import io.reactivex.rxjava3.disposables.Disposable

class StopInfoCardPresenter(
    model: StopInfoCardModel,
    private val stopInfoContainerPresenter: StopInfoPresenter
) :
    BasePresenter<StopInfoCardModel, StopInfoCardViewHolder>(model) {
    companion object {
        const val VIEW_TYPE = 3
    }

    override val viewType: Int
        get() = VIEW_TYPE


    override fun attach() {
        super.attach()
        stopInfoContainerPresenter.subscribeToStreams()
    }

    override fun detach() {
        stopInfoContainerPresenter.dispose()
        super.detach()
    }

    /**
     * Returns null because the inner presenter owns its subscriptions, which detach ends.
     */
    override fun createDisposable(view: StopInfoCardViewHolder): Disposable? {
        stopInfoContainerPresenter.bindCardView(view.cardView)
        return null
    }
}
