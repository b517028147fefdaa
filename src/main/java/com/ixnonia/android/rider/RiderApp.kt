/*
 * Starts the app process. It points RxAndroid's main-thread scheduler at the main looper, installs
 * ErrorConsumer, builds the Dagger component, injects this object and creates notification
 * channels. Unless isSetupDisabled is true, it then deletes ZoomTables.data once, initializes Maps
 * and RxDogTag, and sets up Firebase Remote Config with defaults read from a bundled XML. It also
 * records analytics user properties. The stop migration and the night-mode default run on every
 * start, so they are not affected by the flag.
 */
package com.ixnonia.android.rider

import app.di.AppModule
import dagger.android.HasAndroidInjector
import Z3.f_2
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import com.ixnonia.android.rider.dagger.components.DaggerRiderComponent
import com.ixnonia.android.rider.notifications.NotificationChannelManager
import com.ixnonia.android.rider.notifications.NotificationDisplay
import com.ixnonia.android.rider.room.FavoritedStopsMigrator
import com.ixnonia.android.rider.sources.LocationPermissionSource
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import e5.o_2
import e5.t_2
import i4.y_2
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import rxdogtag2.RxDogTag

/**
 * Acting as HasAndroidInjector lets AndroidInjection.inject in activities such as
 * AccountDetailsActivity find dispatchingAndroidInjector.
 */
open class RiderApp : Application(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var notificationChannelUtil: NotificationChannelManager

    @Inject
    lateinit var locationPermissionSource: LocationPermissionSource

    @Inject
    lateinit var notificationUtils: NotificationDisplay

    @Inject
    lateinit var favoritedStopsMigrator: FavoritedStopsMigrator

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * A subclass can override this with true to skip the whole Maps, Firebase and analytics block;
     * injection, notification channels, stop migration and night mode still run.
     */
    open val isSetupDisabled = false

    private fun configureFetchInterval(configSettings: o_2.a_2) {
        configSettings.a(3600L)
    }

    override fun onCreate() {
        super.onCreate()

        // A single scheduler is built once, and the handler returns that same instance every time
        // RxAndroid asks for its main-thread scheduler.
        val mainThreadScheduler: Scheduler = AndroidSchedulers.from(Looper.getMainLooper())
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            mainThreadScheduler
        }

        // Setting the handler before injection and setup means errors raised later in onCreate
        // already reach ErrorConsumer.
        RxJavaPlugins.setErrorHandler(ErrorConsumer)

        // Injection fills every @Inject lateinit field, so reading notificationChannelUtil or any
        // other such field before this call would throw UninitializedPropertyAccessException.
        DaggerRiderComponent.builder()
            .appModule(AppModule(this))
            .build()
            .inject(this)

        notificationChannelUtil.createNotificationChannels()

        if (!isSetupDisabled) {
            // One-time removal of the Maps SDK's ZoomTables.data (Google bug 154855417)
            this.getSharedPreferences("google_bug_154855417", 0).let {
                // The mere presence of the "fixed" key is the marker, so the delete runs on first
                // launch only; the delete result is ignored, so a missing file is fine.
                if (it.contains("fixed").not()) {
                    File(filesDir, "ZoomTables.data").delete()
                    it.edit().putBoolean("fixed", true).apply()
                }
            }

            MapsInitializer.initialize(this)

            RxDogTag.install()

            val firebaseRemoteConfig = f_2.c().b(t_2::class.java).c("firebase")
            val configSettings = o_2(
                o_2.a_2().also { configureFetchInterval(it) }
            )
            Tasks.call(firebaseRemoteConfig.c, e5.e_2(firebaseRemoteConfig, configSettings))

            // Read the remote config defaults from the bundled XML
            val context: Context = firebaseRemoteConfig.a
            // Entries parsed before an XmlPullParserException or IOException stay in the map and
            // are still applied below.
            val defaults = HashMap<String, String>()
            try {
                val resources: Resources? = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config_default)
                    var eventType = xml.eventType
                    var currentTag: String? = null
                    var key: String? = null
                    var value: String? = null
                    // For an entry with key k and value v, the START_TAG "key" sets currentTag and
                    // TEXT stores k; the same happens for "value" with v. The END_TAG "entry" then
                    // stores defaults[k] = v and resets both.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                // An entry lacking a key or a value is skipped with a warning, and
                                // a repeated key overwrites the earlier value.
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            // Clearing on every end tag stops text that follows a closed tag from
                            // being assigned to that tag.
                            currentTag = null
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            when (currentTag) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // defaultConfigs is null when building from the JSON throws, so the defaults step is
            // skipped; firebaseRemoteConfig.a() still runs either way.
            val defaultConfigs = try {
                val containerBuilder = b_2.a_2(0)
                containerBuilder.a = JSONObject(defaults)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void>(null)
                null
            }
            if (defaultConfigs != null) {
                firebaseRemoteConfig.f.e(defaultConfigs).onSuccessTask(y_2.INSTANCE, e5.d_2())
            }
            firebaseRemoteConfig.a()

            // isTouchExplorationEnabled is true while a screen reader is active, and it is stored
            // as the string "true" or "false".
            val accessibilityManager = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val firebase = M4.a_2.a
            f4.a_2.a(firebase).setUserProperty("screenreader", accessibilityManager.isTouchExplorationEnabled.toString())

            // Locale.language gives the ISO language code of the device locale, for example "en".
            f4.a_2.a(firebase).setUserProperty("language", Locale.getDefault().language)

            f4.a_2.a(firebase).setUserProperty("remoteNotifications", notificationUtils.notificationsEnabled.toString())

            f4.a_2.a(firebase).setUserProperty("locationPermission", locationPermissionSource.getPermissionState().toString())
        }

        // This call sits outside the isSetupDisabled block, so the stop migration runs on every
        // start.
        favoritedStopsMigrator.migrateFavoritedStops()

        // Set the default night mode to 1 and re-apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(1)
    }
}
