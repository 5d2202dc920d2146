/*
 * Drives CreateRefundRequestViewModel through the real CreateBelviDorRequestUseCase and
 * BelviDorRepository, whose SimpleApi is a Retrofit client aimed at the backend of the base class.
 * The base class also supplies scope, events, shops and device. One mark is sent with a padded
 * comment, and the resulting effect and the stored comment are checked. A repeat of that mark and
 * an unknown mark are then each sent from a fresh view model and must come back as errors carrying
 * the backend's text.
 */
package app.belvidor.createrefundrequest

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.api.SimpleApi
import app.cydatra.pro.data.repository.BelviDorRepository
import app.cydatra.pro.data.repository.signedInUser
import app.events.tracking.AppEventTracker
import app.factory3.CreateBelviDorRequestUseCase
import app.gson.GsonConverterFactory
import com.google.gson.Gson
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import testing.until

/** Sending a refund request for the scanned marks to the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateRefundRequestViewModelTest : StandInWorld() {
    /**
     * The user the repository sends requests as, built by signedInUser from the phone.
     */
    private val user = signedInUser("9990000001")
    /**
     * Retrofit over the backend's base URL with the app's Gson converter, so requests and answers
     * are encoded as the app encodes them.
     */
    private val simpleApi = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(SimpleApi::class.java)
    /**
     * One tracker shared by the use case and the view model.
     */
    private val tracker = AppEventTracker(scope, events)

    /**
     * Builds a fresh view model on each call, with the given marks as the payload and an empty
     * comment.
     */
    private fun viewModel(vararg marks: String) = CreateRefundRequestViewModel(
        CreateBelviDorRequestUseCase(Dispatchers.Default, BelviDorRepository(Dispatchers.IO, simpleApi, user, shops, device), tracker),
        tracker, CreateRefundRequestPayload(marks.toList(), ""))

    @Test
    fun sendsTheMarksWithTheTrimmedCommentOnce() {
        val viewModel = viewModel("010460123456789021abcdef")
        viewModel.onAction(CreateRefundRequestUiAction.OnCommentInput("  Брак упаковки "))
        viewModel.onAction(CreateRefundRequestUiAction.OnSendRequestClick)
        // The view model's state here is its list of effects, so waiting until it is non-empty
        // waits for the send to finish.
        until { viewModel.state.value.isNotEmpty() }
        // A successful send yields exactly one effect, the one that opens the refund requests.
        assertEquals(listOf(RefundRequestEffect.OpenRefundRequests), viewModel.state.value)
        // The store groups requests by key; the two single() calls require one group holding one
        // request.
        val request = backend.store.refundRequests.values.single().single()
        // Leading and trailing spaces are trimmed: "  Брак упаковки " is stored as "Брак
        // упаковки".
        assertEquals("Брак упаковки", request["Комментарий"])

        // The same mark again, or a mark not in circulation, is refused with the server's message.
        for (mark in listOf("010460123456789021abcdef", "000")) {
            // A new view model each time, so effects from earlier sends don't count.
            val again = viewModel(mark)
            again.onAction(CreateRefundRequestUiAction.OnSendRequestClick)
            until { again.state.value.isNotEmpty() }
            val error = (again.state.value.single() as RefundRequestEffect.ProcessError).e
            // The first mark is already in a request, and "000" is unknown; each error message is
            // the backend's, e.g. "Марка не найдена: 000".
            assertEquals(if (mark == "000") "Марка не найдена: 000" else "Марка уже в заявке: $mark", error.message)
            // Loading must be off again after a failure, so the screen doesn't stay in its
            // progress state.
            assertFalse(again.readOnlyState.value.isLoading)
        }
    }
}
