/*
 * Hosts the report-problem screen as a Compose view inside a binding fragment, backed by a view
 * model built from a parcelable payload in the arguments. State flows from the view model into the
 * screen, and user actions return through setUiAction. One-off events start image picking, error
 * handling or a return to the host's empty state, and picked file paths come back as attachment
 * actions.
 */
package app.ui.reportproblem

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.ViewGroup
import gb.cydatra.pro.utils.ImagePicker
import app.mvi.BaseBindingFragment
import app.theme.SweetTheme
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import reportproblem.components.ReportProblemScreen
import java.io.File
import javax.inject.Inject

internal class ReportProblemFragment :
    BaseBindingFragment<
        FragmentComposeBinding,
        ReportProblemUiState,
        ReportProblemUiEvent,
        ReportProblemAction,
        ReportProblemViewModel,
    >() {

    /**
     * Set by the injection in initViews; because it is lateinit, the view model factory throws if
     * it runs before that injection.
     */
    @Inject
    lateinit var assistedFactory: ReportProblemPresenterCreator

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentComposeBinding
        get() = FragmentComposeBinding::inflate

    /**
     * Read only when the view model is first built; throws if the fragment has no arguments or
     * nothing under "payload", which is the key newInstance writes.
     */
    private val payload by lazy { readPayload() }

    override val viewModel: ReportProblemViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * Null until initViewsAndState runs, so picker requests made before then are skipped by the
     * safe calls.
     */
    private var attachmentPicker: ImagePicker? = null

    override fun initViews() {
        appComponent.fragmentComponent().inject(this@ReportProblemFragment)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        attachmentPicker = ImagePicker(requireActivity()).also { picker ->
            lifecycle.addObserver(picker)
        }
        val view = binding.composeView
        view.apply {
            // Ties disposal of the composition to destruction of the view tree's lifecycle rather
            // than to the view detaching.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                setupContent()
            }
        }
    }

    override fun handleUiEvent(uiEvent: ReportProblemUiEvent) {
        when (uiEvent) {
            is ReportProblemUiEvent.ProcessError -> processError(uiEvent.ex)
            ReportProblemUiEvent.OpenGallery -> captureImage()
            ReportProblemUiEvent.OpenCamera -> pickImageFromGallery()
            ReportProblemUiEvent.NavigateBack -> returnToEmptyPage()
        }
    }

    override fun onUiStateChanged(uiState: ReportProblemUiState) {
    }

    override fun onStart() {
        super.onStart()
        // The host routes its home action here only while the fragment is started; onStop clears
        // it so a stopped fragment is never called.
        host?.setHomeNavigator(::navigateBackIfResumed)
    }

    override fun onStop() {
        super.onStop()
        host?.setHomeNavigator(null)
    }

    /**
     * Sends Back to the view model and always returns true after doing so.
     */
    private fun navigateBackIfResumed(): Boolean {
        setUiAction(ReportProblemAction.Back)
        return true
    }
    private fun pickImageFromGallery() {
        attachmentPicker?.pickImage(::onPhotoCaptured)
    }

    private fun captureImage() {
        attachmentPicker?.takePhoto(::onImagePicked)
    }

    /**
     * A Uri with no path component is silently dropped and no attachment is added.
     */
    private fun onImagePicked(uri: Uri) {
        uri.path?.let { attachmentPath ->
            setUiAction(ReportProblemAction.AddAttachment(attachmentPath))
        }
    }

    private fun onPhotoCaptured(file: File) {
        val attachmentPath = file.path
        setUiAction(ReportProblemAction.AddAttachment(attachmentPath))
    }

    @Composable
    private fun setupContent() {
        // Collects only while the lifecycle is at least STARTED and recomposes on each new state.
        val state by viewModel.readOnlyState.collectAsStateWithLifecycle()

        SweetTheme {
            ReportProblemScreen(state, ::setUiAction)
        }
    }

    private fun returnToEmptyPage() {
        host?.showEmptyState()
    }

    private fun readPayload(): ReportProblemPayload {
        val argumentsBundle = requireArguments()
        // Uses the typed lookup on API 33 and later and the deprecated untyped one on earlier
        // versions; the trailing !! throws if the entry is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            argumentsBundle.getParcelable("payload", ReportProblemPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            argumentsBundle.getParcelable("payload")
        }!!
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: ReportProblemPayload): ReportProblemFragment {
            return ReportProblemFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }
}
