/*
 * Implements ProfileView by handing each abstract method to CommandViewState.command with a tag
 * and a lambda that repeats the call on the given view. ProfileView's defaults are not overridden,
 * so each one reaches command through the method it forwards to. Navigation, sharing, session and
 * message calls are marked once = true; field values, the badge count and progress are not.
 */
package views

import mvp.CommandViewState

class `ProfileView$$State` : CommandViewState<ProfileView>(), ProfileView {
    override fun setClientCode(id: Int) = command("setClientCode") { it.setClientCode(id) }
    override fun callPhone(phone: String) = command("callPhone", once = true) { it.callPhone(phone) }
    override fun shareApp() = command("shareApp", once = true) { it.shareApp() }
    override fun clearSession() = command("clearSession", once = true) { it.clearSession() }
    override fun setPhoneNumber(phoneNumber: String) = command("setPhoneNumber") { it.setPhoneNumber(phoneNumber) }
    override fun refreshProfile() = command("refreshProfile", once = true) { it.refreshProfile() }
    override fun setShareTitle(title: String) = command("setShareTitle") { it.setShareTitle(title) }
    override fun showMyBalanceMessage() = command("showMyBalanceMessage", once = true) { it.showMyBalanceMessage() }
    override fun onReportsOpened() = command("onReportsOpened", once = true) { it.onReportsOpened() }
    override fun onPaymentsOpened() = command("onPaymentsOpened", once = true) { it.onPaymentsOpened() }
    /**
     * showBalanceProgress and hideReportsProgress share "shareProgress" because showShareProgress
     * and showShareFinished forward to them. The start and end of sharing therefore reach command
     * under this one tag.
     */
    override fun showBalanceProgress() = command("shareProgress") { it.showBalanceProgress() }
    /**
     * hideBalanceProgress, clearWebData and hideBadgeProgress share "progress". showCacheClearing,
     * hideCacheClearing and showCacheCleared forward to them, so the whole cache clearing reaches
     * command under one tag.
     */
    override fun hideBalanceProgress() = command("progress") { it.hideBalanceProgress() }
    override fun showBalanceViews() = command("showBalanceViews") { it.showBalanceViews() }
    override fun openSettings() = command("openSettings", once = true) { it.openSettings() }
    override fun clearWebData() = command("progress") { it.clearWebData() }
    override fun openPaymentHistory() = command("openPaymentHistory", once = true) { it.openPaymentHistory() }
    override fun hideReportsProgress() = command("shareProgress") { it.hideReportsProgress() }
    /**
     * Reached from showPhoneBalance, whose phone argument is not passed on.
     */
    override fun onBalanceClick() = command("onBalanceClick", once = true) { it.onBalanceClick() }
    override fun shareText(text: String) = command("shareText", once = true) { it.shareText(text) }
    override fun openClientSettings() = command("openClientSettings", once = true) { it.openClientSettings() }
    override fun showBalanceState() = command("showBalanceState", once = true) { it.showBalanceState() }
    override fun hideBadgeProgress() = command("progress") { it.hideBadgeProgress() }
    override fun setBadgeCount(count: Long) = command("setBadgeCount") { it.setBadgeCount(count) }
    override fun requestBalanceUpdate() = command("requestBalanceUpdate", once = true) { it.requestBalanceUpdate() }
    override fun openProfileEditor() = command("openProfileEditor", once = true) { it.openProfileEditor() }
    override fun showSupport() = command("showSupport", once = true) { it.showSupport() }
    override fun goBack() = command("goBack", once = true) { it.goBack() }
    override fun showRules() = command("showRules", once = true) { it.showRules() }
    override fun showNotifications() = command("showNotifications", once = true) { it.showNotifications() }
    override fun showPrivacyPolicy() = command("showPrivacyPolicy", once = true) { it.showPrivacyPolicy() }
    override fun showEula() = command("showEula", once = true) { it.showEula() }
    override fun showRateApp() = command("showRateApp", once = true) { it.showRateApp() }
    /**
     * Four defaults, for balance, reports, settings and share, all end here under the single
     * "showUnavailable" tag.
     */
    override fun showUnavailable() = command("showUnavailable", once = true) { it.showUnavailable() }
}
