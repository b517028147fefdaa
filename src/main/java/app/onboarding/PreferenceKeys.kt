/*
 * Holds the SharedPreferences file name and key strings used by OnboardingPreferences; changing
 * any string leaves values saved under the old key unread.
 */
package app.onboarding

object PreferenceKeys {
  const val PREFERENCES_FILE: String = "preferences"

  const val RIDE_SHARING_INFO_VIEWED: String = "ride_sharing_info_viewed"

  const val LOCATION_PERMISSION_PROMPT_SHOWN: String = "has_shown_location_permission_prompt"

  const val TOKEN_TRANSIT_DIALOG_DISABLED: String = "did_disable_token_transit_deeplink_dialog"
  const val SHOW_ME_TAB_BADGE: String = "show_me_tab_badge"

  /**
   * Its presence also decides the is_new_user flag in updateNewUserFlag.
   */
  const val SELECTED_TAB: String = "selected_tab"

  const val IS_NEW_USER: String = "is_new_user"

  const val ONBOARDING_COMPLETED_TIMESTAMP: String = "completed_or_skipped_onboarding_timestamp"
  const val ONBOARDING_SURVEY_AVAILABLE_TIMESTAMP: String =
    "onboarding_survey_available_timestamp"
  const val ONBOARDING_SURVEY_SHOWN: String = "onboarding_survey_shown"
}
