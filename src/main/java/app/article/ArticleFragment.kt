/*
 * Shows an article screen as Compose content inside a view-binding fragment. The fragment is
 * created through newInstance with an ArticlePayload in its arguments. That payload is read lazily
 * and passed to an injected assisted factory, which builds the view model. The composed UI renders
 * that view model's state and sends user actions back through setUiAction. One-off effects arrive
 * in handleUiEvent and become dialogs, toasts, a gallery or a link confirmation on the host.
 */
package app.article

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.appcompat.app.AlertDialog
import app.article.components.Article
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.PhotoWithPreview
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import javax.inject.Inject
import ui.components.placeholder.screenPlaceholder

class ArticleFragment : BaseBindingFragment<FragmentComposeBinding, ArticleUiState, ArticleEffect,
        ArticleAction, ArticleViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(payload: ArticlePayload): ArticleFragment {
            val fragment = ArticleFragment()
            fragment.arguments = bundleOf(
                "payload" to payload,
            )
            return fragment
        }

    }


    /**
     * Filled by the injection in initViews; it must be set before viewModel is first read, or the
     * factory access throws.
     */
    @Inject
    lateinit var assistedFactory: ArticleAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Throws if the arguments are missing or hold no parcelable under that key; API 33 and later
     * use the typed getParcelable overload.
     */
    private val payload by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", ArticlePayload::class.java)
        } else {
            requireArguments().getParcelable("payload")
        }!!
    }

    /**
     * The factory ignores modelClass and always returns the view model built from the payload, so
     * the cast holds only when ArticleViewModel is requested.
     */
    override val viewModel: ArticleViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    override val defaultUrl: String
        get() = getString(ResourceIds.articleDefaultUrl)

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) = binding.composeView.run {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even while the fragment itself lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState = viewModel.readOnlyState.collectAsStateWithLifecycle()

            Scaffold {
                // When placeholder is null, Article is drawn with the current state and the action
                // callback instead.
                uiState.value.placeholder?.let { screenPlaceholder(it) }
                    ?: Article(uiState.value, ::setUiAction)
            }
        }
    }

    override fun onUiStateChanged(uiState: ArticleUiState) {
    }

    override fun handleUiEvent(uiEvent: ArticleEffect) {
        // The comments dialog wraps the localized error text in a Throwable so that
        // showErrorDialog can show its message, and its retry sends RefreshComments back to the
        // view model.
        when (uiEvent) {
            is ArticleEffect.ShowCommentsLoadingFailedDialog -> showErrorDialog(
                error = Throwable(getString(ResourceIds.commentsLoadingError)),
                onRetry = { setUiAction(ArticleAction.RefreshComments) }
            )

            is ArticleEffect.ShowCommentAddFailedToast -> Toast.makeText(
                requireContext(),
                ResourceIds.commentAddError,
                Toast.LENGTH_SHORT
            ).show()

            is ArticleEffect.ShowReactionAddFailedToast -> Toast.makeText(
                requireContext(),
                ResourceIds.reactionAddError,
                Toast.LENGTH_SHORT
            ).show()

            is ArticleEffect.OpenGallery -> openGallery(
                photos = uiEvent.photos,
                position = uiEvent.position
            )

            is ArticleEffect.OpenFileLink -> openLink(uiEvent.url)
        }
    }

    /**
     * When host is null, neither the link confirmation nor the gallery is shown.
     */
    private fun openLink(url: String) = host?.showConfirmDialog(null, url)

    private fun openGallery(photos: List<PhotoWithPreview>, position: Int) {
        host?.showGallery(
            GalleryPayload(
                photos = photos,
                currentPage = position,
            )
        )
    }

    /** The error's message, with a retry that runs [onRetry] and a dismiss. */
    private fun showErrorDialog(error: Throwable, onRetry: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(error.message)
            .setPositiveButton(R.string.error_dialog_confirm) { _, _ -> onRetry() }
            .setNegativeButton(R.string.error_dialog_dismiss) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
