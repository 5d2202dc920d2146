package gb.cydatra.pro.utils

/** The page of the profile (AnalyticsEvent.PROFILE's parameter) that the user opened or used. */
enum class AnalyticsAction {
    BALANCE, RULES, NOTIFICATIONS, PRIVACY_POLICY, REPORTS, RATE_APP, SETTINGS, SHARE_APP, EULA
}
