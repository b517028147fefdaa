/*
 * Opens each received string through ActivityNavigator.openUrl, with no checking or reformatting
 * before the call.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.functions.Consumer

class VotingLinkUrlConsumer(private val activityLaunchUtils: ActivityNavigator) : Consumer<String> {
    override fun accept(url: String) {
        activityLaunchUtils.openUrl(url)
    }
}
