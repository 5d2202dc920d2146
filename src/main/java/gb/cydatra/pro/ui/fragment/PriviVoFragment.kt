/*
 * Runs a rating screen for one goods item, driven by a Moxy PriviVoPresenter through the
 * RateGoodsView callbacks. It shows either an existing rating as a read-only card or a form with
 * stars, a comment and at most three photos, and each click handler only forwards to the
 * presenter. The presenter owns two photo lists: tags, the photos already on a rating, and
 * photoUrls, newly picked local paths. Each list entry is mirrored by a child view in
 * photoContainer, so the lists and the views must change together. Arguments written by
 * newInstance seed the presenter, and finishing or failing can dismiss the enclosing bottom sheet.
 */
package gb.cydatra.pro.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.DialogPhotoChooserBinding
import gb.cydatra.pro.databinding.FragmentPriviVoBinding
import gb.cydatra.pro.databinding.ItemRatingAddPhotoBinding
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.presentation.presenter.PriviVoPresenter
import gb.cydatra.pro.utils.ImageLoader
import gb.cydatra.pro.utils.MediaContentLoader
import base.BaseFragment
import view.RateGoodsView
import app.di.ClientComponent
import extensions.hide
import extensions.show
import app.date.DateUtils
import app.photo.PhotoRatingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.PhotoClickListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PriviVoFragment : BaseFragment(),
    RateGoodsView {
    @InjectPresenter
    lateinit var presenter: PriviVoPresenter
    private val binding: FragmentPriviVoBinding by viewBinding(FragmentBindingFactory())
    /**
     * Lateinit and set only in injectDependencies, so providePresenter throws if it runs before
     * that.
     */
    private lateinit var clientComponent: ClientComponent
    private lateinit var mediaContentLoader: MediaContentLoader

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_rate_goods, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created and registered as a lifecycle observer in onCreate, before any pick or photo
        // call can use it.
        mediaContentLoader = MediaContentLoader(requireActivity())
        lifecycle.addObserver(mediaContentLoader)
    }

    override fun showGoodsInfo(name: String, image: String) {
        with(binding) {
            tvRating.text = getString(R.string.review_text_not_selected)
            tvName.text = name
            ImageLoader.loadImage(ivGoodsImage, image)
        }
    }

    override fun showRating(info: Rating) {
        // Any throwable from filling the card closes the parent sheet rather than leaving a
        // half-filled view.
        try {
            showFullRatingView(info)
        } catch (e: Throwable) {
            parentBottomSheet()?.dismiss()
            handleError(e)
        }
    }

    override fun submitNewRating() {
        presenter.sendRating(binding.comment.text.toString(), binding.rbRatingStars.rating.toInt())
    }

    override fun onRatingFinished() {
        presenter.sendAppEvent(AppEvent.PriviVoFinishedEvent)
        parentBottomSheet()?.dismiss()
    }

    override fun showError(e: Throwable) {
        showErrorMessage(e.message)
    }

    override fun removePhoto(url: String) {
        // Photo views start at child 1 in photoContainer, existing photos before new ones, so tags
        // index i is child i + 1 and photoUrls index i is child tags.size + i + 1.
        presenter.photoUrls.indexOf(url).let {
            if (it >= 0) {
                binding.photoContainer.removeViewAt(presenter.tags.size + it + 1)
                presenter.photoUrls.removeAt(it)
            }
        }
        presenter.tags.indexOf(url).let { index ->
            if (index >= 0) {
                binding.photoContainer.removeViewAt(index + 1)
                presenter.tags.removeAt(index)
            }
        }
        // Removing a photo can bring the count under three, so the add button may need to
        // reappear.
        updatePhotoButton()
    }


    override fun showEditRating(info: Rating) {
        showRatingForm()
        presenter.onFirstAttach()
        setupRatingBar()
        // This runs before the tags are added, but each addPhotoView below calls it again, so the
        // button ends up matching the final count.
        updatePhotoButton()
        info.photos.forEach {
            // The tags are filled before their views are added, so the tags views come first in
            // photoContainer, as removePhoto's index math expects.
            presenter.tags.add(it.photo)
        }
        with(binding) {
            rbRatingStars.rating = info.rating.toFloat()
            comment.setText(info.comment)
            info.photos.forEach {
                addPhotoView(it.photo)
            }
            btnRating.text = resources.getString(R.string.save)
            // Replaces the rate listener so the same button saves the edit instead.
            btnRating.setOnClickListener { onSaveClick(it) }
        }
    }

    override fun submitEditedRating() {
        presenter.updateRating(
            binding.comment.text.toString(),
            binding.rbRatingStars.rating.toInt()
        )
    }

    @SuppressLint("CheckResult")
    override fun pickImageFromGallery() {
        mediaContentLoader.pickImage {
            it.path?.let { path ->
                presenter.photoUrls.add(path)
                addPhotoView(path)
            }
        }
    }

    override fun showThanks(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message.takeIf { it.isNotEmpty() } ?: getString(R.string.thanks_for_rating))
            .setNeutralButton(R.string.close) { dialog, _ -> onThanksDismiss(dialog) }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showPhotoChooser() {
        val binding =
            DataBindingUtil.inflate<DialogPhotoChooserBinding>(requireActivity().layoutInflater, R.layout.dialog_photo_chooser, null, false)
        val dialog = BottomSheetDialog(requireActivity())

        dialog.apply {
            setOnShowListener {
                // Forces the sheet fully open as soon as it is shown.
                onBottomSheetShow(this, it)
            }
            setContentView(binding.root)
        }
        // Both chooser buttons notify the presenter first and then close this dialog.
        binding.makePhotoButton.setOnClickListener { onMakePhotoClick(dialog, it) }

        binding.loadPhotoButton.setOnClickListener { onLoadPhotoClick(dialog, it) }

        dialog.show()
    }

    @SuppressLint("CheckResult")
    override fun pickPhotoFile() {
        mediaContentLoader.takePhoto { file ->
            file.path?.let { path ->
                presenter.photoUrls.add(path)
                addPhotoView(path)
            }
        }
    }

    override fun showDeleteConfirmation() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_rating)
            .setNegativeButton(R.string.cancel) { dialog, which ->
                onDeleteCancel(dialog, which)
            }
            .setPositiveButton(R.string.delete) { dialog, which ->
                onDeleteConfirm(dialog, which)
            }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    override fun showErrorAndDismiss(e: Throwable) {
        showErrorMessage(e.message)
        parentBottomSheet()?.dismiss()
    }

    override fun initScreen() {
        presenter.onFirstAttach()
        setupRatingBar()
        setupRateButton()
        updatePhotoButton()
    }

    override fun showProgress() {
        // Both content groups and the button are hidden, and hideProgress shows none of them
        // again, so a later view callback must pick what to show.
        binding.clAddRatingContent.hide()
        binding.clEditRatingContent.hide()
        binding.btnRating.hide()
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    private fun setupRateButton() {
        with(binding.btnRating) {
            text = resources.getString(R.string.rate_goods)
            setOnClickListener { onRateButtonClick(it) }
        }
    }

    private fun showFullRatingView(rating: Rating) {
        with(binding.userRating) {
            dailyRatingText.text = rating.name
            // The rating number is shown as a float, e.g. 4 becomes "4.0".
            ratingValueText.text = rating.rating.toFloat().toString()
            monthlyRatingText.text = DateUtils.formatRussianLongDate(rating.date)
            yearlyRatingText.apply {
                // An empty comment gets placeholder text in a separate color instead.
                if (rating.comment.isNotEmpty()) text = rating.comment
                else {
                    text = resources.getString(R.string.emptyComment)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.emptyCommentText))
                }
            }
            achievementsRecycler.adapter = PhotoRatingAdapter { position ->
                listener?.onPhotoClick(rating.photos.map { it.photo }, position)
            }.apply { submitList(rating.photos) }
            binding.ivDelete.setOnClickListener { onRatingViewClick(it) }
            binding.btnEdit.setOnClickListener { onEditRatingClick(rating, it) }
        }
    }

    private fun setupRatingBar() {
        binding.rbRatingStars.setOnRatingChangeListener { _, rating, _ ->
            onRatingChanged(rating)
        }
    }


    override fun showPostRatingForm() {
        binding.clAddRatingContent.hide()
        binding.btnRating.hide()
        binding.clEditRatingContent.show()
    }

    override fun showRatingForm() {
        // Unlike showPostRatingForm, this leaves btnRating as it is.
        binding.clEditRatingContent.hide()
        binding.clAddRatingContent.show()
    }

    private fun addPhotoView(path: String) {
        // The local binding shadows the fragment's, so the fragment's photoContainer is reached
        // through the qualified this.
        val binding = ItemRatingAddPhotoBinding.inflate(
            requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this@PriviVoFragment.binding.photoContainer,
            false
        )
        ImageLoader.loadImage(binding.addPhotoImage, path)
        // The stored path is read back by onRemovePhotoClick to find which list entry to remove.
        binding.setPath(path)
        // addView appends, so new views follow the existing ones in the order the index math in
        // removePhoto needs.
        this.binding.photoContainer.addView(binding.root)
        binding.removeButton.setOnClickListener { onRemovePhotoClick(binding, it) }
        updatePhotoButton()
    }

    @ProvidePresenter
    fun providePresenter(): PriviVoPresenter = clientComponent
        .createPriviVoPresenter()
        .apply {
            // These keys must match the ones newInstance writes, and a missing argument becomes an
            // empty string.
            goodsId = arguments?.getString("vendor_code") ?: ""
            imageUrl = arguments?.getString("image_url") ?: ""
            goodsName = arguments?.getString("goods_name") ?: ""
        }

    private fun onSaveClick(view: View) {
        presenter.onSaveClick()
    }

    private fun onRemovePhotoClick(
        binding: ItemRatingAddPhotoBinding,
        view: View
    ) {
        // Only the presenter is told here; removing the view is done by removePhoto when the
        // presenter calls it.
        presenter.onPhotoRemoveClick(binding.path.toString())
    }

    private fun onDeleteCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onDeleteConfirm(dialog: DialogInterface, which: Int) {
        presenter.deleteRating()
    }

    private fun onRatingViewClick(view: View) {
        presenter.onRatingViewClick()
    }

    private fun onEditRatingClick(rating: Rating, view: View) {
        presenter.showRatingInfo(rating)
    }

    private fun onRateButtonClick(view: View) {
        presenter.onRateButtonClick()
    }

    private fun onRatingChanged(rating: Float) {
        with(binding) {
            // Fractional ratings are truncated, e.g. 4.5 shows the "good" text; below 1 the text
            // stays as it was.
            when (rating.toInt()) {
                5 -> tvRating.text = resources.getString(R.string.review_text_nice)
                4 -> tvRating.text = resources.getString(R.string.review_text_good)
                3 -> tvRating.text = resources.getString(R.string.review_text_normal)
                2 -> tvRating.text = resources.getString(R.string.review_text_bad)
                1 -> tvRating.text = resources.getString(R.string.review_text_awful)
            }
            val isRated = rating >= 1f
            // The rate button shows only from one full star up, e.g. 0.5 hides it.
            btnRating.setVisibility(if (isRated) View.VISIBLE else View.GONE)
        }
    }

    private fun onBottomSheetShow(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialog

        // The cast throws if the dialog holds no view with the design_bottom_sheet id.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onMakePhotoClick(dialog: BottomSheetDialog, view: View) {
        presenter.onMakePhotoClick()
        dialog.dismiss()
    }

    private fun onLoadPhotoClick(dialog: BottomSheetDialog, view: View) {
        presenter.onLoadPhotoClick()
        dialog.dismiss()
    }

    private fun onAddPhotoClick(view: View) {
        presenter.openPhotoPicker()
    }

    private fun updatePhotoButton() {
        // Existing and new photos share one limit of three, e.g. two tags plus one new path hides
        // the button.
        val maxReached = presenter.photoUrls.size + presenter.tags.size >= 3
        binding.addPhotoButton.setVisibility(if (maxReached) View.GONE else View.VISIBLE)
        // The listener is set again on every call, which is harmless since the handler is the same
        // each time.
        binding.addPhotoButton.setOnClickListener { onAddPhotoClick(it) }
    }

    private fun onThanksDismiss(dialog: DialogInterface) {
        presenter.closeRating()
        // The presenter is told to close the rating before the dialog itself is dismissed.
        dialog.dismiss()
    }

    /** The sheet that holds this screen, if any. */
    private fun parentBottomSheet() = parentFragment as? BottomSheetDialogFragment

    /** The host that opens a rating's photos, if it takes them. */
    private val listener get() = (parentFragment ?: activity) as? PhotoClickListener

    /**
     * The three arguments written here are read back in providePresenter under the same keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(vendorCode: String, image: String, name: String): PriviVoFragment {
            return PriviVoFragment().apply {
                arguments = Bundle().apply {
                    putString("vendor_code", vendorCode)
                    putString("image_url", image)
                    putString("goods_name", name)
                }
            }
        }
    }
}
