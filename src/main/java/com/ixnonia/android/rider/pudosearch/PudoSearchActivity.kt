package com.ixnonia.android.rider.pudosearch

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import di.ScreenScope
import javax.inject.Inject

/**
 * An Activity that allows the user to search for places and recent locations
 * This feature is referred to as "Pick-up/Drop-off Search"
 */
@ScreenScope
class PudoSearchActivity @Inject constructor() : PresenterActivity() {

    /**
     * The field type is PudoSearchPresenter2, not the PudoSearchPresenter named in the supertype;
     * createPresenter returns this instance.
     */
    @Inject
    lateinit var presenter: PudoSearchPresenter2

    override fun createPresenter(): BasePresenter2<PudoSearchPresenter, PudoSearchView> = presenter

    /**
     * When the extras hold no params under PARAMS_KEY, bindParams is never called.
     */
    override fun handleExtras(extras: Bundle) {
        extras.getParcelable<PudoSearchParams>(PARAMS_KEY)
            ?.let(presenter::bindParams)
    }

    companion object {
        /**
         * Callers must put a PudoSearchParams parcelable under this key.
         */
        const val PARAMS_KEY: String = "pudo_search_params"
    }
}
