/*
 * Base for MVP dialog fragments that can also be embedded in the main screen. It holds the
 * activity as a MainView host from onAttach to onDetach. On tablets, at attach and on each resume,
 * it collapses the host's guideline layout and hides its overlay when not shown as a dialog. When
 * embedded outside a view pager or bottom sheet, onStart passes the effective server address to
 * the host. Speech-recognition results from onActivityResult are forwarded to onSpeechResult.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Guideline
import app.component.ComponentProvider
import app.home.viewstate.MainView
import app.res.BoolRes
import app.res.ViewIds
import appdialog.AppDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gb.cydatra.pro.App
import moxy.MvpAppCompatDialogFragment
import repository.TokenStorage

abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    /**
     * Read on each access, and throws IllegalStateException when the application instance is not
     * available.
     */
    protected val appComponent: ComponentProvider
        get() = App.getInstance()?.component ?: throw IllegalStateException("App instance is null")

    protected var host: MainView? = null
        private set

    companion object

    private val prefs: TokenStorage
        get() = appComponent.first.tokenStorage

    // Для адреса по умолчанию берётся значение из хоста
    protected open fun getEffectiveUrl(): String {
        val current = serverUrl
        // A stored address that differs from the built-in default wins. Otherwise the host's
        // partner code is used, or an empty string when no host is attached.
        return if (current != "https://api.example/WS/hs/") {
            current
        } else {
            host?.partnerCode.orEmpty()
        }
    }

    protected val serverUrl: String
        get() = prefs.baseUrl

    /**
     * Хелпер для проверки, находится ли диалог в BottomSheet
     */
    protected val isInBottomSheet: Boolean
        get() = parentFragment is BottomSheetDialogFragment

    private val isFromViewPager: Boolean
        get() = arguments?.getBoolean("fromViewpager", false) ?: false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            host = context
            updateDialogState()
        }
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews runs before the superclass onCreate, so it cannot rely on anything that call
        // prepares.
        setupViews()
        super.onCreate(savedInstanceState)
    }

    protected abstract fun setupViews()

    override fun onStart() {
        super.onStart()
        // Грузим страницу, только если это не диалог, не ViewPager и не BottomSheet
        if (!showsDialog && !isFromViewPager && !isInBottomSheet) {
            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        if (host != null) {
            updateDialogState()
        }
    }

    protected fun isTablet(): Boolean = resources.getBoolean(BoolRes.isTablet)

    private fun updateDialogState() {
        if (isTablet()) {
            hideIfNotDialog()
        }
    }

    /**
     * Repeats the dialog and bottom-sheet checks because this method is open and may be called
     * outside onStart. The view-pager check is made only in onStart.
     */
    open fun loadPage() {
        // Дополнительная проверка для BottomSheet
        if (!showsDialog && !isInBottomSheet) {
            host?.showMessage(getEffectiveUrl())
        }
    }

    protected fun showError(e: Throwable) =
        AppDialogFragment.showError(e, childFragmentManager)

    protected open fun hideIfNotDialog() {
        if (!showsDialog) hideContent()
    }

    fun hideContent() {
        // Puts the full and bottom guidelines at 0% and the middle one at 100% of the root layout.
        // Nothing happens when there is no host or root layout.
        setGuidelines(0f, 1f, 0f)
        setOverlayVisible(false)
    }

    private fun setGuidelines(full: Float, middle: Float, bottom: Float) {
        host?.rootLayout?.let { root ->
            root.findViewById<Guideline>(ViewIds.guidelineFull).setGuidelinePercent(full)
            root.findViewById<Guideline>(ViewIds.guidelineMiddle).setGuidelinePercent(middle)
            root.findViewById<Guideline>(ViewIds.guidelineBottom).setGuidelinePercent(bottom)
            root.invalidate()
        }
    }

    private fun setOverlayVisible(visible: Boolean) {
        host?.rootLayout?.let { root ->
            root.findViewById<View>(ViewIds.overlay).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1012 with RESULT_OK is handled. Null data or an empty result list is
        // ignored, and only the first recognised phrase is passed on. The superclass still
        // receives every result.
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                onSpeechResult(results[0])
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun onSpeechResult(result: String?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }
}
