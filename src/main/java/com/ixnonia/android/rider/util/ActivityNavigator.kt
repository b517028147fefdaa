/*
 * Starts the app's screens, outside apps and system settings on behalf of the single Activity
 * handed in at injection, which is held only weakly. Screen launches go through launchActivity or
 * launchActivityForResult, which build an explicit Intent and attach a Bundle whose string keys
 * the receiving activity has to read back under the same names. Each public method packs its
 * arguments into that Bundle, and some also choose between a plain launch and a for-result launch.
 * Outside intents for dialing, email and the store fall back to a Toast when nothing can handle
 * them. Every method does nothing once the activity has been garbage collected.
 */
package com.ixnonia.android.rider.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetail
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity
import com.ixnonia.android.rider.announcements.AnnouncementsActivity
import com.ixnonia.android.rider.dashboard.DashboardActivity
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.feedback.FeedbackActivity
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity
import com.ixnonia.android.rider.login.LoginActivity
import com.ixnonia.android.rider.onboarding.OnboardingActivity
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.rideconfig.RideConfigActivity
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationParams
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupParams
import com.ixnonia.android.rider.ridedetail.RideDetailActivity
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity
import com.ixnonia.android.rider.routedetail.RouteDetailActivity
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
import di.ScreenScope
import model.Route2 as TripPlanData
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenScope
class ActivityNavigator @Inject constructor(activity: Activity) {

    /**
     * Holding the activity weakly means a navigator kept past the screen's lifetime does not pin
     * the activity in memory; every call dereferences it again and skips its work when it is null.
     */
    private val activityRef = WeakReference(activity)

    ///////////////////
    // Functions
    ///////////////////

