/*
 * Plain JUnit test, without Robolectric, of the search history repository over Retrofit against a
 * stub backend started per test instance and closed after each test. Queries are logged, read
 * back, deleted one at a time and then cleared for a single install, phone and shop.
 */
package app.cydatra.pro.data.repository

import backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search history that the search screen shows, kept by the backend per install and phone. */
class SearchHistoryRepositoryImplTest {
    private val backend = StubBackend.start()
    private val history = SearchHistoryRepositoryImpl(Dispatchers.IO, standInApiWithoutSettings(backend))

    @After
    fun stop() = backend.close()

    @Test
    fun loggedQueriesComeBackNewestFirstAndCanBeRemoved() = runBlocking {
        history.logSearchQuery("imei-1", "9990000001", "shop-101", "сок")
        history.logSearchQuery("imei-1", "9990000001", "shop-101", "молоко")
        // Logging сок again moves it to the front instead of adding a duplicate, as the expected
        // list of two shows.
        history.logSearchQuery("imei-1", "9990000001", "shop-101", "сок")
        val items = history.getSearchHistory("imei-1", "9990000001", "shop-101").items
        assertEquals(listOf("сок", "молоко"), items.map { it.name })

        // Deletes the newest entry by its backend id.
        history.deleteSearchString("imei-1", "9990000001", "shop-101", items.first().id)
        assertEquals(listOf("молоко"), history.getSearchHistory("imei-1", "9990000001", "shop-101").items.map { it.name })

        history.deleteSearchHistory("imei-1", "9990000001", "shop-101")
        assertEquals(0, history.getSearchHistory("imei-1", "9990000001", "shop-101").items.size)
    }
}
