/*
 * A screen where the user reports a problem with a comment, phone, e-mail and up to five photos,
 * then sends it through a Moxy presenter. The fragment owns the view state and the list of photo
 * paths, and the presenter calls back through ReportProblemView to fill contacts, show field
 * errors, loading, success or failure. Photo paths come from MediaContentLoader via a bottom-sheet
 * chooser, and each path has one view in photoContainer. The paths are saved to the Bundle and
 * rebuilt into views after recreation, and the submit button stays disabled while the comment is
 * empty.
 */
package gb.cydatra.pro.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import by.kirich1409.viewbindingdelegate.viewBinding

import base.BaseFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.DialogPhotoChooserBinding
import gb.cydatra.pro.databinding.FragmentReportProblemBinding
import gb.cydatra.pro.databinding.ItemProblemPhotoBinding
import gb.cydatra.pro.model.dto.BaseDTO
import gb.cydatra.pro.presentation.presenter.ReportProblemPresenter
import gb.cydatra.pro.utils.MediaContentLoader

import extensions.dpToPx
import extensions.orZero
import extensions.setGone
import extensions.setVisible

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import views.ReportProblemView

import com.google.android.material.internal.TextWatcherAdapter

import com.redmadrobot.inputmask.MaskedTextChangedListener

import app.di.ClientComponent

import dialogs.MessageDialog

class ReportProblemFragment : BaseFragment(), ReportProblemView {

