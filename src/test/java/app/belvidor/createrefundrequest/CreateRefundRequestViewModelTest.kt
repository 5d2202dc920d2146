package app.belvidor.createrefundrequest

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.SimpleApi
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.BelviDorRepository
import app.cydatra.pro.data.repository.DeviceInfoRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepositoryImpl
import app.cydatra.pro.data.repository.signedInUser
import app.cydatra.pro.data.repository.standInApi
import app.events.tracking.AppEventTracker
import app.factory3.CreateBelviDorRequestUseCase
import app.gson.GsonConverterFactory
import backend.StubBackend
import com.google.gson.Gson
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.UserApi
import retrofit2.Retrofit
import testing.until

/** Sending a refund request for the scanned marks to the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateRefundRequestViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val preferences = AppPreferencesImpl(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val device = DeviceInfoRepositoryImpl(context, preferences)
    private val events = EventRepositoryImpl()
    private val shops = ShopRepositoryImpl(Dispatchers.IO, scope, preferences, device, standInApi(backend, preferences), db, events)
    private val user = signedInUser("79990000001")
    private val simpleApi = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(SimpleApi::class.java)
    private val tracker = AppEventTracker(scope, events)

    private fun viewModel(vararg marks: String) = CreateRefundRequestViewModel(
        CreateBelviDorRequestUseCase(Dispatchers.Default, BelviDorRepository(Dispatchers.IO, simpleApi, user, shops, device), tracker),
        tracker, CreateRefundRequestPayload(marks.toList(), ""))

    @After
    fun close() {
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        db.close()
        backend.close()
    }

    @Test
    fun sendsTheMarksWithTheTrimmedCommentOnce() {
        val viewModel = viewModel("010460123456789021abcdef")
        viewModel.onAction(CreateRefundRequestUiAction.OnCommentInput("  Брак упаковки "))
        viewModel.onAction(CreateRefundRequestUiAction.OnSendRequestClick)
        until { viewModel.state.value.isNotEmpty() }
        assertEquals(listOf(RefundRequestEffect.OpenRefundRequests), viewModel.state.value)
        val request = backend.store.refundRequests.values.single().single()
        assertEquals("Брак упаковки", request["Комментарий"])

        // The same mark again, or a mark not in circulation, is refused with the server's message.
        for (mark in listOf("010460123456789021abcdef", "000")) {
            val again = viewModel(mark)
            again.onAction(CreateRefundRequestUiAction.OnSendRequestClick)
            until { again.state.value.isNotEmpty() }
            val error = (again.state.value.single() as RefundRequestEffect.ProcessError).e
            assertEquals(if (mark == "000") "Марка не найдена: 000" else "Марка уже в заявке: $mark", error.message)
            assertFalse(again.readOnlyState.value.isLoading)
        }
    }
}
