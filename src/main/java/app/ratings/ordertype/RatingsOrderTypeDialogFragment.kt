/*
 * Shows a bottom sheet that lists the rating order types passed in at creation, reports the picked
 * one to a listener, then closes. newInstance puts the payload into the arguments, which are read
 * lazily the first time the Compose content asks for them. The listener is held only in a field,
 * not in the arguments.
 */
package app.ratings.ordertype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.theme.Scaffold
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gb.cydatra.pro.domain.model.RatingsOrderType
import gb.cydatra.pro.ui.screen.ratings.ordertype.RatingsOrderTypePayload

class RatingsOrderTypeDialogFragment : BottomSheetDialogFragment() {
    private val payload by lazy { readPayload() }
    private var onOrderSelected: ((RatingsOrderType) -> Unit)? = null

    private fun readPayload(): RatingsOrderTypePayload {
        // The non-null assertion makes a fragment created without a payload fail with a
        // NullPointerException.
        return requireArguments().getParcelable(PAYLOAD)!!
    }

    private fun onOrderTypeSelected(orderType: RatingsOrderType) {
        onOrderSelected?.invoke(orderType)
        // The sheet is dismissed even when no listener is set, because the safe call then skips
        // invoke.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(context = requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RenderDialogContent()
            }
        }
    }

    fun setOnOrderSelectedListener(listener: ((RatingsOrderType) -> Unit)?) {
        onOrderSelected = listener
    }

    @Composable
    private fun RenderDialogContent() {
        Scaffold {
            RenderOrderTypeList()
        }
    }

    @Composable
    private fun RenderOrderTypeList() {
        RatingsOrderTypeList(
            orderTypes = payload.orderTypes,
            onOrderSelected = ::onOrderTypeSelected
        )
    }

    companion object {
        private const val PAYLOAD = "payload"

        fun newInstance(payload: RatingsOrderTypePayload): RatingsOrderTypeDialogFragment {
            return RatingsOrderTypeDialogFragment().apply {
                arguments = bundleOf(PAYLOAD to payload)
            }
        }
    }
}
