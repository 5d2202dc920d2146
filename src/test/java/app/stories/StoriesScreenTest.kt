package app.stories

import testing.StandInApp
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The stories screen as the home activity adds it (createInstance): the shop's story and its pages from the stand-in, marked read once shown. */
@RunWith(RobolectricTestRunner::class)
class StoriesScreenTest : StandInApp() {
    /**
     * Builds one story page as the backend's map; only the id, the number and the title differ,
     * and the title is what the assertions read back.
     */
    private fun page(id: String, number: Int, title: String) = mapOf(
        "СтраницаИстории" to id, "НомерСтраницы" to number, "ЦветФонаСтраницы" to "#22a9aa", "ТекстЗаголовка" to title,
        "ТекстСтраницы" to "Соки со скидкой", "ВидШаблона" to "ШаблонЗаголовокПоЦентруТекстПоЦентру", "ВремяСтраницы" to 1000,
    )

    @Test
    fun theScreenLoadsTheStoryWithItsPagesFromTheBackend() {
        val first = app.component!!.first
        first.tokenStorage.setBaseUrl(backend.baseUrl())
        // Written with commit, so the phone is stored before the shop calls below run.
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        // Stories are keyed by shop id, so this one only reaches the screen once shop-101 is the
        // current shop.
        backend.store.storiesByShop["shop-101"] = mutableListOf(mapOf(
            "Магазин" to "shop-101", "История" to "st-1", "Порядок" to 1, "ИмяИстории" to "Новинки недели",
            "ПоказыватьНаГлавной" to true, "СтраницыИстории" to listOf(page("p-1", 1, "Первая"), page("p-2", 2, "Вторая")),
        ))
        // runBlocking loads the shops and sets the shop before any UI exists; single fails the
        // test unless exactly one loaded shop is shop-101.
        runBlocking {
            first.shopApi.loadShops()
            first.shopApi.setShop(first.shopApi.getShops().single { it.shopId == "shop-101" })
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StoriesFragment.createInstance(StoriesPayload("st-1", force = true))
        // commitNow attaches the fragment at once, so its view exists before the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        testing.until { testing.texts(activity.window.decorView).containsAll(listOf("Первая", "Соки со скидкой")) }
        // Looks up the StoriesViewModel stored with the fragment as its owner.
        val viewModel = ViewModelProvider(fragment)[StoriesViewModel::class.java]
        // The text check above already waited for the load, so 20 ms is enough for the state to
        // show the story.
        testing.until(Duration.ofMillis(20)) { viewModel.readOnlyState.value.stories.isNotEmpty() }
        val state = viewModel.readOnlyState.value
        // The only story, st-1, sits at position 0.
        assertEquals(0, state.startingStoryPosition)
        assertEquals(listOf("Первая", "Вторая"), state.stories.single().storyPages.map { it.text?.title?.text })
        // The first page's background is no longer loading by the time the state is read.
        assertFalse(state.stories.single().storyPages.first().background.isLoading)
        // The story shown is marked read on the server.
        testing.until { backend.store.readStories.values.flatten() == listOf("st-1") }
    }
}
