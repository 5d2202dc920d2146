/*
 * Shows a product's ratings screen as an MVI fragment. Taps become RatingsIntent dispatches to the
 * view model, and each RatingsUiState is drawn by renderState. One-off RatingsEvent values are
 * handled in handleUiEvent: navigation through the host, the retry placeholder and the sort
 * dialog. The view model's factory reads assistedFactory, which initViews injects, so viewModel
 * must not be read before then. The paged ratings are collected in a job tied to the view and
 * restarted only when the state brings a different pager.
 */
package ratings

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mvi.BaseBindingFragment
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentRatingsBinding
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.RatingsOrderType
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A product's ratings (HomeActivity's showRatings): the summary by stars, the paged list with the
 * photo filter and the sort order, and the ways to rate the product or open one's own rating.
 */
class RatingsFragment :
    BaseBindingFragment<FragmentRatingsBinding, RatingsUiState, RatingsEvent, RatingsIntent, RatingsViewModel>() {

    companion object {
        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(payload: RatingsPayload): RatingsFragment =
            RatingsFragment().apply { arguments = bundleOf(ARG_PAYLOAD to payload) }
    }

    private val payload: RatingsPayload by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (API 33) the typed getParcelable is used. The `!!` makes a fragment
            // not built by newInstance fail on its first read of payload.
            requireArguments().getParcelable(ARG_PAYLOAD, RatingsPayload::class.java)!!
        } else {
            // Earlier versions have only the deprecated untyped call.
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_PAYLOAD)!!
        }
    }

    /**
     * Reading this before initViews injects it throws UninitializedPropertyAccessException.
     */
    lateinit var assistedFactory: RatingsScreenFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRatingsBinding =
        FragmentRatingsBinding::inflate

    /**
     * viewModels keeps one view model per fragment, so the factory runs only when none exists yet.
     * After a configuration change the existing view model, with its state, is reused.
     */
    override val viewModel: RatingsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory returns a RatingsViewModel whatever
             * modelClass asks for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(payload) as T
        }
    }

    override val defaultUrl: String
        get() = payload.productName

    /**
     * A tapped photo opens the gallery at its position, with each photo also used as its own
     * preview. Nothing opens when there is no host.
     */
    private val adapter = RatingsAdapter { photos, position ->
        host?.showGallery(GalleryPayload(photos.map { PhotoWithPreview(photo = it, preview = it) }, position))
    }
    private var pagingJob: Job? = null
    /**
     * The pager now being collected, compared by identity to spot a new one.
     */
    private var shownRatings: Any? = null

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: android.os.Bundle?) {
        binding.rvRatings.adapter = adapter
        // renderState replaces this listener each time it runs, so this one holds only until the
        // first state is drawn.
        binding.btnPriviVo.setOnClickListener { dispatchUiAction(RatingsIntent.OnPriviVoClick) }
        binding.tvFilterName.setOnClickListener { dispatchUiAction(RatingsIntent.OnSortingClick) }
        binding.cbOnlyWithPhoto.setOnCheckedChangeListener { _, checked ->
            dispatchUiAction(RatingsIntent.OnCheckBoxClick(checked))
        }
    }

    override fun renderState(state: RatingsUiState) {
        binding.progress.isVisible = state.isLoading
        binding.tvFilterName.text = state.orderTypeName
        // The label and the action follow whether the user has already rated: "my rate" opens
        // their rating, otherwise the rating sheet opens.
        binding.btnPriviVo.text = getString(if (state.isUserRating) R.string.ratings_my_rate else R.string.ratings_rate)
        binding.btnPriviVo.setOnClickListener {
            dispatchUiAction(if (state.isUserRating) RatingsIntent.OnMyRateClick else RatingsIntent.OnPriviVoClick)
        }
        // While info is null the summary views keep what they last showed.
        state.info?.let { info ->
            val summary = info.generalInfo
            binding.placeHolder.hide()
            // The button shows when the user may rate or already has a rating.
            binding.btnPriviVo.isVisible = info.canPriviVo || state.isUserRating
            binding.tvRatingAverage.text = summary.average.toString()
            binding.rbRatingStars.rating = summary.average
            binding.tvRatingCount.text = resources.getQuantityString(R.plurals.ratings_count, summary.count, summary.count)
            binding.clNoRatings.isVisible = summary.count == 0
            // Each bar's maximum is the total count, so its fill shows that star's share. With 10
            // ratings, 4 of them five stars, the five bar stands at 4 of 10. Each pair nests as
            // (bar to label) to count.
            listOf(
                binding.pbOne to binding.tvOne to summary.one, binding.pbTwo to binding.tvTwo to summary.two,
                binding.pbThree to binding.tvThree to summary.three, binding.pbFour to binding.tvFour to summary.four,
                binding.pbFive to binding.tvFive to summary.five,
            ).forEach { (views, count) ->
                views.first.max = summary.count
                views.first.progress = count
                views.second.text = count.toString()
            }
        }
        // A new pager (a new sort or photo filter) replaces the list; the same one is not resubmitted.
        val ratings = state.ratings
        // The !== identity check means an equal but new pager still replaces the list.
        if (ratings != null && ratings !== shownRatings) {
            shownRatings = ratings
            // Cancelling the old collection stops the previous pager from submitting into the
            // adapter.
            pagingJob?.cancel()
            // This scope is cancelled when the view is destroyed, which ends the collection with
            // it.
            pagingJob = viewLifecycleOwner.lifecycleScope.launch {
                ratings.collect {
                    // Every new PagingData is submitted and then reported with RatingsSubmitted,
                    // so the view model knows the list has been replaced.
                    adapter.submitData(viewLifecycleOwner.lifecycle, it)
                    dispatchUiAction(RatingsIntent.RatingsSubmitted)
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: RatingsEvent) {
        when (uiEvent) {
            // Jumps back to the top of the list, for example after a new sort order.
            RatingsEvent.ScrollRatings -> binding.rvRatings.scrollToPosition(0)
            // The product's article, image and name from this screen's payload are passed on to
            // the next screen.
            RatingsEvent.OpenMyRateScreen ->
                host?.showMyRate(MyRatePayload(payload.article, payload.productImage, payload.productName))
            RatingsEvent.OpenPriviVoScreen ->
                host?.showPriviVo(PriviVoPayload(payload.article, payload.productImage, payload.productName))
            is RatingsEvent.OnLoadingError ->
                binding.placeHolder.showRetry { dispatchUiAction(RatingsIntent.OnRepeatClick) }
            is RatingsEvent.OpenSortingScreen -> showSortingDialog(uiEvent.orderTypes)
        }
    }

    private fun showSortingDialog(orderTypes: List<RatingsOrderType>) {
        // No dialog is shown for an empty list of sort orders.
        if (orderTypes.isEmpty()) return
        // Items are shown by name, and the tapped index maps back into the same list.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ratings_sorting)
            .setItems(orderTypes.map { it.name }.toTypedArray()) { _, which ->
                dispatchUiAction(RatingsIntent.OnOrderTypeSelected(orderTypes[which]))
            }
            .show()
    }

    override fun onDestroyView() {
        // The view scope has already cancelled the job. Clearing shownRatings makes a recreated
        // view collect the state's pager again, even when it is the same object.
        pagingJob = null
        shownRatings = null
        super.onDestroyView()
    }
}
