/*
 * A form screen collects a shop name, INN and phone number, prefilled from the fragment arguments,
 * and passes them to RequestShopCodePresenter, which drives the screen back through the
 * RequestShopCodeView callbacks. The submit button reads the fields and asks the presenter to
 * validate them, and only then to send the request. The presenter reports back by toggling
 * progress, per-field errors, the description text or a message dialog. Editing a field clears
 * that field's own error. The presenter comes from clientComponent, so initComponent must have run
 * before Moxy asks for it, and every view callback needs binding, which exists only after
 * onViewCreated.
 */
package gb.cydatra.pro.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentRequestShopCodeBinding
import gb.cydatra.pro.presentation.presenter.RequestShopCodePresenter
import base.BaseFragment
import mask.PhoneMask
import utils.DialogButtonColorListener
import utils.getColorCompat
import utils.hide
import utils.show
import formatting.PhoneFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.RequestShopCodeView
import watchers.TextWatcherAdapter
import app.di.ClientComponent

class RequestShopCodeFragment : BaseFragment(), RequestShopCodeView {

    private lateinit var binding: FragmentRequestShopCodeBinding

    @InjectPresenter
    lateinit var presenter: RequestShopCodePresenter

    private lateinit var clientComponent: ClientComponent

    @ProvidePresenter
    fun createPresenter(): RequestShopCodePresenter {
        // Reads the lateinit clientComponent, so calling this before initComponent throws
        // UninitializedPropertyAccessException.
        return clientComponent.requestShopCodePresenter()
    }

    override fun initComponent() {
        clientComponent = componentManager.clientComponent
    }

    override fun getTitle(): String = getString(R.string.appeal)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without binding; binding is attached later in onViewCreated, so a view callback
        // arriving before that would hit an uninitialized binding.
        return inflater.inflate(R.layout.fragment_request_shop_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRequestShopCodeBinding.bind(view)
        setupViews()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    override fun showInnError() {
        // The error stays visible until the user edits the matching field or the presenter calls
        // clearErrors.
        binding.innInput.showError(getString(R.string.invalid_inn))
    }

    override fun showPhoneError() {
        binding.phoneInput.showError(getString(R.string.check_phone_number))
    }

    override fun showRegistrationMessage(message: String) {
        binding.tvDesc.text = message
        binding.tvDesc.show()
    }

    override fun hideRegistrationMessage() {
        binding.tvDesc.hide()
    }

    override fun showShopNameError() {
        binding.shopNameInput.showError(getString(R.string.input_phop_name))
    }

    override fun clearErrors() {
        // Disabling the error on a TextInputLayout also removes its message, so the fields are
        // reset without clearing the error text separately.
        binding.phoneInput.isErrorEnabled = false
        binding.shopNameInput.isErrorEnabled = false
        binding.innInput.isErrorEnabled = false
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun showMessageDialog(message: String) {
        // The colour is resolved once and handed to DialogButtonColorListener, which applies it
        // when the dialog is shown.
        requireContext().getColorCompat(R.color.razzmatazz).let { color ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The dialog is dismissed first, and then the screen either moves forward
                    // through router() or leaves through the activity's back handling. If router()
                    // or activity is null, nothing further happens.
                    if (shouldShowNextScreen()) {
                        router()?.openNextScreen()
                    } else {
                        activity?.onBackPressed()
                    }

                }.create().apply {
                    // The listener is set before show() so it is in place for the first display.
                    setOnShowListener(DialogButtonColorListener(this, color))
                }.show()
        }
    }

    private fun TextInputLayout.showError(message: String) {
        // Enables the error slot before setting the text, the counterpart of clearErrors, which
        // only disables it.
        isErrorEnabled = true
        error = message
    }

    private fun setupViews() {
        // Changes the host activity's window mode, and this fragment never restores it, so the
        // setting outlives this screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupShopNameInput()
        setupInnInput()
        setupSubmitButton()
        setupPhoneInput()
    }

    private fun setupPhoneInput() {
        arguments?.getString(ARG_PHONE)?.let {
            // The prefilled text is set before the mask is attached, so PhoneFormatter formats it,
            // not the mask listener.
            binding.phoneEdit.setText(PhoneFormatter.format(it))
        }
        PhoneMask.attach(
            binding.phoneEdit,
            getString(R.string.phone_mask),
            object : PhoneMask.Listener {
                override fun onValueChanged(complete: Boolean, value: String, formatted: String) {
                    // Any change, complete or not, clears the phone error. The complete flag and
                    // the values are ignored because getPhoneDigits reads the field again on
                    // submit.
                    binding.phoneInput.isErrorEnabled = false
                }
            }
        )
    }

    private fun setupInnInput() {
        arguments?.getString(ARG_INN)?.let {
            // Set before the watcher is added, so prefilling does not run the watcher.
            binding.innEdit.setText(it)
        }
        binding.innEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.innInput.isErrorEnabled = false
            }
        })
    }

    private fun setupShopNameInput() {
        arguments?.getString(ARG_NAME)?.let {
            binding.shopNameEdit.setText(it)
        }
        binding.shopNameEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.shopNameInput.isErrorEnabled = false
            }
        })
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            val phone = getPhoneDigits()
            // The INN and shop name are passed as typed, without trimming; only the phone is
            // reduced to digits.
            val inn = binding.innEdit.text.toString()
            val shopName = binding.shopNameEdit.text.toString()
            // If validation fails, nothing is sent. The screen stays open while the request runs;
            // the result dialog's OK moves on.
            if (presenter.validateInput(phone, inn, shopName)) {
                presenter.requestShopCode(phone, inn, shopName)
            }
        }
    }

    // Digits of the entered phone without the leading country code digit
    private fun getPhoneDigits(): String {
        val digits = binding.phoneEdit.text?.toString()?.replace(Regex("\\D"), "")?.trim() ?: ""
        // Example: "8 912 345 67 89" becomes "89123456789", then "9123456789". An empty or
        // digitless field yields an empty string instead of failing on substring.
        return if (digits.isNotEmpty()) digits.substring(1) else digits
    }

    companion object {

        private const val ARG_NAME = "arg_name"
        private const val ARG_INN = "arg_inn"
        private const val ARG_PHONE = "arg_phone"

        @JvmStatic
        fun newInstance(shopName: String, inn: String, phone: String) =
            RequestShopCodeFragment().apply {
                // Values are stored under the keys that the setup methods read back; a missing key
                // leaves its field empty.
                arguments = Bundle().apply {
                    putString(ARG_NAME, shopName)
                    putString(ARG_INN, inn)
                    putString(ARG_PHONE, phone)
                }
            }
    }
}
