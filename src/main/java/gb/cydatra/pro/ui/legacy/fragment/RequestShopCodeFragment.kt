/*
 * Screen for requesting a shop code from a shop name, an INN and a phone number. newInstance
 * stores the three values in the arguments, and the init*Field methods read them back to prefill
 * the inputs. Editing any input clears that input's error. On submit, the input is passed to the
 * presenter for validation and then the request. The presenter reports back through the view
 * methods: progress, description text, per-field errors and a result dialog. All of these read
 * `binding`, which exists only after onViewCreated.
 */
package gb.cydatra.pro.ui.legacy.fragment

import com.redmadrobot.inputmask.MaskedTextChangedListener
import base.BaseFragment
import views.RequestShopCodeView
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import gb.cydatra.pro.databinding.FragmentRequestShopCodeBinding
import gb.cydatra.pro.ui.legacy.presenter.RequestShopCodePresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.ButtonColorListener
import theme.ThemeUtils
import extensions.hide
import extensions.show
import formatters.PhoneFormatter
import gb.cydatra.pro.R
import listeners.TextWatcherAdapter
import app.di.ClientComponent

class RequestShopCodeFragment : BaseFragment(), RequestShopCodeView {

    /**
     * Assigned in injectDependencies and read by createPresenter, so injection must run before
     * Moxy asks for the presenter, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: ClientComponent
    private lateinit var binding: FragmentRequestShopCodeBinding

    /**
     * Moxy assigns this field through the presenters binder, which obtains the instance from
     * createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: RequestShopCodePresenter

    @ProvidePresenter
    fun createPresenter(): RequestShopCodePresenter = clientComponent.requestShopCodePresenter()

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun getScreenTitle(): String {
        return getString(R.string.request_shop_code_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_request_shop_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view callback below reads `binding`, so calling any of them before this line
        // throws UninitializedPropertyAccessException.
        binding = FragmentRequestShopCodeBinding.bind(view)
        setupViews()
    }

    override fun showProgress() {
        show(binding.progressBar)
    }

    override fun hideProgress() {
        hide(binding.progressBar)
    }

    override fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun setupViews() {
        // ADJUST_PAN makes the window pan instead of resize when the keyboard opens, and it is set
        // on the host activity's window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initNameField()
        initInnField()
        setupSubmitButton()
        initPhoneField()
    }

    private fun initNameField() {
        // The prefill runs before the watcher is attached, so setting the initial text does not go
        // through the watcher.
        arguments?.getString(ARG_NAME)?.let { binding.shopNameEditText.setText(it) }
        binding.shopNameEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.shopNameInput.isErrorEnabled = false
            }
        })
    }

    private fun initInnField() {
        arguments?.getString(ARG_INN)?.let {
            binding.codeInput.setText(it)
        }
        // Typing hides an error that showInnError left on codeLayout.
        binding.codeInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.codeLayout.isErrorEnabled = false
            }
        })
    }

    private fun initPhoneField() {
        // The phone field is bound as nameInput, and the stored phone is shown through
        // PhoneFormatter before the mask listener is installed.
        arguments?.getString(ARG_PHONE)?.let { phone ->
            binding.nameInput.setText(PhoneFormatter.format(phone))
        }
        // The listener fires on every change, whether or not the mask is completed, and each
        // change hides the phone error.
        MaskedTextChangedListener.installOn(binding.nameInput, getString(R.string.phone_mask), object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(completed: Boolean, extractedValue: String, formattedValue: String) {
                binding.inputLayout.isErrorEnabled = false
            }
        })
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(it: View) {
        val phone = getPhoneDigits()
        val inn = binding.codeInput.text.toString()
        val name = binding.shopNameEditText.text.toString()
        // A false result from validateInput stops here and no request is sent.
        if (!presenter.validateInput(phone, inn, name)) return
        // The screen stays open for the request's progress and result; the result dialog's OK
        // closes it.
        presenter.requestShopCode(phone, inn, name)
    }

    private fun showError(layout: TextInputLayout, error: String) {
        layout.apply {
            isErrorEnabled = true
            this.error = error
        }
    }

    // Digits of the phone field without the leading country code digit
    private fun getPhoneDigits(): String {
        // Non-digits are removed first; for example, "+1 (234) 567" becomes "1234567", and the
        // next line returns "234567".
        val raw = binding.nameInput.text?.toString()?.replace("\\D".toRegex(), "")?.trim() ?: ""
        // The empty check matters because "".substring(1) would throw
        // StringIndexOutOfBoundsException.
        return if (raw.isNotEmpty()) raw.substring(1) else ""
    }

    override fun showErrorDialog(message: String) {
        // The resolved theme color is handed to ButtonColorListener, which runs when the dialog is
        // shown.
        val colorPrimary = ThemeUtils.resolveColor(requireContext(), R.attr.colorPrimary)

        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // OK first dismisses the dialog. It then either notifies fragmentPresenter, when
                // isStandalone() is true, or triggers a back press on the activity, which is how
                // the screen closes after the request.
                if (isStandalone()) fragmentPresenter?.onDialogDismissed() else activity?.onBackPressed()
            }.create()

        dialog.setOnShowListener(ButtonColorListener(dialog, colorPrimary))
        dialog.show()
    }

    override fun showDescription(message: String) {
        binding.statusText.text = message
        show(binding.statusText)
    }

    override fun hideDescription() {
        hide(binding.statusText)
    }

    override fun showPhoneError() {
        showError(binding.inputLayout, getString(R.string.error_phone))
    }

    override fun showInnError() {
        showError(binding.codeLayout, getString(R.string.error_inn))
    }

    override fun showShopNameError() {
        showError(binding.shopNameInput, getString(R.string.error_shop_name))
    }

    /**
     * Hides the error on all three input layouts at once, whichever of them were showing one.
     */
    override fun clearErrors() {
        binding.inputLayout.isErrorEnabled = false
        binding.shopNameInput.isErrorEnabled = false
        binding.codeLayout.isErrorEnabled = false
    }

    companion object {
        private const val ARG_NAME = "arg_name"
        private const val ARG_INN = "arg_inn"
        private const val ARG_PHONE = "arg_phone"

        /**
         * The phone is stored unformatted and is formatted only when initPhoneField displays it.
         */
        @JvmStatic
        fun newInstance(shopName: String, inn: String, phone: String): RequestShopCodeFragment =
            RequestShopCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, shopName)
                    putString(ARG_INN, inn)
                    putString(ARG_PHONE, phone)
                }
            }
    }
}
