/*
 * Reads and writes onboarding and dashboard flags in one private SharedPreferences file, falling
 * back to false, null or the routes tab when a key is missing. Writes use apply, so the in-memory
 * value changes at once and the disk write happens later. The Me tab badge flag is also pushed
 * through a subject so observers see changes made by setShowMeTabBadge.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.ixnonia.android.rider.dashboard.DashboardTabsView
import qualifiers.ApplicationContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Instant
import java.time.format.DateTimeParseException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Storage for application preferences and user preference flags, backed by SharedPreferences
 */
@Singleton
class OnboardingPreferences @Inject constructor(
  @param:ApplicationContext private val context: Context
) {
  private val showMeTabBadgeSubject = PublishSubject.create<Boolean>()
  val showMeTabBadgeObservable: Observable<Boolean>

  private val defaultTab: DashboardTabsView.Tab = DashboardTabsView.Tab.ROUTES

  init {
    // Emits the stored badge flag first, then each value passed to setShowMeTabBadge;
    // distinctUntilChanged drops repeats, so setting true twice emits once.
    showMeTabBadgeObservable = showMeTabBadgeSubject.startWith(
      Observable.just(
        preferences.getBoolean(
          PreferenceKeys.SHOW_ME_TAB_BADGE,
          false
        )
      )
    )
      .distinctUntilChanged(
        Functions.identity()
      )
  }

  val didDisableTokenTransitDeeplinkDialog: Boolean
    get() {
      return preferences.getBoolean(
        PreferenceKeys.TOKEN_TRANSIT_DIALOG_DISABLED,
        false
      )
    }

  fun getRideSharingInfoViewed(): Boolean {
    return preferences.getBoolean(PreferenceKeys.RIDE_SHARING_INFO_VIEWED, false)
  }

  fun getHasShownLocationPermissionPrompt(): Boolean {
    return preferences.getBoolean(
        PreferenceKeys.LOCATION_PERMISSION_PROMPT_SHOWN, false
    )
  }

  fun getOnboardingSurveyShown(): Boolean {
    return preferences.getBoolean(PreferenceKeys.ONBOARDING_SURVEY_SHOWN, false)
  }

  fun getOnboardingSurveyAvailableTimestamp(): Instant? {
    // A missing key yields the empty default, which Instant.parse rejects, so an absent timestamp
    // comes back as null.
    return try {
      Instant.parse(
          preferences.getString(PreferenceKeys.ONBOARDING_SURVEY_AVAILABLE_TIMESTAMP, "")
      )
    } catch (_: DateTimeParseException) {
      null
    }
  }

  fun getSelectedTab(): Int {
    // With no tab saved, the routes tab's resource id is returned.
    return preferences.getInt(PreferenceKeys.SELECTED_TAB, defaultTab.resId)
  }

  private val preferences: SharedPreferences
    /**
     * Get preferences for app user selections
     */
    get() {
      return context.getSharedPreferences(PreferenceKeys.PREFERENCES_FILE, Context.MODE_PRIVATE)
    }
  val onboardingCompletedTimestamp: Instant?
    get() {
      // Reads the ISO-8601 text written by setOnboardingCompletedTimestamp; a missing or
      // unparsable value gives null.
      return try {
        Instant.parse(
            preferences.getString(
                PreferenceKeys.ONBOARDING_COMPLETED_TIMESTAMP,
                ""
            )
        )
      } catch (_: DateTimeParseException) {
        null
      }
    }

  fun isNewUserKeyPresent(): Boolean {
    // Tells a stored false apart from a flag that updateNewUserFlag has never written, since
    // getIsNewUser returns false for both.
    return preferences.contains(PreferenceKeys.IS_NEW_USER)
  }

  fun getIsNewUser(): Boolean {
    return preferences.getBoolean(PreferenceKeys.IS_NEW_USER, false)
  }

  fun setOnboardingCompletedTimestamp(timestamp: Instant) {
    preferences.edit()
        .putString(PreferenceKeys.ONBOARDING_COMPLETED_TIMESTAMP, timestamp.toString())
        .apply()
  }

  fun setDidDisableTokenTransitDeeplinkDialog(didDisable: Boolean) {
    preferences.edit()
        .putBoolean(PreferenceKeys.TOKEN_TRANSIT_DIALOG_DISABLED, didDisable)
        .apply()
  }

  fun setRideSharingInfoViewed(viewed: Boolean) {
    preferences.edit().putBoolean(PreferenceKeys.RIDE_SHARING_INFO_VIEWED, viewed).apply()
  }

  fun setHasShownLocationPermissionPrompt(hasShown: Boolean) {
    preferences.edit().putBoolean(PreferenceKeys.LOCATION_PERMISSION_PROMPT_SHOWN, hasShown)
        .apply()
  }

  fun setOnboardingSurveyShown(shown: Boolean) {
    preferences.edit().putBoolean(PreferenceKeys.ONBOARDING_SURVEY_SHOWN, shown).apply()
  }

  /**
   * Marks the user as new only when no selected tab has been saved yet, so it must run before the
   * first setSelectedTab to report true.
   */
  fun updateNewUserFlag() {
    preferences.edit()
        .putBoolean(PreferenceKeys.IS_NEW_USER, !preferences.contains(PreferenceKeys.SELECTED_TAB))
        .apply()
  }

  fun setOnboardingSurveyAvailableTimestamp(timestamp: Instant) {
    preferences.edit()
        .putString(
          PreferenceKeys.ONBOARDING_SURVEY_AVAILABLE_TIMESTAMP,
          timestamp.toString()
        )
        .apply()
  }

  fun setSelectedTab(tabResId: Int) {
    preferences.edit().putInt(PreferenceKeys.SELECTED_TAB, tabResId).apply()
  }

  fun setShowMeTabBadge(showBadge: Boolean) {
    preferences.edit().putBoolean(PreferenceKeys.SHOW_ME_TAB_BADGE, showBadge).apply()
    // The preference is written before the emit, so a subscriber that reacts by reading the file
    // already sees the new value.
    showMeTabBadgeSubject.onNext(showBadge)
  }
}