    private fun startOrToast(intent: Intent, context: Context) {
        // Implicit intents such as dial or mail may have no handling app installed, so the
        // exception is turned into a user-visible message instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_failed_to_launch_activity, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null flags argument leaves the Intent's default flags untouched, and a null bundle adds no
     * extras; the launch starts from the held activity, not from an application context.
     */
    private fun launchActivity(activityClass: Class<out Activity>, flags: Int? = null, bundle: Bundle? = null) {
        activityRef.get()?.let {
            Intent(it, activityClass).apply {
                flags?.let { value -> this.flags = value }
                bundle?.let { data -> putExtras(data) }
            }.also { intent ->
                it.startActivity(intent)
            }
        }
    }

    /**
     * Takes no flags argument, and the result comes back to the held activity under the given
     * requestCode.
     */
    private fun launchActivityForResult(activityClass: Class<out Activity>, requestCode: Int, bundle: Bundle? = null) {
        activityRef.get()?.let {
            Intent(it, activityClass).apply {
                bundle?.let { data -> putExtras(data) }
            }.also { intent ->
                it.startActivityForResult(intent, requestCode)
            }
        }
    }

    //Activity Launching
    fun openOnboarding() { launchActivity(OnboardingActivity::class.java) }
    /**
     * A params object without a request code means no caller waits for a result, so the search
     * screen is started plainly; with one, the same bundle goes through the for-result path.
     */
    fun openPudoSearch(params: PudoSearchParams) {
        val requestCode = params.requestCode
        val bundle = Bundle().apply { putParcelable("pudo_search_params", params) }
        if (requestCode != null) launchActivityForResult(PudoSearchActivity::class.java, requestCode, bundle)
        else launchActivity(PudoSearchActivity::class.java, bundle = bundle)
    }

    fun openRideConfig(info: RideConfigLaunchInfo) {
        launchActivity(RideConfigActivity::class.java, bundle = Bundle().apply {
            putString("key_ondemand_agency_name", info.agencyName)
            putString("key_ondemand_service_id", info.serviceId)
            // The pickup time is optional: when departureTime is null the key is never written, so
            // the ride config screen sees it as absent instead of as zero.
            info.departureTime?.let { putLong("key_requested_pickup_time", it.time) }
            putParcelable("key_pickup_place", info.pickupPlace)
            putParcelable("key_pickup_address", info.pickupAddress)
            putParcelable("key_dropoff_place", info.dropoffPlace)
            putParcelable("key_dropoff_address", info.dropoffAddress)
        })
    }

    /**
     * The request code is taken from the params themselves, so the confirmation result is routed
     * back under whatever code the caller put into them.
     */
    fun openRideConfirmation(params: RideConfirmationParams) {
        launchActivityForResult(
            RideConfirmationActivity::class.java,
            params.requestCode,
            bundle = Bundle().apply {
                putParcelable("ride_confirmation_params", params)
            }
        )
    }

    fun openRideDetail(info: RideDetailLaunchInfo) {
        launchActivity(RideDetailActivity::class.java, bundle = Bundle().apply {
            putParcelable("ride_info", info)
        })
    }

    fun openRideHistory() = launchActivity(RideHistoryActivity::class.java, bundle = null)

    fun openRouteDetail(routeDetailLaunchInfoSuccess: RouteDetailLaunchInfo.Success) {
        launchActivity(RouteDetailActivity::class.java, bundle = Bundle().apply {
            putInt("route_id", routeDetailLaunchInfoSuccess.routeId)
            putParcelable("stop_id_and_name", routeDetailLaunchInfoSuccess.stopIdAndName)
        })
    }

    fun openServiceAnnouncementDetail(serviceAlerts: List<ServiceAnnouncement>) {
        launchActivity(
            ServiceAnnouncementDetailActivity::class.java,
            bundle = Bundle().apply {
                // putParcelableArrayList only accepts an ArrayList, so the incoming List is copied
                // into one first.
                putParcelableArrayList(
                    ServiceAnnouncementDetailActivity.ALERTS_KEY,
                    ArrayList(serviceAlerts)
                )
            }
        )
    }

    fun openTripOptions(destinationName: String, destinationPlaceId: String) {
        launchActivity(TripOptionsActivity::class.java, bundle = Bundle().apply {
            putString("destination_place_name", destinationName)
            putString("destination_place_id", destinationPlaceId)
        })
    }

    fun openUrlInCustomTab(urlAndColor: UrlAndColor) {
        activityRef.get()?.let {
            // The toolbar color is forced fully opaque by OR-ing an alpha byte of 0xFF into the
            // top 8 bits; for example color 0x3366CC becomes 0xFF3366CC. The URL is set as the
            // intent's data before launching.
            val customIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(0xFF shl 24 or urlAndColor.color)
                        .build()
                )
                .build().apply { intent.data = Uri.parse(urlAndColor.url) }

            // Passing startAnimationBundle lets the custom tab use the animations configured on
            // the builder; none are set here, so it may be null.
            ContextCompat.startActivity(
                it,
                customIntent.intent,
                customIntent.startAnimationBundle
            )
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it, without the Toast fallback used by
     * dialPhone and composeEmail.
     */
    fun openUrl(url: String) {
        activityRef.get()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    //Activity closing
    fun finishWithResult(resultCode: Int = Activity.RESULT_OK, bundle: Bundle? = null) {
        // With a bundle, the extras are wrapped in a fresh Intent so the caller's onActivityResult
        // receives them; without one, only the result code is set. The result has to be set before
        // finish to reach the caller.
        activityRef.get()?.also {
            bundle?.let { bundlePassed ->
                val intent = Intent().apply { putExtras(bundlePassed) }
                it.setResult(resultCode, intent)
            } ?: run {
                it.setResult(resultCode)
            }
            it.finish()
        }
    }

    //Anything else
    fun openAccountDetails() = launchActivity(AccountDetailsActivity::class.java)
    fun openAcknowledgements() = launchActivity(AcknowledgementsActivity::class.java)
    fun openAgencyInfo() = launchActivity(AgencyInfoActivity::class.java)
    /**
     * Only the agency's name is passed on, read from agencyRef, not the whole preference object.
     */
    fun openAgencyPreferenceDetail(agencyPreference: AgencyPreference) {
        launchActivity(
            AgencyPreferenceDetailActivity::class.java,
            bundle = Bundle().apply { putString("key_agency_name", agencyPreference.agencyRef.name) }
        )
    }
    fun openAgencyPreferences() = launchActivity(AgencyPreferencesActivity::class.java)
    fun openAnnouncementDetail(announcementDetail: AnnouncementDetail) {
        launchActivity(AnnouncementDetailActivity::class.java, bundle = Bundle().apply {
            putParcelable(AnnouncementDetailActivity.ANNOUNCEMENT_DETAIL_EXTRA, announcementDetail) })
    }
    fun openAnnouncements() = launchActivity(AnnouncementsActivity::class.java)
    /**
     * Like the ride confirmation, the request code travels inside the params object.
     */
    fun openConfirmPickup(params: ConfirmPickupParams) {
        launchActivityForResult(
            ConfirmPickupActivity::class.java,
            params.requestCode,
            bundle = Bundle().apply { putParcelable("pickup_params", params) }
        )
    }

    fun openDashboard(keepAnimation: Boolean = false) {
        // CLEAR_TOP plus SINGLE_TOP brings an existing dashboard forward, drops every activity
        // above it and delivers the intent to that instance instead of creating a second one.
        launchActivity(
            activityClass = DashboardActivity::class.java,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )

        // When keepAnimation is true, overridePendingTransition(0, 0) right after the launch
        // replaces the window transition with none; it has to come after startActivity to take
        // effect.
        if (keepAnimation) {
            activityRef.get()?.apply {
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; the number is placed into a tel: URI unchanged.
     */
    fun dialPhone(phone: String) {
        activityRef.get()?.let { context ->
            startOrToast(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phone")
                ),
                context
            )
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the address is inserted
     * without encoding.
     */
    fun composeEmail(email: String) {
        activityRef.get()?.let { context ->
            startOrToast(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:$email")
                ),
                context
            )
        }
    }

    fun openFeedback() = launchActivity(FeedbackActivity::class.java)

    /**
     * Unlike most launchers here, the request code is a separate argument rather than a field of
     * the params.
     */
    fun openFeedbackSubmission(params: FeedbackParams, requestCode: Int) {
        launchActivityForResult(
            FeedbackSubmissionActivity::class.java,
            requestCode,
            Bundle().apply {
                putParcelable("feedback_submission_params", params)
            }
        )
    }

    /**
     * The plan is split into three parcelables under separate keys rather than passed as one
     * object.
     */
    fun openInTrip(tripPlanData: TripPlanData) {
        launchActivity(
            InTripActivity::class.java,
            bundle = Bundle().apply {
                putParcelable("origin", tripPlanData.origin)
                putParcelable("destination", tripPlanData.destination)
                putParcelable("trip_plan", tripPlanData.tripPlan)
            }
        )
    }

    fun openAppSettings() {
        // The package: URI built from this app's own package name opens the system details page
        // for this app specifically.
        activityRef.get()?.let { context ->
            val uri = Uri.parse("package:${context.packageName}")
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
        }
    }

    fun openLocationSettings() {
        activityRef.get()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * A null agency name is stored as an empty string, so the key is always present; a null
     * requestCode selects a plain launch instead of a for-result one.
     */
    fun openLogin(requestCode: Int? = null, agencyName: String? = null) {
        val bundle = Bundle().apply {
            putString("key_agency_name", agencyName.orEmpty())
        }

        if (requestCode != null) {
            launchActivityForResult(
                LoginActivity::class.java,
                requestCode,
                bundle
            )
        } else {
            launchActivity(
                LoginActivity::class.java,
                bundle = bundle
            )
        }
    }

    ///////////////////
    // Static
    ///////////////////

    companion object {
        /**
         * The market: scheme targets an installed store app, and the https URL is the browser
         * fallback for the same package id.
         */
        private const val appPackage = "com.example.shuttle"
        private const val playStoreUrl = "https://play.google.com/store/apps/details?id=$appPackage"
        private const val marketUrl = "market://details?id=$appPackage"
    }

    fun openPlayStore() {
        activityRef.get()?.apply {
            // Tries the store app first; if no app handles market: URIs, it retries with the web
            // URL, and only when both fail shows the launch error Toast.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(marketUrl)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(playStoreUrl)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        R.string.error_failed_to_launch_activity,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
