/*
 * Drives the main tab's view model, built through MainFragment's injected assisted factory,
 * against the test backend. The signed-in user's shops are reloaded and shop-101 is chosen, and a
 * contract limits widget is stored for it before the model exists. The test then polls the model's
 * read-only state for the stories and the widget. It ends by sending a story tap and a search tap,
 * whose navigation comes out as a list in the model's state, in the order the actions were sent.
 */
package app.main

import testing.StandInApp
import testing.pointAppAtBackend
import testing.reloadShopsOfSignedInUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The main tab's view model as MainFragment gets it (FragmentComponent): the user's shop, the
 * stories meant for the main page and the contract limits widget, loaded from the backend; a story tap and the search button
 * navigate.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabTest : StandInApp() {
    @Test
    fun theMainTabShowsTheMainPagesStoriesAndATapOpensOne() {
        val first = app.component!!.first
        pointAppAtBackend(app, backend)
        reloadShopsOfSignedInUser(app)
        runBlocking { first.shopApi.setShop(first.shopApi.getShops().first { it.shopId == "shop-101" }) }
        backend.store.contractLimitWidgets["shop-101"] = mapOf("Виджеты" to listOf(mapOf("URLотчета" to "https://example.org/limits",
            "Данные" to listOf(mapOf("Договор" to "Основной договор", "Процент" to 40, "ЛимитДоговора" to "100 000", "ДоступнаяСумма" to "60 000")))))
        // The fragment only holds the injected fields: it is never attached, and its assisted
        // factory makes the view model directly.
        val viewModel = MainFragment().also { app.component!!.fragmentComponent().inject(it) }.assistedFactory.create()

        // Waits for both the stories and the end of the widget's loading, because the asserts
        // below read both.
        testing.until(Duration.ofMillis(50)) { viewModel.readOnlyState.value.let { it.stories.isNotEmpty() && !it.widgetIsLoading } }
        val state = viewModel.readOnlyState.value
        assertEquals(listOf("st-1"), state.stories.map { it.id })
        assertEquals("shop-101", state.shops.single { it.isSelected }.reference)
        assertEquals(listOf("Основной договор" to 40), state.contractLimitsWidget!!.data.map { it.name to it.percent })

        viewModel.onAction(ShopMainEvent.StoryClick(state.stories.single()))
        viewModel.onAction(ShopMainEvent.SearchBtnClick)
        assertEquals(
            listOf(NavigationEvent.NavigateToStory("st-1"), NavigationEvent.OpenSearchScreen),
            viewModel.state.value
        )
    }
}
