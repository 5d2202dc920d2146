/*
 * Creates AppUpdateViewModel through AppUpdateViewModelFactory and checks that clicks queue events
 * in state in the order made, and that markEventHandled removes only the event it is given.
 */
package appupdate

import gb.cydatra.pro.domain.model.checkversion.CheckVersion
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update dialog's choices: later closes it, update sends the person to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUpdateViewModelTest {
    /**
     * The values only need to form a valid CheckVersion; none of them are asserted.
     */
    private val update = CheckVersion(true, true, "Доступна новая версия", "Обновите приложение", false)

    @Test
    fun laterClosesTheDialogAndUpdateOpensTheStore() {
        // The factory is given a lambda that builds the view model, and create passes the payload
        // to it.
        val viewModel = AppUpdateViewModelFactory { AppUpdateViewModel(it) }.create(AppUpdatePayload(update))
        viewModel.onAction(UiAction.LaterClick)
        viewModel.onAction(UiAction.UpdateClick)
        assertEquals(listOf(UiEvent.CloseScreen, UiEvent.OpenStore), viewModel.state.value)

        // Handling the first event, CloseScreen, leaves OpenStore alone in the list.
        viewModel.markEventHandled(viewModel.state.value.first())
        assertEquals(listOf(UiEvent.OpenStore), viewModel.state.value)
    }
}
