package app.main

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.shop2.ReloadShopsUseCase
import backend.StubBackend
import gb.cydatra.pro.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main tab's view model as MainFragment gets it (FragmentComponent): the user's shop, the
 * stories meant for the main page and the contract limits widget, loaded from the backend; a story tap and the search button
 * navigate.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @After
    fun close() = backend.close()

    @Test
    fun theMainTabShowsTheMainPagesStoriesAndATapOpensOne() {
        val first = app.component!!.first
        first.tokenStorage.setAccessToken(backend.baseUrl())
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001").commit()
        runBlocking {
            ReloadShopsUseCase(first.dispatcherDefault, first.shopApi).reloadShops()
            first.shopApi.setShop(first.shopApi.refreshShops().first { it.shopId == "shop-101" })
        }
        backend.store.contractLimitWidgets["shop-101"] = mapOf("Виджеты" to listOf(mapOf("URLотчета" to "https://example.org/limits",
            "Данные" to listOf(mapOf("Договор" to "Основной договор", "Процент" to 40, "ЛимитДоговора" to "100 000", "ДоступнаяСумма" to "60 000")))))
        val viewModel = MainFragment().also { app.component!!.fragmentComponent().inject(it) }.assistedFactory.create()

        for (i in 0 until 200) {
            if (viewModel.readOnlyState.value.let { it.stories.isNotEmpty() && !it.widgetIsLoading }) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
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
