/*
 * Shows the survey prompt as a dialog fragment that cannot be cancelled and draws
 * SurveyAlertDialog inside a ComposeView. show() puts the payload and the required flag into the
 * fragment arguments, and they are read lazily from there. The payload also goes to the view model
 * that the injected assisted factory builds. Composable clicks go to the view model through
 * setUiAction, and the view model's events come back to handleUiEvent, which opens the survey or
 * dismisses the dialog. assistedFactory must be injected before viewModel is first read, because
 * the factory lambda uses it.
 */
package app.survey.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.viewstate.RootView
import app.mvi.BaseBindingFragment
import app.survey.dialog.SurveyAlertDialogUiEvent.CloseDialog
import app.survey.dialog.SurveyAlertDialogUiEvent.OpenSurvey
import app.theme.applyAppTheme
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import javax.inject.Inject

class SurveyAlertDialogFragment : BaseBindingFragment<FragmentComposeBinding, SurveyAlertDialogUiState,
        SurveyAlertDialogUiEvent, SurveyAlertDialogUiAction, SurveyAlertDialogViewModel>() {
    /**
     * This is filled by inject() in initViews. Reading it before then throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var assistedFactory: SurveyAlertDialogViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Lazy, so the arguments are read on first use. A missing payload fails with a
     * NullPointerException at the !! in readPayload.
     */
    private val payload: SurveyPayload by lazy { readPayload() }
    private val isRequired: Boolean by lazy { readIsRequired() }

    /**
     * modelClass is ignored, and SurveyAlertDialogViewModel is always built from payload.
     * viewModels keeps one instance across configuration changes.
     */
    override val viewModel: SurveyAlertDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(payload) as T
            }
        }
    }

    private fun readPayload(): SurveyPayload {
        // API 33 and later use the typed getParcelable; older versions fall back to the deprecated
        // untyped overload.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(SURVEY_DIALOG_SURVEY_KEY, SurveyPayload::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(SURVEY_DIALOG_SURVEY_KEY)!!
        }
    }

    private fun readIsRequired(): Boolean {
        // A missing key reads as false, so the dialog is optional unless show() was asked
        // otherwise.
        return requireArguments().getBoolean(SURVEY_DIALOG_IS_REQUIRED_KEY)
    }

    override fun initViews() {
        appComponent.injector().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment view rather than the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Collection stops while the lifecycle is below STARTED and resumes when it
                // returns.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                applyAppTheme {
                    SurveyAlertDialog(
                        uiState = uiState,
                        payload = payload,
                        isRequired = isRequired,
                        setUiAction = { setUiAction(it) },
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, the back button does not cancel the dialog. Only dismiss calls close it.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // dialog exists by onStart, so the outside-touch flag is set on the created window.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun handleUiEvent(uiEvent: SurveyAlertDialogUiEvent) {
        when (uiEvent) {
            is OpenSurvey -> {
                (activity as? RootView)?.showSurveyResult(uiEvent.payload)
                dismiss()
            }
            CloseDialog -> dismiss()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "SurveyAlertDialogFragment"
        private const val SURVEY_DIALOG_SURVEY_KEY = "payload"
        private const val SURVEY_DIALOG_IS_REQUIRED_KEY = "is_required"

        fun show(
            manager: FragmentManager,
            payload: SurveyPayload,
            isRequired: Boolean,
        ) {
            // Only one survey dialog is shown at a time.
            if (manager.findFragmentByTag(FRAGMENT_TAG) != null) return
            SurveyAlertDialogFragment().apply {
                // The arguments bundle is kept by the fragment manager, so payload and isRequired
                // survive recreation.
                arguments = Bundle().apply {
                    putParcelable(SURVEY_DIALOG_SURVEY_KEY, payload)
                    putBoolean(SURVEY_DIALOG_IS_REQUIRED_KEY, isRequired)
                }
            }.show(manager, FRAGMENT_TAG)
        }

        /**
         * dismissNow runs the removal synchronously. Nothing happens if no fragment with the tag
         * exists or it is of another type.
         */
        fun dismissSurveyDialog(manager: FragmentManager) {
            (manager.findFragmentByTag(FRAGMENT_TAG) as? SurveyAlertDialogFragment)
                ?.dismissNow()
        }
    }
}