    @InjectPresenter
    lateinit var presenter: ReportProblemPresenter
    /**
     * Holds paths in the same order as their item views in photoContainer, so that removePhoto can
     * find a view by its list index.
     */
    private val photoPaths = mutableListOf<String>()
    private val binding by viewBinding(FragmentReportProblemBinding::bind)
    /**
     * Keeps only digits, so "+7 (912) 345-67-89" becomes "79123456789" before it goes to
     * validation and sending.
     */
    private val phone
        get() = binding.phoneNumber.text.toString().replace("\\D".toRegex(), "").trim { it <= ' ' }
    private val comment
        get() = binding.comment.text.toString()
    private val email
        get() = binding.email.text.toString()
    private lateinit var clientComponent: ClientComponent
    private lateinit var mediaContentLoader: MediaContentLoader
    /**
     * Moxy calls this to build the presenter, and it relies on injectDependencies having set
     * clientComponent first.
     */
    @ProvidePresenter
    fun providePresenter() = clientComponent.reportProblemPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is created in onCreate and added as a lifecycle observer, so it follows the
        // fragment's lifecycle before any photo request is made.
        mediaContentLoader = MediaContentLoader(requireActivity()).also { lifecycle.addObserver(it) }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_report_problem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // Views are set up before restoring, because addPhoto needs the binding and
        // updatePhotoLayout.
        savedInstanceState?.let(::restoreState)

    }

    private fun showPhotoChooser() {
        val dialogBinding: DialogPhotoChooserBinding =
            DataBindingUtil.inflate(requireActivity().layoutInflater, R.layout.dialog_photo_chooser, null, false)
        val bottomDialog = BottomSheetDialog(requireActivity())
        // The sheet is expanded in a posted runnable so the state change runs after the sheet view
        // is laid out, and the chooser opens fully rather than peeking.
        bottomDialog.setOnShowListener {
            val bottomSheet = bottomDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.post {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        bottomDialog.setContentView(dialogBinding.root)
        dialogBinding.makePhotoButton.setOnClickListener {
            // The dialog is dismissed right away, and the loader's callback adds the photo later
            // when a result arrives.
            mediaContentLoader.takePhoto { addPhoto(it.path) }
            bottomDialog.dismiss()
        }
        dialogBinding.loadPhotoButton.setOnClickListener {
            mediaContentLoader.pickImage { addPhoto(it.path) }
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // The saved paths are read back under the same key in restoreState.
            putStringArrayList("image_url_list", photoPaths as ArrayList<String>)
        }
    }

    private fun setupAddPhotoButton() {
        updatePhotoLayout()
        binding.addPhotoButton.setOnClickListener { showPhotoChooser() }
    }

    private fun addPhoto(path: String?) {
        if (path != null) photoPaths.add(path)
        val itemBinding = ItemProblemPhotoBinding.inflate(
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            binding.photoContainer,
            false
        )
        itemBinding.photoUrl = path
        binding.photoContainer.addView(itemBinding.root)
        // The path is read from the item binding when the button is clicked, so the view finds its
        // own entry in photoPaths.
        itemBinding.removeButton.setOnClickListener { removePhoto(itemBinding.photoUrl) }
        updatePhotoLayout()
    }

    private fun removePhoto(path: String?) {
        val index = photoPaths.indexOf(path)
        // An unknown path finds index -1 and changes nothing.
        if (index != -1) {
            // Photo views come after the container's first child
            binding.photoContainer.removeViewAt(index + 1)
            photoPaths.removeAt(index)
            updatePhotoLayout()
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // A Bundle without the key yields an empty list, so no photo views are added.
        savedInstanceState.getStringArrayList("image_url_list").orEmpty().forEach(::addPhoto)
    }

    private fun setupViews() {
        requireActivity().
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupCommentWatcher()
        setupEmailFocusListener()
        setupSubmitButton()
        setupAddPhotoButton()
    }

    private fun setupCommentWatcher() {
        binding.comment.setOnFocusChangeListener { _, hasFocus ->
            val shouldShowHint = hasFocus || binding.comment.text?.isNotEmpty() ?: false
            binding.commentInput.hint = if (shouldShowHint) {
                getString(R.string.comment)
            } else {
                getString(R.string.input_comment)
            }
        }
        binding.comment.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                if (s.isNotEmpty() && s[0] == ' ') {
                    // Setting the text runs this watcher again with the trimmed value, so leading
                    // spaces are removed in one pass.
                    binding.comment.setText(s.toString().trim { it <= ' ' })
                }
                if (s.isNotEmpty() && s[0] == '\n') {
                    // Only the first character is dropped, and the watcher runs again and removes
                    // further leading newlines one at a time.
                    binding.comment.text = s.replace(0, 1, "")
                }
                binding.reportProblemButton.isEnabled = binding.comment.text?.length.orZero() >= 1
            }
        })
    }

    private fun setupEmailFocusListener() {
        binding.email.setOnFocusChangeListener { _, hasFocus ->
            val shouldShowHint = hasFocus || binding.email.text?.isNotEmpty() ?: false
            binding.emailInput.hint = if (shouldShowHint) {
                getString(R.string.e_mail)
            } else {
                getString(R.string.enter_e_mail)
            }
        }
    }

    private fun setupSubmitButton() {
        // This sets the starting state, and after that the comment watcher keeps the button in
        // step with the text length.
        binding.reportProblemButton.isEnabled = binding.comment.text?.length.orZero() >= 1
        binding.reportProblemButton.setOnClickListener {
            // Sending only happens when the presenter accepts the phone and e-mail.
            if (presenter.validateContacts(phone, email)) {
                submitReport()
            }
        }
    }

    private fun submitReport() {
        hideKeyboard()
        presenter.sendReport(comment, phone, email, photoPaths)
    }

    override fun hideErrors() {
        binding.phoneInput.isErrorEnabled = false
        binding.emailInput.isErrorEnabled = false
    }

    override fun showPhoneError() {
        binding.phoneInput.isErrorEnabled = true
        binding.phoneInput.error = getString(R.string.check_phone_number)
    }

    override fun showEmailError() {
        binding.emailInput.isErrorEnabled = true
        binding.emailInput.error = getString(R.string.check_email_error)
    }

    override fun showContacts(phone: String, email: String) {
        // The mask listener clears the phone error on each edit, so an error shown for a bad
        // number goes away once the user types.
        MaskedTextChangedListener.installOn(binding.phoneNumber, getString(R.string.phone_mask), object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                binding.phoneInput.isErrorEnabled = false
            }
        })
        // The phone is set in a posted runnable after the mask listener is installed, and the
        // cursor is then moved to the end of the text.
        binding.phoneNumber.post { applyPhone(phone ) }
        binding.email.setText(email)
        if (email.isNotEmpty()) {
            binding.emailInput.hint = getString(R.string.e_mail)
        } else {
            binding.emailInput.hint = getString(R.string.enter_e_mail)
        }
    }

    private fun applyPhone(phone: String) {
        binding.phoneNumber.setText(phone)
        binding.phoneNumber.text?.length?.let(binding.phoneNumber::setSelection)
    }

    override fun showContactsError(throwable: Throwable) {

    }

    override fun showReportSent(baseDTO: BaseDTO) {
        binding.content.setVisible()
        binding.progress.setGone()
        MessageDialog.newInstance(baseDTO.serverMessage).also {
            it.setOnCloseListener { dialogInterface ->
                dialogInterface.dismiss()
                // In dialog mode the fragment closes itself; otherwise the activity handles it as
                // a back press.
                if (isDialogMode) dismiss() else requireActivity().onBackPressed()
            }
        }.show(parentFragmentManager, null)

    }

    override fun showSendError(throwable: Throwable) {
        binding.content.setGone()
        binding.progress.setGone()
        // Retry calls submitReport directly, so the contacts are not checked again and the current
        // field values are sent.
        binding.placeHolder.showErrorWithRetry { submitReport() }
    }

    override fun showLoading() {
        binding.content.setGone()
        binding.progress.setVisible()
        binding.placeHolder.hide()
    }

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun onStart() {
        super.onStart()
        if (isDialogMode) {
            // A dialog is given a fixed 540 dp width and only as much height as its content needs.
            val width = 540.dpToPx(resources)
            dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDetach() {
        hideKeyboard()
        super.onDetach()
    }

    private fun updatePhotoLayout() {
        binding.photoContainer.gravity = if (photoPaths.isEmpty()) Gravity.CENTER_HORIZONTAL
        else Gravity.CENTER_VERTICAL
        // The add button disappears once five photos are attached. For example, with 4 paths it is
        // visible, and with 5 it is gone.
        binding.addPhotoButton.visibility = if (photoPaths.size < 5) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReportProblemFragment {
            return ReportProblemFragment()
        }

    }

}
