/*
 * Passes each list of voter info marker options to the view's setVoterInfoMarkerOptions unchanged.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class VoterInfoMarkersConsumer(private val view: RoutesView) : Consumer<List<VoteMarkerOptions>> {
    override fun accept(markers: List<VoteMarkerOptions>){
        view.setVoterInfoMarkerOptions(markers)
    }
}
