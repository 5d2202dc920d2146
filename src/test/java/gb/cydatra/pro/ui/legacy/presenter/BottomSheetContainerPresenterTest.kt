/*
 * Checks that destroying the bottom sheet container's presenter reports the close in two ways: a
 * BottomSheetCloseEvent on the Events bus and an AppEvent.BottomSheetClose on the event API's
 * queue. One real FirstComponent supplies the eventApi to both the test and the ClientComponent
 * that builds the presenter.
 */
package gb.cydatra.pro.ui.legacy.presenter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ClientComponent
import app.di.FirstComponent
import gb.cydatra.pro.domain.legacy.event.BottomSheetCloseEvent
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.model.AppEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bottom sheet container's presenter as ClientComponent builds it for BottomSheetContainerFragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetContainerPresenterTest {
    private val first = FirstComponent(ApplicationProvider.getApplicationContext())

    @Test
    fun closingTheSheetPostsTheCloseEventAndTracksIt(): Unit = runBlocking {
        val closes = mutableListOf<BottomSheetCloseEvent>()
        Events.subscribe<BottomSheetCloseEvent>(this@BottomSheetContainerPresenterTest) { closes += it }
        // runBlocking runs on one thread, so a normally dispatched async would start collecting
        // only when the test suspends at await, after onDestroy; UNDISPATCHED starts the collector
        // first.
        val tracked = async(start = CoroutineStart.UNDISPATCHED) { first.eventApi.eventQueue.first() }

        ClientComponent(first).bottomSheetContainerPresenter().onDestroy()

        assertEquals(AppEvent.BottomSheetClose, withTimeout(5_000) { tracked.await() })
        assertEquals(1, closes.size)
        // The subscription is keyed by this test instance; unsubscribing keeps its handler off the
        // shared bus for later tests.
        Events.unsubscribe(this@BottomSheetContainerPresenterTest)
    }
}
