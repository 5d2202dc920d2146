package app.velterio

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.api.SimpleApi
import app.cydatra.pro.data.repository.BelviDorRepository
import app.cydatra.pro.data.repository.signedInUser
import app.events.tracking.AppEventsSource
import app.factory3.FetchBelviDorUseCase
import app.gson.GsonConverterFactory
import com.google.gson.Gson
import gb.cydatra.pro.ui.screen.belvidor.velterio.VelteRioPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import testing.until

/** Scanning marks for a refund request: each scan is checked by the stand-in backend's checkMark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VelteRioViewModelTest : StandInWorld() {
    private val user = signedInUser("9990000001")
    private val simpleApi = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(SimpleApi::class.java)
    private val viewModel = VelteRioViewModel(
        FetchBelviDorUseCase(Dispatchers.Default, BelviDorRepository(Dispatchers.IO, simpleApi, user, shops, device)),
        AppEventsSource(events), VelteRioPayload())

    /**
     * All ShowMessage texts in the order they were emitted; other events are skipped.
     */
    private fun messages() = viewModel.state.value.filterIsInstance<VelteRioEvent.ShowMessage>().map { it.message }

    @Test
    fun validMarksAreCountedOnceAndUnknownOnesAreRefused() {
        viewModel.onAction(VelteRioAction.OnMarkScanned("010460123456789021abcdef"))
        until { messages().size == 1 }
        assertEquals(VelteRioMessage.MarkScanned("Марка действительна: Молоко 3,2% 1 л"), messages()[0])
        // A valid mark raises the count to 1.
        assertEquals(1, viewModel.readOnlyState.value.count)

        // An unknown code is shown as refused and not counted; the same valid code within its hold is dropped.
        viewModel.onAction(VelteRioAction.OnMarkScanned("000"))
        // The same valid code straight after the first scan is dropped: it adds neither a message
        // nor a count.
        viewModel.onAction(VelteRioAction.OnMarkScanned("010460123456789021abcdef"))
        // Two messages, not three, because the repeat produced none; the second is the refusal of
        // 000.
        until { messages().size == 2 }
        assertEquals(VelteRioMessage.MarkScanned("Марка не найдена"), messages()[1])
        assertEquals(1, viewModel.readOnlyState.value.count)

        viewModel.onAction(VelteRioAction.OnReadyClick)
        until { viewModel.state.value.any { it is VelteRioEvent.OpenCreateRequestScreen } }
        // Only the valid code, counted once, is handed to the request screen.
        assertEquals(listOf("010460123456789021abcdef"),
            viewModel.state.value.filterIsInstance<VelteRioEvent.OpenCreateRequestScreen>().single().marks)
    }
}
