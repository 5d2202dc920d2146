/*
 * Login screen that collects a phone number through a masked input and passes it to the Moxy
 * presenter, which drives the screen back through the LoginView callbacks for errors, dialogs and
 * navigation. The Done key, the login button and the error dialog's confirm button all send
 * getPhoneNumber() to the presenter. The view binding exists only between onViewCreated and
 * onDestroyView, so every UI callback goes through the nullable binding. Navigation and progress
 * go through fragmentPresenter, and the back-press listener is held only while the fragment is
 * started.
 */
package gb.cydatra.pro.ui.legacy.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.di.ClientComponent
import gb.cydatra.pro.R
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.databinding.FragmentLoginBinding
import gb.cydatra.pro.domain.model.ShopRegistrationData
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.legacy.presenter.LoginPresenter
import keyboard.showKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.LoginView
import extensions.hide
import extensions.setOnMultiTapListener
import extensions.show

class LoginFragment : BaseFragment(), LoginView, HomeActivity.BackPressListener {
    /**
     * Set in injectDependencies and read by createPresenter, so injection has to happen before
     * Moxy asks for the presenter; otherwise the lateinit access throws.
     */
    private lateinit var clientComponent: ClientComponent
    /**
     * Non-null only from onViewCreated until onDestroyView; presenter callbacks that arrive
     * outside that window do nothing because of the safe calls.
     */
    private var binding: FragmentLoginBinding? = null

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    override fun getScreenTitle(): String = getString(R.string.login_title)

    /**
     * Digits of the entered phone number without the first digit.
     */
    private fun getPhoneNumber(): String {
        // Non-digits are removed before the first digit is dropped, so "+1 (234) 567" gives
        // "1234567" and then "234567"; an empty field returns "" instead of failing in substring.
        val phone = binding?.loginInput?.text?.toString().orEmpty().replace("\\D".toRegex(), "").trim()
        if (phone.isEmpty()) return ""
        // Drop the first digit
        return phone.substring(1)
    }

    @ProvidePresenter
    fun createPresenter(): LoginPresenter {
        return clientComponent.loginPresenter()
    }

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun showServerMessage(serverMessage: String) {
        showMessage(serverMessage)
    }

    override fun showShopRegistration(data: ShopRegistrationData) {
        fragmentPresenter?.openShopRegistration(data, false)
    }

    /**
     * API exceptions have their own display path; any other Throwable falls back to the generic
     * error display.
     */
    override fun showError(e: Throwable) {
        if (e is SwnnApiException) {
            showApiError(e)
        } else {
            showCommonError(e)
        }
    }

    override fun openSupport() {
        fragmentPresenter?.showSupport()
    }

    override fun showPhoneError() {
        binding?.apply {
            inputLayout.isErrorEnabled = true
            inputLayout.error = getString(R.string.login_phone_error)
        }
    }

    override fun onPhoneConfirmed() {
        fragmentPresenter?.openScreen(2)
    }

    override fun setPhone(phone: String) {
        binding?.loginInput?.setText(phone)
        // Only a short or empty value (under 5 characters) moves focus into the field and raises
        // the keyboard, so a fully restored number leaves the keyboard closed.
        if (phone.length < 5) {
            binding?.apply {
                loginInput?.requestFocus()

                loginInput?.showKeyboard()
            }
        }
    }

    override fun showContent() {
        hideKeyboard()

        // Hides the keyboard, then hides the progress indicator and shows the form.
        binding?.apply {
            progress.hide()
            content.show()
        }
    }

    override fun hideProgressIndicator() {
        fragmentPresenter?.setProgressVisible(false)
    }

    override fun showErrorDialog(message: String) {
        // Hides the progress indicator and shows the form again before the dialog appears over it.
        binding?.apply {
            progress.hide()
            content.show()
        }

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.registration_confirm) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Reads the field when the button is tapped, so registration uses whatever digits
                // are entered at that moment.
                presenter.startRegistration(getPhoneNumber())
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    override fun showRetryDialog() {
        showRetryError {
            // Retry repeats the registration request through onRegisterClick, not the login call.
            presenter.onRegisterClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onStart() {
        super.onStart()
        // Registered in onStart and cleared in onStop, so back presses reach this screen only
        // while it is started.
        fragmentPresenter?.setBackPressListener(this)
    }

    override fun onStop() {
        super.onStop()
        fragmentPresenter?.setBackPressListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginBinding.bind(view)
        setupTermsText()
        setupInputFields()
    }

    private fun setupTermsText() {
        val termsText = getString(R.string.login_agreement_text)
        val spannableString = SpannableString(termsText)
        val color = ContextCompat.getColor(requireContext(), R.color.link)

        // The clickable span runs from the start of the agreement phrase to the end of the text;
        // SPAN_EXCLUSIVE_INCLUSIVE also stretches it over any text appended at its end.
        spannableString.setSpan(
            TermsClickSpan(color, this),
            termsText.indexOf("пользовательского соглашения"),
            termsText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding?.apply {
            statusText.movementMethod = LinkMovementMethod.getInstance()
            statusText.text = spannableString
            // A transparent highlight suppresses the tap highlight that LinkMovementMethod draws
            // over a clicked span.
            statusText.highlightColor = android.graphics.Color.TRANSPARENT
        }
    }

    private fun setupInputFields() {
        binding?.apply {
            loginInput?.let { input ->
                MaskedTextChangedListener.installOn(
                    input,
                    getString(R.string.phone_mask),
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            this@LoginFragment.binding?.inputLayout?.isErrorEnabled = false
                            // Each edit clears the shown error, and the button is enabled only
                            // once the formatted text is at least 18 characters long, so a partly
                            // filled number cannot be submitted with the button.
                            this@LoginFragment.binding?.loginButton?.isEnabled = formattedValue.length > 17
                        }
                    }
                )

                input.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && getPhoneNumber().isNotEmpty()) {
                        presenter.login(getPhoneNumber())
                        true
                    } else {
                        false
                    }
                }

                // Taps on the field's drawable open the phone hint popup.
                input.setOnTouchListener(PopupTouchListener(input, this@LoginFragment))
            }

            loginButton?.setOnClickListener {
                presenter.login(getPhoneNumber())
            }

            // Six taps on the hidden zone call onPhoneFieldFocus on the presenter.
            secretTapZone?.root?.setOnMultiTapListener(SECRET_TAP_COUNT) {
                presenter.onPhoneFieldFocus()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back finishes the whole activity, and returning true marks the press as handled.
        activity?.finish()
        return true
    }

    companion object {
        private const val SECRET_TAP_COUNT = 6

        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
