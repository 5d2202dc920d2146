package gb.cydatra.pro.ui.legacy.presenter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInApp
import views.LoginView
import java.lang.reflect.Proxy

/** The ui.legacy login's presenter as the app's ClientComponent builds it, with its view state. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest : StandInApp() {
    private val calls = mutableListOf<String>()
    private fun view() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "view"
            else -> null.also { calls += method.name }
        }
    } as LoginView

    @Test
    fun theRetryDialogOfHiddenHintsShowsOnceThoughTheViewAttachesAgain() {
        val presenter = app.component!!.second.loginPresenter()
        val view = view()
        presenter.attachView(view)
        presenter.onPhoneFieldFocus()
        // a screen rotation: the fragment's view goes and a new one attaches
        presenter.detachView(view)
        presenter.destroyView(view)
        presenter.attachView(view())
        assertEquals(calls.toString(), 1, calls.count { it == "hideHints" })
    }
}
