/*
 * Declares the profile screen's calls: abstract methods the fragment supplies, and default methods
 * that forward to them. The defaults pass their arguments on unchanged, with two exceptions.
 * showPhoneBalance drops its phone, and showShareSuccess chooses between two methods.
 */
package views

import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import moxy.MvpView

/**
 * The oldest version's profile screen. Its presenter calls most members by other names than its
 * fragment implements; the default methods map them.
 */
interface ProfileView : MvpView {
    fun setClientCode(id: Int)
    fun callPhone(phone: String)
    fun shareApp()
    fun clearSession()
    fun setPhoneNumber(phoneNumber: String)
    fun refreshProfile()
    fun setShareTitle(title: String)
    fun showMyBalanceMessage()
    fun onReportsOpened()
    fun onPaymentsOpened()
    fun showBalanceProgress()
    fun hideBalanceProgress()
    fun showBalanceViews()
    fun openSettings()
    fun clearWebData()
    fun openPaymentHistory()
    fun hideReportsProgress()
    fun onBalanceClick()
    fun shareText(text: String)
    fun openClientSettings()
    fun showBalanceState()
    fun hideBadgeProgress()
    fun setBadgeCount(count: Long)
    fun requestBalanceUpdate()
    fun openProfileEditor()
    // the presenter's moves that the fragment hands to its host
    fun showSupport()
    fun goBack()
    fun showRules()
    fun showNotifications()
    fun showPrivacyPolicy()
    fun showEula()
    fun showRateApp()
    fun showUnavailable()

    fun setPhoneText(text: String) = setPhoneNumber(text)
    fun showMessageCount(count: Long) = setBadgeCount(count)
    fun setAgentCode(code: Int) = setClientCode(code)
    /**
     * The phone is not used; every call becomes onBalanceClick() with no arguments.
     */
    fun showPhoneBalance(phone: String) = onBalanceClick()
    /**
     * The four unavailable cases differ only in which default was called; all end in
     * showUnavailable.
     */
    fun showBalanceUnavailable() = showUnavailable()
    fun showReportsUnavailable() = showUnavailable()
    fun showSettingsUnavailable() = showUnavailable()
    fun showShareUnavailable() = showUnavailable()
    fun showSettings() = openSettings()
    fun showShareProgress() = showBalanceProgress()
    fun showShareFinished() = hideReportsProgress()
    /**
     * shareText is used only when it is non-null and non-empty: "Hi" leads to shareText("Hi"),
     * while null or "" lead to shareApp(). The let block returns Unit, not null, so the elvis
     * branch runs only when takeIf or the safe call yields null.
     */
    fun showShareSuccess(response: ShareAppResponse) =
        response.shareText?.takeIf { it.isNotEmpty() }?.let { shareText(it) } ?: shareApp()
    fun showProfile() = refreshProfile()
    /**
     * The start of cache clearing calls hideBadgeProgress, its end calls hideBalanceProgress, and
     * its result calls clearWebData.
     */
    fun showCacheClearing() = hideBadgeProgress()
    fun hideCacheClearing() = hideBalanceProgress()
    fun showCacheCleared() = clearWebData()
    fun showLoggedOut() = clearSession()
}
