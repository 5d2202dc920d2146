/*
 * Runs the screen where the user confirms a shop by entering the SMS code. The arguments carry the
 * shop data and two flags, and onCreate hands them to the presenter. The code is either typed or
 * taken from an SMS consent result, and verification starts once the field holds five characters.
 * The presenter drives the screen through the view callbacks for loading, content, errors and the
 * resend countdown. onShopLoaded ends the flow by telling the parent and closing onboarding, or by
 * opening home in a fresh task.
 */
package gb.cydatra.pro.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentConfirmShopRegistrationBinding
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.domain.model.ShopRegistrationData
import gb.cydatra.pro.presentation.presenter.ConfirmShopRegistrationPresenter
import gb.cydatra.pro.ui.activity.OnboardingActivity
import extensions.hide
import extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AppNavigator
import registration.RegistrationCallback
import sms.SmsBroadcastReceiver
import views.ConfirmShopRegistrationView
import sms.CodeFormatter
import registration.ConfirmShopRegistrationScreen
import sms.SmsCodeExtractor
import sms.SmsRetrieverUtils
import app.di.ClientComponent
import java.io.IOException
import java.lang.ref.WeakReference

class ConfirmShopRegistrationFragment : BaseFragment(),
    ConfirmShopRegistrationView,
    ConfirmShopRegistrationScreen {

    /**
     * Set only when the parent fragment implements RegistrationCallback, and cleared in onDestroy.
     */
    private var parentListener: RegistrationCallback? = null
    private lateinit var clientComponent: ClientComponent
    private var navigator: AppNavigator? = null
    /**
     * Holds the most recently scheduled focus task so that onPause can remove it from the handler;
     * handler is null until initView runs, so nothing is posted before then.
     */
    private var focusRunnable: Runnable? = null
    private var handler: Handler? = null
    private var shopData: ShopRegistrationData? = null
    /**
     * Selects the branch in onShopLoaded and is also passed to the presenter as showServerMessage.
     */
    private var isRegister: Boolean = false
    /**
     * Passed to presenter.onResendRequested once the view exists.
     */
    private var requestSms: Boolean = false

    @InjectPresenter
    lateinit var presenter: ConfirmShopRegistrationPresenter

    private val binding: FragmentConfirmShopRegistrationBinding by viewBinding(FragmentConfirmShopRegistrationBinding::bind)

    companion object {
        const val KEY_SHOP_DATA: String = "shop_data"
        const val KEY_IS_REGISTER: String = "is_register"
        const val KEY_REQUEST_SMS: String = "request_sms"

        // Stores the values under the companion keys; onCreate reads them back, and a missing
        // boolean becomes false there.
        @JvmStatic
        fun newInstance(
            data: ShopRegistrationData,
            isRegister: Boolean,
            requestSms: Boolean
        ): ConfirmShopRegistrationFragment {
            val fragment = ConfirmShopRegistrationFragment()
            val args = Bundle()
            args.putParcelable(KEY_SHOP_DATA, data)
            args.putBoolean(KEY_IS_REGISTER, isRegister)
            args.putBoolean(KEY_REQUEST_SMS, requestSms)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the fragment only through a WeakReference, so the receiver alone does not keep it
     * alive; it is created on first use in onStart.
     */
    private val receiver: SmsBroadcastReceiver by lazy {
        SmsBroadcastReceiver(smsHelper, WeakReference(this))
    }

    /**
     * Resolved from the application component on first access, and throws IllegalStateException if
     * the app instance or any link in that chain is null.
     */
    private val smsHelper: SmsRetrieverUtils by lazy {
        App.getInstance()?.component
            ?.first
            ?.smsRetrieverUtils
            ?: throw IllegalStateException("App instance is null")
    }


    /**
     * Copies the arguments into fields before any view exists and gives the presenter the shop
     * data and the register flag; the !! throws if the shop data argument is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopData = arguments?.getParcelable(KEY_SHOP_DATA)
        isRegister = arguments?.getBoolean(KEY_IS_REGISTER)?:false
        requestSms = arguments?.getBoolean(KEY_REQUEST_SMS)?:false
        if (parentFragment is RegistrationCallback) {
            parentListener = parentFragment as RegistrationCallback
        }
        presenter.data = shopData!!
        presenter.showServerMessage = isRegister
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_shop_registration, container, false)
    }

    /**
     * Must run before createPresenter, which reads the lateinit clientComponent set here.
     */
    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
        navigator = clientComponent.appNavigator()
    }

    override fun onDestroy() {
        parentListener = null
        cancelToast()
        super.onDestroy()
    }

    override fun getScreenTitle(): String = getString(R.string.confirmation_code)

    /**
     * initView runs first so the handler, phone text and code listeners exist before the presenter
     * is told whether to request an SMS and the retriever starts listening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        presenter.onResendRequested(requestSms)
        startSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        scheduleFocus()
    }

    /**
     * Removes the pending focus task so that it cannot fire while the screen is paused, and drops
     * any visible toast.
     */
    override fun onPause() {
        focusRunnable?.let { handler?.removeCallbacks(it) }
        cancelToast()
        super.onPause()
    }

    /**
     * The receiver is registered here and unregistered in onStop; RECEIVER_NOT_EXPORTED stops
     * other apps from delivering broadcasts to it.
     */
    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(requireActivity(), receiver, smsHelper.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(receiver)
        super.onStop()
    }

    /**
     * Keeps only the last four digits and returns an empty string for null or shorter numbers. For
     * example, "79001234567" gives secondPart "45" and firstPart "67", which are formatted into
     * the mask in that order.
     */
    private fun getMaskedPhone(): String {
        val rawPhoneNumber = shopData?.phoneNumber
        return if ((rawPhoneNumber?.length ?: 0) < 4) {
            ""
        } else {
            val pattern = getString(R.string.sms_send_info_phone_mask)
            val firstPart = rawPhoneNumber?.substring(rawPhoneNumber.length - 2)
            val secondPart =
                rawPhoneNumber?.substring(rawPhoneNumber.length - 4, rawPhoneNumber.length - 2)
            return String.format(pattern, secondPart, firstPart)
        }
    }

    /**
     * Turns the text from the first occurrence of the fixed phrase to the end into a
     * RetryClickableSpan in the link colour; clicks reach it only through the LinkMovementMethod
     * set in showRetryTime.
     */
    private fun buildRetrySpan(): SpannableString {
        val text = getString(R.string.retry_sms_info_pattern)
        val span = SpannableString(text)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        val spannableString = RetryClickableSpan(linkColor, this)
        val startIndex = text.indexOf("запросить код повторно")
        span.setSpan(spannableString, startIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }


    // The view's showMessage (the presenter's name of showToast) and the base's toast are one.
    override fun showMessage(message: String?) = super<BaseFragment>.showMessage(message)

    override fun showToast(message: String?) {
        showMessage(message)
    }

    /**
     * Text set here passes through the same text watcher, so a formatted result of five characters
     * is verified at once.
     */
    override fun setCode(code: String) {
        binding.codeInput.setText(CodeFormatter.format(code))
    }

    /**
     * Besides switching to the progress view, it schedules the focus task again and restarts the
     * SMS retriever for the next message.
     */
    override fun showLoading() {
        scheduleFocus()
        startSmsRetriever()
        binding.errorView.hide()
        binding.contentLayout.hide()
        binding.progress.show()
    }

    /**
     * Zero means the countdown has ended: the text becomes a tappable resend link, and a
     * transparent highlight hides the press colour. Any other value, for example 42, is formatted
     * into the time pattern.
     */
    override fun showRetryTime(sec: Int) {
        if (sec == 0) {
            binding.timerText.movementMethod = LinkMovementMethod.getInstance()
            binding.timerText.text = buildRetrySpan()
            binding.timerText.highlightColor = Color.TRANSPARENT
        } else {
            val message = getString(R.string.retry_sms_info_pattern_time, sec)
            binding.timerText.text = message
        }
    }

    override fun showContent() = showContentState()

    override fun showContentState() {
        cancelToast()
        binding.errorView.hide()
        binding.progress.hide()
        binding.contentLayout.show()
    }

    /**
     * Only an IOException shows a retry, and that retry sends the code already in the field again;
     * any other error just returns to the content.
     */
    override fun showErrorState(error: Throwable) {
        binding.progress.hide()
        if (error is IOException) {
            binding.errorView.showRetry { onRetryClick() }
            binding.contentLayout.show()
        } else {
            binding.errorView.hide()
            binding.contentLayout.show()
        }
    }

    /**
     * Splits errors the same way as showErrorState, but this retry calls registerShop to ask for a
     * new code instead of verifying again.
     */
    override fun showRetryOnNetworkError(error: Throwable) {
        binding.progress.hide()
        if (error is IOException) {
            binding.errorView.showRetry { onResendClick() }
            binding.contentLayout.show()
        } else {
            binding.errorView.hide()
            binding.contentLayout.show()
        }
    }

    override fun hideTimer() {
        binding.timerText.hide()
    }

    /**
     * All three error callbacks go to the base fragment's handleError.
     */
    override fun showErrorDialog(throwable: Throwable) = handleError(throwable)
    override fun showFailure(error: Throwable) = handleError(error)
    override fun showFatalError(error: Throwable) = handleError(error)

    /**
     * Verification runs when the field holds exactly five characters, whether typed or set by
     * code; Done also submits a five-character code. The editor listener returns false, which
     * leaves the IME action to its default handling.
     */
    private fun setupCodeInput() {
        binding.codeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == 5) {
                        presenter.verifySmsCode(s.toString())
                    }
                }
            }
        )

        binding.codeInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = view.text.toString()
                if (code.length == 5) {
                    presenter.verifySmsCode(code)
                }
            }
            false
        }
    }

    /**
     * Chooses pan or resize soft-input mode from useAdjustPan, creates the handler that
     * scheduleFocus needs, and fills the hint with the masked phone.
     */
    private fun initView() {
        requireActivity().window.setSoftInputMode(
            if (useAdjustPan()) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
        )
        handler = Handler()
        binding.confirmText.text = getString(R.string.sms_send_info_with_phone, getMaskedPhone())
        setupCodeInput()
    }

    private fun startSmsRetriever() {
        smsHelper.startSmsRetriever(requireActivity())
    }

    /**
     * Replaces focusRunnable with a new task that runs 300 ms later; only this latest task is kept
     * for removal in onPause.
     */
    private fun scheduleFocus() {
        focusRunnable = Runnable { focusCodeField() }.apply {
            handler?.postDelayed(this, 300)
        }
    }

    private fun focusCodeField() {
        binding.codeInput.requestFocus()
        binding.codeInput.isCursorVisible = true
    }

    /**
     * The extracted code is formatted into the field, where the text watcher submits it if it is
     * five characters long.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the consent request with RESULT_OK and non-null data is treated as a retrieved SMS.
        if (requestCode == SmsBroadcastReceiver.CONSENT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val code = SmsCodeExtractor.extract(smsHelper.getMessage(data))
            binding.codeInput.setText(CodeFormatter.format(code))
        }
    }

    private fun onResendClick() {
        presenter.registerShop()
    }

    private fun onRetryClick() {
        presenter.verifySmsCode(binding.codeInput.text.toString())
    }


    /**
     * Called by the presenter binder's providePresenter and depends on clientComponent already
     * being set.
     */
    @ProvidePresenter
    fun createPresenter(): ConfirmShopRegistrationPresenter {
        return clientComponent.confirmShopRegistrationPresenter()
    }

    /**
     * On registration, it reports the shop reference and name to the parent and finishes the
     * current onboarding activity if there is one; otherwise it opens home, but only while the
     * fragment is attached.
     */
    override fun onShopLoaded(shop: Shop) {
        if (isRegister) {
            parentListener?.onRegistrationFinished(shop.reference,shop.name)
            val onboardingActivity: Activity? = OnboardingActivity.current
            onboardingActivity?.finish()
        } else {
            if (activity != null) {
                val intent: Intent? = navigator?.createHomeIntent(requireContext())
                // NEW_TASK together with CLEAR_TASK starts home in a fresh task and removes the
                // activities already in it, so Back cannot return here.
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }
    }

}
