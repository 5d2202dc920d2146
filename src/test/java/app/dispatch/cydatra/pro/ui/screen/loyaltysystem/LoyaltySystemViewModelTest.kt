/*
 * Robolectric tests of the loyalty screen's view model over a LoyaltyRepository on StandInWorld's
 * API, with shop-101 set as the current shop in preferences before anything reads it. One test
 * loads the header and two assignments, opens an assignment's goods and loads the bonus history.
 * One closes the backend first and checks that the no-internet placeholder appears while the
 * current thread records no uncaught exceptions. One switches the programme off in the store and
 * checks that its error text is shown as a custom placeholder.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.config.CredentialsProvider
import app.cydatra.pro.data.repository.LoyaltyRepository
import app.cydatra.pro.data.repository.signedInUser
import app.di2.NetworkModule
import app.order.PartnerNameProvider
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import app.usecase.LoyaltyItemByIdUseCase
import app.usecase.LoyaltyItemUseCase
import app.usecase.LoyaltySystemUseCase
import app.usecase.SortedAssignmentsUseCase
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.until

/** The loyalty system: the header and assignments, an assignment's goods, the bonuses' history, and a closed programme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltySystemViewModelTest : StandInWorld(prepare = { setCurrentShopId("shop-101") }) {
    // The user is signed in by phone only, with no profile.
    private val loyalty = LoyaltyRepository(Dispatchers.IO, api, signedInUser("9990000001"), device, shops)

    // A fresh view model with the full use-case graph on each call, so every test starts from an
    // empty state.
    private fun viewModel() = LoyaltySystemViewModel(LoyaltySystemPayload(LoyaltySystemPayload.MetricsData.Main),
        PartnerNameProvider(shops), LoyaltySystemUseCase(Dispatchers.Default, loyalty), SortedAssignmentsUseCase(Dispatchers.Default, loyalty),
        LoyaltyItemUseCase(Dispatchers.Default, loyalty), LoyaltyItemByIdUseCase(Dispatchers.Default, loyalty),
        LoyaltyGroupGoodsIdsUseCase(Dispatchers.IO, DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)),
        CredentialsProvider(NetworkModule().provideConfigRepository(NetworkModule().provideSharedPreferences(context))))

    @Test
    fun assignmentsOpenTheirGoodsAndTheHistoryTabLoadsTheBonuses() {
        val viewModel = viewModel()
        // Waits for both assignments before reading the header, which is expected to show 350
        // bonuses.
        until { viewModel.readOnlyState.value.assignmentsState.assignments.size == 2 }
        assertEquals(350, viewModel.readOnlyState.value.headerInfo!!.bonusesAmount)

        // Clicks the first assignment.
        viewModel.onAction(LoyaltySystemUiAction.AssignmentAction.OnAssignmentClick(viewModel.readOnlyState.value.assignmentsState.assignments[0]))
        until { viewModel.state.value.isNotEmpty() }
        // The events must be exactly one event that opens the products screen for the assignment's
        // two articles.
        assertEquals(listOf(UiEvent.OpenProductsScreen(listOf("A1001", "A2001"))), viewModel.state.value)

        // The history loads only once its tab is selected.
        viewModel.onAction(LoyaltySystemUiAction.OnTabClick(LoyaltySystemTab.HISTORY))
        // Three history entries are expected.
        until { viewModel.readOnlyState.value.historyState.bonusesHistory.size == 3 }
        assertTrue(viewModel.readOnlyState.value.historyState.isSpendBonusesButtonVisible)
    }

    @Test
    fun assignmentsThatFailToLoadOfflineShowTheNoInternetPlaceholderWithoutACrash() {
        // The backend is closed before the view model exists, so every request it makes fails.
        backend.close()
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected instead of crashing the run.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val viewModel = viewModel()
            until { viewModel.readOnlyState.value.placeholder is Placeholder.NoInternet }
        } finally {
            // The earlier handler is restored even if the wait times out.
            thread.uncaughtExceptionHandler = handler
        }
        // An empty list means the failed loads were turned into the placeholder and none escaped.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aClosedProgrammeShowsItsReason() {
        // Switches the programme's flag off and sets the error text the screen is expected to
        // show.
        backend.store.loyaltyHeader.putAll(mapOf("СистемаЛояльностиВключена" to false, "ТекстОшибки" to "Программа недоступна"))
        val viewModel = viewModel()
        until { viewModel.readOnlyState.value.placeholder != null }
        // The cast fails if the placeholder is not a custom one.
        assertEquals("Программа недоступна", (viewModel.readOnlyState.value.placeholder as Placeholder.Custom).text)
    }
}
