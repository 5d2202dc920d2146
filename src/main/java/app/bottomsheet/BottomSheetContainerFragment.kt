/*
 * Shows one child fragment inside a bottom sheet dialog, with a toolbar row above it that holds a
 * close icon and a second icon. The newInstance method stores the child in a field and two flags
 * in the arguments. When the view is created, the child is put into the container frame, and the
 * dialog sizes the sheet once it is shown. The close icon and the back key both pop the child back
 * stack first. When that stack becomes empty, the toolbar row is hidden.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.dialog.BaseSheetFragment
import app.di.ClientComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.hide
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentContainerBottomSheetBinding
import gb.cydatra.pro.ui.legacy.presenter.BottomSheetContainerPresenter
import kotlin.math.roundToInt
import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

@Suppress("RedundantVisibilityModifier")
class BottomSheetContainerFragment : BaseSheetFragment(), MvpView {

    /**
     * Set in initView, and read by the presenter factory, so initView must run before the
     * presenter is first used or the lateinit access throws.
     */
    private lateinit var clientComponent: ClientComponent
    /**
     * Held only in this field and not in the arguments bundle, so only a container built by
     * newInstance shows a child.
     */
    private var currentFragment: Fragment? = null
    private var addToBackStack = false

    private val binding by viewBinding(
        { fragment: Fragment -> FragmentContainerBottomSheetBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * Moxy keeps the presenter under this tag, and the lambda builds it from clientComponent only
     * when no presenter is stored yet.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        BottomSheetContainerPresenter::class.java.name + ".presenter"
    ) { clientComponent.bottomSheetContainerPresenter() }

    override fun initView() {
        clientComponent = appComponent.clientComponent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_container_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // In landscape the sheet is narrowed by 18% of the screen width on each side; a 2000 px
        // wide screen gives 360 px margins and a 1280 px sheet.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (view.parent as? View)?.let {
                val margin = (it.resources.displayMetrics.widthPixels * .18).roundToInt()
                // The cast throws unless the sheet's parent view has
                // CoordinatorLayout.LayoutParams.
                val params = it.layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(margin, 0, margin, 0)
                it.layoutParams = params
            }
        }
        // Missing arguments or a missing key both give false.
        addToBackStack = arguments?.getBoolean(EXTRA_KEY_ADD_TO_BACK_STACK, false) ?: false
        // Runs here, not earlier, because showFragment touches the binding, which needs the view.
        currentFragment?.let { showFragment(it, addToBackStack) }
        childFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }

        binding.firstImage.setOnClickListener { onCloseClick(it) }
    }

    private fun onBackStackChanged() {
        hideToolbarWhenNoChildren()
    }

    /**
     * Only hides the row; showFragment is what makes it visible again.
     */
    private fun hideToolbarWhenNoChildren() {
        if (childFragmentManager.backStackEntryCount == 0) {
            binding.linearLayout.hide()
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        popChildFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fullScreen = arguments?.getBoolean(BottomSheetContainerFragment.EXTRA_KEY_ADD_FULL_SCREEN, false) ?: false
        val dialog = object : BottomSheetDialog(requireContext(), theme) {

            // Back pops one child entry while any exist, and only with an empty child stack does
            // the dialog handle back itself and close.
            override fun onBackPressed() {
                if (childFragmentManager.backStackEntryCount > 0) {
                    popChildFragment()
                    return
                }
                super.onBackPressed()
            }
        }
        // Peek height is the whole screen height when full screen, else 84% of it; a 2000 px tall
        // screen gives 1680 px.
        val bottomSheetPeekHeight = (
            resources.displayMetrics.heightPixels *
                    if (fullScreen) 1.0f else BottomSheetContainerFragment.BOTTOM_SHEET_HEIGHT_RATIO
        ).roundToInt()
        // Sheet settings are applied when the dialog is shown; if the sheet view is not found
        // then, configureBottomSheet returns and changes nothing.
        dialog.setOnShowListener {
            configureBottomSheet(dialog, bottomSheetPeekHeight, it)
        }
        return dialog
    }

    /**
     * The toolbar row is shown only for a child that goes on the back stack, and that back-stack
     * entry is named after the child's class; commit is asynchronous.
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.linearLayout.visibility = if (addToBackStack) View.VISIBLE else View.GONE

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.containerFrame, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.commit()
    }

    fun setTriggerVisible(visible: Boolean) {
        binding.secondImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog, bottomSheetPeekHeight: Int, dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)

        sheetBehavior.peekHeight = bottomSheetPeekHeight
        // With skipCollapsed, a sheet leaving the expanded state hides instead of stopping at the
        // peek height, and isHideable lets it be dragged away.
        sheetBehavior.skipCollapsed = true
        sheetBehavior.isHideable = true
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun lockBottomSheet() {
        dialog?.setCancelable(false)
        (dialog as? BottomSheetDialog)?.let { sheetDialog ->
            val bottomSheet: View = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isDraggable = false
        }
    }

    /**
     * Returns null when no dialog exists.
     */
    fun cancelDialog() = dialog?.cancel()

    @Suppress("MemberVisibilityCanBePrivate")
    fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    companion object {

        @JvmStatic
        fun newInstance(fragment: Fragment, addToBackStack: Boolean, addFullScreen: Boolean): BottomSheetContainerFragment {
            val container = BottomSheetContainerFragment()
            container.arguments = Bundle().apply {
                putBoolean(EXTRA_KEY_ADD_TO_BACK_STACK, addToBackStack)
                putBoolean(EXTRA_KEY_ADD_FULL_SCREEN, addFullScreen)
            }
            container.currentFragment = fragment
            return container
        }

        const val EXTRA_KEY_ADD_TO_BACK_STACK = "add_to_back_stack"
        const val EXTRA_KEY_ADD_FULL_SCREEN = "add_full_screen"
        private const val BOTTOM_SHEET_HEIGHT_RATIO = 0.84f
    }
}
