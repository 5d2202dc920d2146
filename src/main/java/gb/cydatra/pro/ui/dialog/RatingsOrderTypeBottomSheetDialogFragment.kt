/*
 * A bottom sheet that loads ratings sort orders from RatingsOrderTypePresenter as soon as its
 * dialog is set up. It then shows progress, the list or an error through the RatingsOrderTypeView
 * callbacks. A tapped row goes from the adapter straight to the presenter's onOrderTypeClick. The
 * sheet closes only when the presenter calls onOrderTypeSelected or showError back, or when the
 * user hides it.
 */
package gb.cydatra.pro.ui.dialog

import app.dialog.BaseSheetFragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.DialogOrderRatingsBinding
import gb.cydatra.pro.domain.model.RatingsOrderType
import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.presentation.presenter.RatingsOrderTypePresenter

import extensions.hide
import extensions.show

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import views.RatingsOrderTypeView

import adapters.RatingsOrderTypeAdapter

import app.di.ClientComponent

class RatingsOrderTypeBottomSheetDialogFragment : BaseSheetFragment(), RatingsOrderTypeView {

    private lateinit var clientComponent: ClientComponent
    private lateinit var binding: DialogOrderRatingsBinding
    /**
     * Replaced with a new adapter each time setOrderTypes delivers a list.
     */
    private var adapter: RatingsOrderTypeAdapter? = null

    private val bottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Turns a swipe to hidden into a real dismissal.
                dismiss()
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: RatingsOrderTypePresenter

    @ProvidePresenter
    fun createPresenter(): RatingsOrderTypePresenter = clientComponent.ratingsOrderTypePresenter()

    override fun initView() {
        clientComponent = appComponent.clientComponent
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.dialog_order_ratings, null)
        dialog.setContentView(contentView)

        // Assigned before requestOrderType2 so any view callback the presenter makes finds the
        // lateinit binding initialized.
        binding = DialogOrderRatingsBinding.bind(contentView)

        with((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams) {
            val behavior = this.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                behavior.setBottomSheetCallback(bottomSheetCallback)
            }
        }

        // The presenter is already injected at this point, because initView supplied
        // clientComponent for createPresenter.
        presenter.requestOrderType2()
    }

    /**
     * Only the list is hidden here. The progress view is turned off separately by hideLoading, so
     * the presenter must call both that and showContent to end loading.
     */
    override fun showLoading() {
        binding.orderTypesList.hide()
        binding.progressView.show()
    }

    override fun showContent() {
        binding.orderTypesList.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun setOrderTypes(orderTypes: List<RatingsOrderType>) {
        // The fragment does not react to taps itself; the presenter decides and then calls
        // onOrderTypeSelected.
        adapter = RatingsOrderTypeAdapter(orderTypes, presenter::onOrderTypeClick)
        binding.orderTypesList.adapter = adapter
    }

    /**
     * Tracking is asked of the presenter before dismiss, so the event is recorded for every
     * completed selection.
     */
    override fun onOrderTypeSelected(orderType: RatingsOrderType) {
        presenter.trackOrderTypeSelected(orderType)
        dismiss()
    }

    /**
     * The alert is built with requireContext before dismiss, and the error is also passed to
     * ErrorHandler without any further UI.
     */
    override fun showError(th: Throwable) {
        showErrorDialog(th)
        ErrorHandler.processErrorSilent(th)
        dismiss()
    }

    private fun showErrorDialog(error: Throwable) {
        val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(error.message)
                .setNegativeButton(R.string.close, ::dismissErrorDialog)
                .create()

        // AlertDialog has no buttons until it is shown, so the colour is resolved now but applied
        // in the show listener.
        @ColorInt
        val buttonTextColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        alertDialog.setOnShowListener { setErrorButtonColor(alertDialog, buttonTextColor, it) }
        alertDialog.show()
    }

    private fun dismissErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The DialogInterface argument only matches what the show-listener lambda passes, and the
     * button is taken from alertDialog instead.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun setErrorButtonColor(
            alertDialog: AlertDialog,
            @ColorInt buttonTextColor: Int,
            dialog: DialogInterface
    ) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(buttonTextColor)
    }
}
