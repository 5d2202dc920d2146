/*
 * Runs a profile screen whose views are bound in onViewCreated and whose clicks are forwarded to a
 * ProfilePresenter. The presenter calls back through the ProfileView methods here, which either
 * update the bound views or hand the request on to fragmentPresenter. clientComponent must be set
 * by injectDependencies before createPresenter or updateServerLabel read it. binding is cleared in
 * onDestroyView, so each view update goes through a safe call and does nothing once the view is
 * gone. Logout and cache clearing pass through a confirmation dialog before reaching the
 * presenter.
 */
package gb.cydatra.pro.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import base.BaseFragment
import app.di.ClientComponent
import extensions.hide
import extensions.setCompoundDrawableClick
import extensions.show
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentProfileBinding
import gb.cydatra.pro.presentation.presenter.ProfilePresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.ProfileView

class ProfileFragment : BaseFragment(), ProfileView {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Declared lateinit, so reading it before injectDependencies throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: ClientComponent

    /**
     * Filled in by the binder's bind with the instance returned from createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the three calls below, since each reads binding and would otherwise
        // change nothing.
        binding = FragmentProfileBinding.bind(view)

        showAppVersion()
        initClickListeners()
        updateServerLabel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with onResume, which sets VISIBLE again, so the state follows whether this
        // screen's view exists.
        fragmentPresenter?.setVisibilityState(View.GONE)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        fragmentPresenter?.setVisibilityState(View.VISIBLE)
    }

    override fun setClientCode(id: Int) {
        // id fills the placeholder of client_code, and the label is then made visible.
        binding?.tvAgentCode?.text = getString(R.string.client_code, id)
        binding?.tvAgentCode?.let { show(it) }
    }

    override fun callPhone(phone: String) {
        fragmentPresenter?.callPhone("", "", phone)
    }

    override fun shareApp() {
        shareText(getString(R.string.shareAppDefaultText))
    }

    override fun clearSession() {
        clientComponent.appNavigator().openOnboarding(requireContext())
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding?.phoneNumber?.text = phoneNumber
    }

    override fun refreshProfile() {
        fragmentPresenter?.refresh()
    }

    override fun setShareTitle(title: String) {
        // An empty title leaves the text the layout already has.
        if (title.isNotEmpty()) {
            binding?.shareApp?.text = title
        }
    }

    override fun showMyBalanceMessage() {
        fragmentPresenter?.showMessage(
            5,
            getString(R.string.my_balance)
        )
    }

    override fun onReportsOpened() {
        fragmentPresenter?.onReportsOpened()
    }

    override fun onPaymentsOpened() {
        fragmentPresenter?.onPaymentsOpened()
    }

    override fun showBalanceProgress() {
        binding?.shareProgress?.let { show(it) }
    }

    override fun hideBalanceProgress() {
        binding?.progress?.let { hide(it) }
    }

    override fun showBalanceViews() {
        // The balance and reports rows are shown together with their dividers.
        binding?.run {
            show(myBalance)
            show(myBalanceDivider)
            show(reports)
            show(reportsDivider)
        }
    }

    override fun openSettings() {
        fragmentPresenter?.openSettings()
    }

    override fun clearWebData() {
        binding?.progress?.let { hide(it) }
        // Clears all WebView web storage and cookies; the null callback means the result is not
        // awaited.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null);
    }

    private fun showAppVersion() {
        // If the package lookup fails, the version label is hidden rather than left with its
        // default text.
        try {
            val packageInfo =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val code: Int = packageInfo.versionCode
            val name = packageInfo.versionName

            // For example, versionName "1.2" and versionCode 12 fill the two placeholders of
            // app_version in that order.
            binding?.appVersion?.text = getString(
                R.string.app_version, name, code
            )

        } catch (e: PackageManager.NameNotFoundException) {
            binding?.appVersion?.let { hide(it) }
        }
    }

    private fun initClickListeners() {
        binding?.run {
            myBalance.setOnClickListener { presenter.onBalanceClick() }
            reports.setOnClickListener { presenter.onReportsClick() }
            settings.setOnClickListener { presenter.onSettingsClick() }
            notifications.setOnClickListener { presenter.onNotificationsClick() }
            buyRules.setOnClickListener { presenter.onRulesClick() }
            // policy, logout and clearCache are nullable binding properties, so these
            // listeners are skipped in layouts without those views.
            policy?.setOnClickListener { presenter.onPrivacyPolicyClick() }
            termsOfUse.setOnClickListener { presenter.onEulaClick() }
            shareApp.setOnClickListener { presenter.onShareClick() }
            reviewApp.setOnClickListener { presenter.onRateAppClick() }
            logout?.setOnClickListener { showExitDialog() }
            clearCache?.setOnClickListener { showClearCacheDialog() }
            // Support opens through setCompoundDrawableClick with argument 6 instead of a plain
            // click listener on the whole label.
            appVersion.setCompoundDrawableClick(6) { presenter.onSupportClick() }
        }
    }

    override fun openPaymentHistory() {
        fragmentPresenter?.openPaymentHistory()
    }

    private fun showExitDialog() {
        // Logout runs only after the positive button is pressed. Because the dialog is not
        // cancelable, back presses and outside touches cannot dismiss it.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.exit_profile)
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.exit) { _, _ -> presenter.onLogoutClick() }
            setCancelable(false)
        }.create().show()
    }

    private fun showClearCacheDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.attention)
            setMessage(R.string.cache_will_be_clear)
            setPositiveButton(R.string.confirm) { _, _ -> presenter.onClearCacheClick() }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.create().also { dialog ->
            val color = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(color)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(color)
            }
        }.show()
    }

    private fun updateServerLabel() {
        // The label appears only when clientComponent.configRepository.getSwnnBaseUrl() differs from the fixed URL. In every case it
        // shows the current URL.
        val isNotProdServer = clientComponent.configRepository.getSwnnBaseUrl() != "https://server.example/WS/hs/"

        binding?.tvSystemUrl?.visibility = if (isNotProdServer) View.VISIBLE else View.GONE
        binding?.tvSystemUrl?.text = clientComponent.configRepository.getSwnnBaseUrl()
    }

    override fun hideReportsProgress() {
        binding?.shareProgress?.let { hide(it) }
    }

    override fun onBalanceClick() {
        fragmentPresenter?.onBalanceClick()
    }

    override fun shareText(text: String) {
        fragmentPresenter?.shareText(text)
    }

    override fun openClientSettings() {
        fragmentPresenter?.setState(4)
    }

    override fun showBalanceState() {
        fragmentPresenter?.setState(2)
    }

    override fun injectDependencies() {
        // Has to run before createPresenter and updateServerLabel, since both dereference
        // clientComponent.
        clientComponent = appComponent.clientComponent
    }

    override fun hideBadgeProgress() {
        binding?.progress?.let { show(it) }
    }

    override fun setBadgeCount(count: Long) {
        // A zero or negative count hides the badge with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (count > 0) {
            val countStr = formatMessagesCount(count)
            binding?.run {
                show(badgeText)
                badgeText.text = countStr
            }
        } else {
            binding?.badgeText?.visibility = View.INVISIBLE
        }
    }

    private fun formatMessagesCount(count: Long): String {
        // For example, 100 yields the collapsed_messages_count string, while 99 yields "99".
        return if (count > 99) getString(R.string.collapsed_messages_count)
        else count.toString()
    }

    @ProvidePresenter
    fun createPresenter(): ProfilePresenter = clientComponent.profilePresenter()

    override fun requestBalanceUpdate() {
        // A balance update is a full profile refresh routed through refreshProfile to
        // fragmentPresenter.refresh.
        refreshProfile()
    }

    override fun openProfileEditor() {
        fragmentPresenter?.openProfileEditor()
    }

    override fun showSupport() {
        fragmentPresenter?.showSupport()
    }

    override fun goBack() {
        fragmentPresenter?.navigateBack()
    }

    override fun showRules() {
        fragmentPresenter?.showRules()
    }

    override fun showNotifications() {
        fragmentPresenter?.showNotifications()
    }

    override fun showPrivacyPolicy() {
        fragmentPresenter?.showPrivacyPolicy()
    }

    override fun showEula() {
        fragmentPresenter?.showEula()
    }

    override fun showRateApp() {
        fragmentPresenter?.showRateApp()
    }

    override fun showUnavailable() {
        // Shows the unavailableTitle text through showMessage.
        showMessage(getString(R.string.unavailableTitle))
    }

}
