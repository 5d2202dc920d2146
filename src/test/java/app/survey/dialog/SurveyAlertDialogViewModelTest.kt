package app.survey.dialog

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.DeviceInfoRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepositoryImpl
import app.cydatra.pro.data.repository.SurveyRepositoryImpl
import app.cydatra.pro.data.repository.standInApi
import app.survey.SurveyDeclineController
import backend.StubBackend
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The survey's invitation: declining it tells the stand-in backend, accepting it opens the survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyAlertDialogViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val preferences = AppPreferencesImpl(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val api = standInApi(backend, preferences)
    private val shops = ShopRepositoryImpl(Dispatchers.IO, scope, preferences, DeviceInfoRepositoryImpl(context, preferences),
        api, db, EventRepositoryImpl())
    private val surveys = SurveyRepositoryImpl(Dispatchers.IO, Dispatchers.Default, scope, api, db, shops)

    @After
    fun close() {
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        db.close()
        backend.close()
    }

    @Test
    fun decliningTellsTheBackendAndClosesTheDialog() {
        val payload = SurveyPayload(SurveyScreen.values().first(), "sv-1")
        val viewModel = SurveyAlertDialogViewModel(payload, SurveyDeclineController(scope, surveys))
        viewModel.onAction(SurveyAlertDialogUiAction.OnPositiveClick)
        viewModel.onAction(SurveyAlertDialogUiAction.OnNegativeClick)
        assertEquals(listOf(SurveyAlertDialogUiEvent.OpenSurvey(payload), SurveyAlertDialogUiEvent.CloseDialog), viewModel.state.value)
        // The decline runs on the application's scope, after the dialog has gone.
        repeat(500) { if (backend.store.declinedSurveys.isEmpty()) Thread.sleep(10) }
        assertEquals(listOf("sv-1"), backend.store.declinedSurveys.values.single())
    }
}
