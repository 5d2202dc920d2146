/*
 * Runs the rating sheet's view model and the user's own rating view model against the backend that
 * StandInWorld provides, with one signed-in user of shop-101. The sheet posts a rating through
 * RatingRepositoryImpl into backend.store. MyRateViewModel then reads the same rating back and
 * deletes it. Both view models work off the test thread, so until polls their read-only state or
 * event list before each assertion.
 */
package privivo

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.cydatra.pro.data.repository.RatingRepositoryImpl
import app.cydatra.pro.data.repository.signedInUser
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.ratings.DialogKind
import app.ratings2.FilteredPagedRatingsLoader
import app.ratings2.PagedRatingsLoader
import app.ratings2.ShopRatingsLoader
import app.ratings2.UserRatingsLoader
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import java.io.File
import kotlinx.coroutines.Dispatchers
import myrate.MyRateEvent
import myrate.MyRateUiAction
import myrate.MyRateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetUserInfoUseCase
import testing.until

/** Rating a product (the sheet's rules and the upload) and the user's own rating (shown, then deleted). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRatingTest : StandInWorld() {
    /**
     * Both screens' loaders share this repository, so the sheet's upload and the later read go to
     * the same backend store.
     */
    private val ratings = RatingRepositoryImpl(Dispatchers.IO, device, api)
    private val user = GetUserInfoUseCase(signedInUser("9990000001", User("imei-1", "9990000001", "shop-101")))

    @Test
    fun aRatingIsPublishedOnlyWithAScoreAndThenShownAsMine() {
        // The paged and the filtered loader read with the same user, and the payload names article
        // A1001.
        val sheet = PriviVoViewModel(PagedRatingsLoader(Dispatchers.Default, user, ratings),
            FilteredPagedRatingsLoader(Dispatchers.Default, user, ratings), AppEventTracker(scope, events),
            PriviVoPayload("A1001", "", "Сок яблочный 1 л"))
        sheet.onAction(PriviVoUiAction.SetDescription("Вкусный"))
        // A comment alone, without a score, does not enable publishing.
        assertFalse(sheet.readOnlyState.value.isPublishEnabled)
        // The text is one character past the limit asserted below, so publishing stays off even
        // once a score is set.
        sheet.onAction(PriviVoUiAction.SetDescription("x".repeat(1001)))
        sheet.onAction(PriviVoUiAction.SetRating(5))
        assertEquals(1000, sheet.readOnlyState.value.commentLimit)
        assertFalse(sheet.readOnlyState.value.isPublishEnabled)
        // Once the text is cleared, the score alone is enough to publish.
        sheet.onAction(PriviVoUiAction.ClearDescription)
        assertTrue(sheet.readOnlyState.value.isPublishEnabled)

        sheet.onAction(PriviVoUiAction.SetDescription("Вкусный"))
        // A temporary file with a few bytes is the photo; AddPhoto takes its path.
        sheet.onAction(PriviVoUiAction.AddPhoto(File.createTempFile("juice", ".jpg").apply { writeText("jpeg") }.path))
        assertTrue(sheet.readOnlyState.value.isPublishEnabled)
        sheet.onAction(PriviVoUiAction.Submit)
        until { sheet.readOnlyState.value.dialog != null }
        assertEquals(DialogKind.Text("Спасибо за отзыв"), sheet.readOnlyState.value.dialog!!.type)
        // single() fails if the upload stored no rating or more than one. The keys are the
        // backend's field names for score and comment.
        val saved = backend.store.productRatings.values.single()
        assertEquals(listOf(5, "Вкусный"), listOf(saved["Оценка"], saved["Комментарий"]))

        val mine = MyRateViewModel(ShopRatingsLoader(Dispatchers.Default, ratings, user), UserRatingsLoader(Dispatchers.Default, ratings, user),
            AppEventTracker(scope, events), AppEventsSource(events), MyRatePayload("A1001", "", "Сок яблочный 1 л"))
        // The own-rating screen starts loading on creation. Its single photo shows that the
        // uploaded photo came back with the rating.
        until { mine.readOnlyState.value.rating != null }
        assertEquals(1, mine.readOnlyState.value.rating!!.photos.size)
        mine.onAction(MyRateUiAction.DeleteClick)
        // state holds the screen's one-off events, and it is checked once the first one arrives.
        until { mine.state.value.isNotEmpty() }
        assertEquals(listOf(MyRateEvent.ShowSuccessAlert("Отзыв удалён", "Готово")), mine.state.value)
        // Deleting on the screen also removes the rating from the backend store.
        assertTrue(backend.store.productRatings.isEmpty())
    }
}
