package app.ui.reportproblem

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import android.content.Context
import app.auth.CommonUseCase
import app.cydatra.pro.data.repository.RemoteRepository
import app.cydatra.pro.data.repository.signedInUser
import app.order.PartnerNameProvider
import app.reportproblem.DialogType
import app.shop2.ShopSyncUseCase
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetUserInfoUseCase
import testing.until

/** Reporting a problem: the masked phone and the e-mail are checked, then the form goes to sendIssue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportProblemViewModelTest : StandInWorld(prepare = { context ->
    context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001")
        .putString("imei", "imei-1").commit()
    setCurrentShopId("shop-101")
}) {
    // The phone, imei and shop given here match those the prepare block stored.
    private val viewModel = ReportProblemViewModel(
        GetUserInfoUseCase(signedInUser("9990000001", User("imei-1", "9990000001", "shop-101"))),
        CommonUseCase(Dispatchers.IO, RemoteRepository(Dispatchers.IO, api)), PartnerNameProvider(shops), ShopSyncUseCase(shops),
        ReportProblemPayload())

    // A getter, so each read sees the latest state rather than a snapshot.
    private val state get() = viewModel.readOnlyState.value

    @Test
    fun aValidReportIsSentWithItsPhotoAndTheAnswerIsShown() {
        // Actions wait until the initial load has finished and filled in the user's phone.
        until { !state.isLoading && state.phone == "9990000001" }
        // A real temp file with some bytes, since the attachment is passed by path and the backend
        // records its name.
        val photo = File.createTempFile("problem", ".jpg").apply { writeText("jpeg") }
        viewModel.onAction(ReportProblemAction.UpdateEmail("shop@example.org"))
        viewModel.onAction(ReportProblemAction.UpdateSubject("Сканер не читает марки"))
        viewModel.onAction(ReportProblemAction.AddAttachment(photo.path))
        viewModel.onAction(ReportProblemAction.ValidateInputs)

        // Sending is asynchronous, and the answer comes back as a Message dialog.
        until { state.dialog?.type is DialogType.Message }
        assertEquals("Обращение №1 зарегистрировано", (state.dialog!!.type as DialogType.Message).text)
        val issue = backend.store.issues.single()
        assertEquals("Сканер не читает марки", issue["Сообщение"])
        assertEquals("9990000001", issue["Телефон"])
        // Only the file name reaches the backend, not the full path.
        assertEquals(listOf(photo.name), issue["Фотографии"])
        // Confirming the answer dialog leaves NavigateBack as the only event.
        state.dialog!!.positiveButtonAction!!.invoke()
        assertEquals(listOf(ReportProblemUiEvent.NavigateBack), viewModel.state.value)
    }

    @Test
    fun anEmptyOrMalformedPhoneOrEmailIsRefusedWithoutSending() {
        until { !state.isLoading && state.phone == "9990000001" }
        viewModel.onAction(ReportProblemAction.UpdateSubject("Сканер не читает марки"))
        // Two cases: both fields empty, then a five-digit phone with an e-mail that has nothing
        // after @.
        for ((phone, email) in listOf("" to "", "12345" to "shop@")) {
            viewModel.onAction(ReportProblemAction.UpdatePhone(phone))
            viewModel.onAction(ReportProblemAction.UpdateEmail(email))
            viewModel.onAction(ReportProblemAction.ValidateInputs)
            // Checked straight after ValidateInputs with no wait, so validation sets the flags
            // synchronously.
            assertFalse(state.isPhoneCorrect)
            assertFalse(state.isEmailCorrect)
        }
        // isPhoneCorrect turns true on UpdatePhone alone, with no further ValidateInputs.
        viewModel.onAction(ReportProblemAction.UpdatePhone("+9991234567"))
        assertTrue(state.isPhoneCorrect)
        // None of the refused validations sent an issue.
        assertTrue(backend.store.issues.isEmpty())
    }
}
