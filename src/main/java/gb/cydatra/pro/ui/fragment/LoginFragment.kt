/*
 * Runs a phone-number login screen. The user types into a masked field, and the digits taken from
 * it go to the presenter from four places: the login button, the keyboard's done action, the retry
 * button and the registration choice in the error dialog. The presenter answers through the
 * LoginView methods here. These switch between the progress, error and content views, fill the
 * phone field, or pass navigation to fragmentPresenter. The view binding exists only from
 * onViewCreated to onDestroyView, so every view access goes through a null-safe binding.
 */
package gb.cydatra.pro.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import base.BaseFragment

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentLoginBinding
import gb.cydatra.pro.model.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.ShopRegistrationData
import gb.cydatra.pro.presentation.presenter.LoginPresenter
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.view.FixedTextInputEditText
import gb.cydatra.pro.utils.DrawableClickListener

import extensions.createPopup
import extensions.makeGone
import extensions.makeVisible
import extensions.setOnMultiTapListener

import keyboard.showKeyboard

import com.redmadrobot.inputmask.MaskedTextChangedListener

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import view.LoginView

import spans.ClickableLinkSpan

import app.di.ClientComponent

import java.io.IOException

import kotlin.math.roundToInt

class LoginFragment : BaseFragment(), LoginView, HomeActivity.BackPressListener {
    private lateinit var clientComponent: ClientComponent
    /**
     * Set in onViewCreated and cleared in onDestroyView. Callbacks that arrive outside that window
     * do nothing, because they read it with a safe call.
     */
    private var binding: FragmentLoginBinding? = null

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    override
    fun getScreenTitle(): String = getString(R.string.login)

    // Entered digits without the first one
    private
    /**
     * For example "+7 (912) 345-67-89" yields "9123456789". A field with no digits yields an empty
     * string, so substring is never called on empty text.
     */
    val phoneDigits: String
        get() = binding?.loginInput?.text
            ?.toString()
            .orEmpty()
            .replace("\\D".toRegex(), "")
            .trim()
            .run {
                if (isNotEmpty()) substring(1) else ""
            }

    private
    fun setupEulaText() {
        val eulaText = getString(R.string.eula_confirmation)
        val spannableString = SpannableString(eulaText)
        val razzmatazzColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        // The link covers everything from the start of the agreement phrase to the end of the
        // text, so a tap anywhere in that tail reaches EulaClickableSpan.
        spannableString.setSpan(
            EulaClickableSpan(razzmatazzColor, this),
            eulaText.indexOf("пользовательского соглашения"),
            eulaText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding?.apply {
            // The span only receives clicks with LinkMovementMethod set, and the transparent
            // highlight hides the tap background.
            statusText.movementMethod = LinkMovementMethod.getInstance()
            statusText.text = spannableString
            statusText.highlightColor = Color.TRANSPARENT
        }
    }

    private
    fun setupListeners() {
        binding?.apply {
            loginInput.apply {
                MaskedTextChangedListener.installOn(this, getString(R.string.phone_mask), object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(completed: Boolean, extractedValue: String, formattedValue: String) {
                        binding?.inputLayout?.isErrorEnabled = false
                        // Any edit clears the field error. The button is enabled only once the
                        // formatted text reaches 18 characters, so a partly typed number cannot be
                        // sent with the button.
                        binding?.loginButton?.isEnabled = formattedValue.length > 17
                    }
                })
                // Returning true consumes the done action. With no digits it returns false, and
                // the editor's default handling runs.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && phoneDigits.isNotEmpty()) {
                        presenter.onPhoneInput(phoneDigits)
                        true
                    } else {
                        false
                    }
                }
                setOnTouchListener(PhoneInfoTouchListener(this))
            }
            loginButton.setOnClickListener {
                presenter.onPhoneInput(phoneDigits)
            }
            // Hidden zone reacts to six taps
            secretTapZone.root.setOnMultiTapListener(6) { presenter.showLoading() }
        }
    }

    override
    fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override
    fun onRetry() {
        runAction { presenter.hideLoading() }
    }

    override
    /**
     * Finishes the host activity and reports the press as handled; the let returns true even when
     * activity is null.
     */
    fun onBackPressed() = activity
        ?.finish()
        .let { true }

    override
    /**
     * Restores the content view first, because the progress view may still be showing. Choosing
     * registration passes the current digits to the presenter.
     */
    fun showError(message: String) {
        binding?.apply {
            errorView.hide()
            progress.makeGone()
            content.makeVisible()
        }
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.registration) { dialog, _ ->
                dialog.dismiss()
                presenter.startShopRegistration(phoneDigits)
            }
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override
    fun disableInput() {
        fragmentPresenter?.setInputEnabled(false)
    }

    override
    fun showProgress() {
        hideKeyboard()
        binding?.apply {
            errorView.hide()
            progress.makeVisible()
            content.makeGone()
        }
    }

    @ProvidePresenter
    fun providePresenter(): LoginPresenter = clientComponent.oldestLoginPresenter()
    override fun showServerMessage(serverMessage: String) = showMessage(serverMessage)
    override fun showPhoneError() {
        binding?.inputLayout?.apply {
            isErrorEnabled = true
            error = getString(R.string.check_phone_number)
        }
    }

    override
    fun handleError(e: Throwable) {
        if (e is SwnnApiException) showApiError(e)
        else showCommonError(e)
    }

    override
    /**
     * An IOException hides the form and shows a retry that resends the current digits. Any other
     * error drops back to the form without a retry.
     */
    fun showNetworkError(e: Throwable) {
        binding?.apply {
            progress.makeGone()
            if (e is IOException) {
                errorView.showRetry { presenter.onPhoneInput(phoneDigits) }
                content.makeGone()
            } else {
                errorView.hide()
                content.makeVisible()
            }
        }
    }

    override
    fun onRegisterRequested() {
        fragmentPresenter?.openScreen(2)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_login, container, false)

    override
    /**
     * Registers the fragment as the back-press listener only while it is started; onStop clears it
     * again.
     */
    fun onStart() {
        super.onStart()
        fragmentPresenter?.setBackPressListener(this)
    }

    override fun onStop() {
        super.onStop()
        fragmentPresenter?.setBackPressListener(null)
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the setup calls, because they reach the views only
        // through it.
        binding = FragmentLoginBinding.bind(view)
        setupEulaText()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setPhone(phone: String) {
        binding?.loginInput?.apply {
            setText(phone)
            // Focuses the field and opens the keyboard only when the given phone is shorter than
            // five characters.
            if (phone.length < 5)
                requestFocus().also { showKeyboard() }
        }
    }

    override fun onShopDataLoaded(data: ShopRegistrationData) {
        fragmentPresenter?.openShopRegistration(data, false)
    }

    override fun openRegistrationScreen() {
        fragmentPresenter?.openScreen(2)
    }

    inner class EulaClickableSpan(color: Int, private val fragment: LoginFragment) : ClickableLinkSpan(false, color) {
        override fun onClick(widget: View) {
            // Redraws the text so the link's look updates after the tap.
            widget.invalidate()
            fragment.presenter.showPhoneInput()
        }
    }

    inner class PhoneInfoTouchListener(private val text: FixedTextInputEditText) : DrawableClickListener(text) {
        override fun onDrawableClick() {
            activity?.let {
                // Places the popup above the field by offsetting it by the field height plus 8dp.
                // At density 2 with a 100px field, the offset is -100 - 16 = -116px.
                it.createPopup(R.layout.phone_info_popup)?.showAsDropDown(
                    text, 0, -text.height - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8F,
                        text.resources.displayMetrics
                    ).roundToInt()
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment()
    }
}
