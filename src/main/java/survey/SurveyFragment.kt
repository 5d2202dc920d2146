/*
 * Hosts the survey screen. A Compose view renders the view model's state and sends user actions
 * back through dispatchUiAction, and effects from the view model either open the gallery or close
 * the screen through the host. The payload travels in the arguments bundle, is read lazily and is
 * handed to the view model factory, so the injection in initViews must set assistedFactory before
 * viewModel is first used. Between onStart and onStop the fragment installs its own back handler
 * on the host and then restores the previous one.
 */
package survey

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.theme.Scaffold
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentComposeBinding
import app.home.viewstate.MainView
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.ui.screen.survey.SurveyPayload

class SurveyFragment : BaseBindingFragment<FragmentComposeBinding, SurveyState, SurveyEffect, SurveyUiAction, SurveyViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(payload: SurveyPayload): SurveyFragment {
            return SurveyFragment().apply {
                // The key must match the one readPayload reads, and the payload must be Parcelable
                // for getParcelable to return it.
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    private var activityListener: MainView.BackPressHandler? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override val defaultUrl: String get() = getString(R.string.key_072)

    private val payload: SurveyPayload by lazy { readPayload() }

    @Suppress("DEPRECATION")
    private fun readPayload(): SurveyPayload {
        // The typed getParcelable overload exists only from API 33 (Tiramisu), so older versions
        // use the deprecated untyped call, hence the suppression.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", SurveyPayload::class.java)
        } else {
            requireArguments().getParcelable("payload")
        }
        // Throws if the argument is missing, for example when the fragment was created without
        // newInstance.
        return parcelable!! as SurveyPayload
    }

    lateinit var assistedFactory: SurveyViewModelFactory

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and builds a SurveyViewModel from the payload; the unchecked
                // cast holds only because this factory serves viewModel alone.
                return assistedFactory.create(payload) as T
            }
        }
    }

    override val viewModel: SurveyViewModel by viewModels { createViewModelFactory() }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        with(binding.composeView) {
            // Disposes the composition together with the view tree's lifecycle, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    Survey(
                        uiState = state,
                        setUiAction = { dispatchUiAction(it) }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Saves the current handler before replacing it so that onStop can put it back.
        activityListener = host?.getHomeNavigator()
        host?.setHomeNavigator(MainView.BackPressHandler(::handleBackPress))
    }

    override fun onStop() {
        host?.setHomeNavigator(activityListener)
        activityListener = null
        super.onStop()
    }

    private fun handleBackPress(): Boolean {
        dispatchUiAction(SurveyUiAction.OnBackClick)
        return true
    }

    fun onDoneClicked() {
        dispatchUiAction(SurveyUiAction.OnCloseClick)
    }

    override fun handleUiEvent(uiEvent: SurveyEffect) {
        when (uiEvent) {
            is SurveyEffect.OpenGallery -> openGallery(uiEvent)
            SurveyEffect.CloseScreen -> host?.showEmptyState()
        }
    }

    private fun openGallery(event: SurveyEffect.OpenGallery) {
        host?.showGallery(
            GalleryPayload(
                photos = event.photos.map { PhotoWithPreview(it, it) },
                currentPage = event.position
            )
        )
    }
}
