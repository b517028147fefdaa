package com.ixnonia.android.rider.base

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base class to manage an [M] model and [V] view. Listeners for the view entering the attached
 * window are created with [createDisposable] and disposed of on [detach].
 *
 * @param M the type of [BaseModel] the subclass will be associated with
 * @param V the type of [BaseViewHolder] the subclass will be associated with
 */
abstract class BasePresenter<M : BaseModel, V : BaseViewHolder>(
    val model: M,
) : PresenterAdapter.PresenterItem {

    /**
     * @property view the current embedded view
     */
    var view: V? = null

    /**
     * @property disposable the current [Disposable] while the presenter is attached
     *
     * @see [attach]
     * @see [detach]
     * @see [createDisposable]
     */
    var disposable: Disposable? = null

    /**
     * Handler for when the view is entering the attached window.
     */
    override fun attach() {
        // With no view bound, attach does nothing; bind must come before attach, as
        // PresenterAdapter.onBindViewHolder does.
        view?.let {
            disposable = createDisposable(it)
        }
    }

    /**
     * Handler for when the view enters the attached window, which subclasses may override to
     * subscribe to the model.
     *
     * @param view the [V] view associated with the presenter
     *
     * @return the [Disposable] subscribing to the model
     */
    open fun createDisposable(view: V): Disposable? = null

    /**
     * Handler for when the view is entering the unattached window and the presenter should dispose
     * of the [disposable].
     *
     * @see [createDisposable]
     */
    override fun detach() {
        // Resetting to null makes a repeated detach harmless.
        disposable?.dispose()
        disposable = null
    }

    /**
     * Handler for when the view is being destroyed and the model should release any references it
     * is handling.
     */
    override fun destroy() {
        model.clear()
    }

    /**
     * Binds the view (or [viewHolder]) to the presenter when attaching it to a parent `View` and
     * sets its [view] to the provided [V].
     *
     * @param viewHolder [V] a view for the presenter
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        // The cast is unchecked because V is erased, so a holder of the wrong type fails only
        // later, where view is used as V.
        @Suppress("UNCHECKED_CAST")
        view = viewHolder as V
    }

    /**
     * Unbinds the [view] from the [BasePresenter] when the view is being detached from parent
     */
    override fun unbind() {
        view = null
    }
}
