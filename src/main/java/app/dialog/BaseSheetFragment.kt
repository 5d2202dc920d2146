/*
 * Bottom-sheet base for MVP fragments that holds the activity as a MainView host only between
 * onAttach and onDetach. It calls initView before the superclass onCreate, so subclasses set up
 * their views before that call runs.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import app.component.ComponentProvider
import app.home.viewstate.MainView
import gb.cydatra.pro.App
import moxy.MvpBottomSheetDialogFragment

abstract class BaseSheetFragment : MvpBottomSheetDialogFragment() {

    /**
     * Throws IllegalStateException when the application instance is unavailable.
     */
    protected val appComponent: ComponentProvider
        get() = App.getInstance()?.component ?: throw IllegalStateException("App instance is null")

    protected var host: MainView? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            host = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initView()
        super.onCreate(savedInstanceState)
    }

    protected abstract fun initView()

    override fun onDetach() {
        host = null
        super.onDetach()
    }
}
