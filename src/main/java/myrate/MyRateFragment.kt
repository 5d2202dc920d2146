/*
 * Shows one of the user's own ratings and relays the user's choices to the view model. Taps on the
 * delete button, the edit button, the photos and the success-dialog button become UI actions. The
 * view model answers through two channels: state updates, which drive the loading indicator and
 * the rating card, and one-shot events, which close the screen, open the gallery or editor, or
 * show an alert. The payload travels in the arguments bundle under one key, and the same payload
 * is used both to build the view model and to fill the editor's payload.
 */
package myrate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.date.formatRussianLongDate
import app.mvi.BaseBindingFragment
import app.photo.PhotoRatingAdapter
import gb.cydatra.pro.R
import app.view.setDebouncedClickListener
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.databinding.FragmentMyRateBinding
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import java.io.IOException
import javax.inject.Inject

class MyRateFragment : BaseBindingFragment<FragmentMyRateBinding, MyRateUiState,
        MyRateEvent, MyRateUiAction, MyRateViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(payload: MyRatePayload): MyRateFragment {
            return MyRateFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    /**
     * The view model is created on first access, and its factory reads both assistedFactory and
     * payload. Injection in initViews must therefore run before that first access, or the lateinit
     * field throws.
     */
    override val viewModel by viewModels<MyRateViewModel> {
        // The view model is built by the assisted factory with this screen's payload
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyRateBinding =
        FragmentMyRateBinding::inflate

    @Inject
    lateinit var assistedFactory: MyRateUseCase

    private val payload by lazy {
        // From Android 13 the class-typed getParcelable overload is used, and older versions use
        // the untyped one. The !! throws if the fragment was created without newInstance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments()
            .getParcelable("payload", MyRatePayload::class.java)!!
        else requireArguments().getParcelable<MyRatePayload>("payload")!!
    }

    /**
     * The adapter is a fragment field, so it outlives each view; it passes whatever it reports
     * straight into a PhotoClick action.
     */
    private val photosAdapter = PhotoRatingAdapter {
        dispatchUiAction(MyRateUiAction.PhotoClick(it))
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) = with(binding) {
        ratingItem.achievementsRecycler.adapter = photosAdapter
        // Delete is never dispatched directly; it first goes through a confirmation dialog.
        firstButton.setDebouncedClickListener {
            showDeleteConfirm()
        }
        secondButton.setDebouncedClickListener {
            dispatchUiAction(MyRateUiAction.EditClick)
        }
    }

    override fun onUiStateChanged(uiState: MyRateUiState) {
        binding.progress.root.isVisible = uiState.isLoading
        with(binding.ratingItem) {
            // While the rating is null, the card keeps whatever it showed before, and only the
            // progress indicator changes.
            uiState.rating?.let { rating ->
                monthlyRatingText.text = rating.name
                ratingLabelText.isVisible = true
                // The value is converted to Float before printing, so 4 is shown as "4.0".
                ratingValueText.text = rating.rating.toFloat().toString()
                dailyRatingText.text = rating.date.formatRussianLongDate()
                // An empty comment is replaced by a fixed placeholder string.
                yearlyRatingText.text = rating.comment.ifEmpty {
                    resources.getString(R.string.without_comment_product_rate)
                }
                photosAdapter.submitList(rating.photos)
            }
        }
    }

    override fun handleUiEvent(uiEvent: MyRateEvent) {
        when (uiEvent) {
            is MyRateEvent.CloseScreen -> parentListener?.dismiss()
            is MyRateEvent.OpenEditRate -> submitRating(uiEvent.rating)
            is MyRateEvent.ShowErrorAlert -> showErrorAlert(uiEvent.e)
            is MyRateEvent.ShowSuccessAlert -> showMessage(
                uiEvent.msg,
                uiEvent.caption
            )
            is MyRateEvent.OnPhotoClick -> openGallery(
                uiEvent.photos,
                uiEvent.position
            )
        }
    }

    private fun openGallery(photos: List<PhotoWithPreview>, position: Int) {
        host?.showGallery(GalleryPayload(photos, position))
    }

    private fun submitRating(rating: Rating) {
        // Merges this screen's product article, image and name with the rating's reference, value,
        // comment and photos into one editor payload.
        host?.showPriviVo(
            PriviVoPayload(
                payload.article, payload.productImage, payload.productName,
                rating.reference, rating.rating, rating.comment, rating.photos
            )
        )
    }

    private fun showDeleteConfirm() {
        // The dialog cannot be cancelled, so the user must pick; only "yes" dispatches
        // DeleteClick.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sure_delete_product_rate)
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.yes) { _, _ ->
                dispatchUiAction(MyRateUiAction.DeleteClick)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showMessage(message: String, caption: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setTitle(caption)
            .setNeutralButton(R.string.dialog_okay) { dialog, _ ->
                dispatchUiAction(MyRateUiAction.BackClick)
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showErrorAlert(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
            .setMessage(
                when (throwable) {
                    is SwnnApiException -> throwable.message
                    is IOException -> getString(R.string.connection_aborted)
                    else -> getString(R.string.unknown_error)
                }
            )
            .setTitle(
                when (throwable) {
                    is SwnnApiException -> throwable.caption
                    is IOException -> getString(R.string.connection_error_title)
                    else -> null
                }
            )
            .setNeutralButton(R.string.dialog_okay) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the recycler from the destroyed view no longer
        // holds the adapter, which lives on as a fragment field.
        binding.ratingItem.achievementsRecycler.adapter = null
        super.onDestroyView()
    }
}
