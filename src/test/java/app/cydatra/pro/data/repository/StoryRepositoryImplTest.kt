/*
 * Plain JUnit tests of the story repository over Retrofit against a stub backend, one per test
 * instance and closed after each test. One test loads shop-101's two stories, marks one read and
 * reloads to see the backend keep the mark. The other checks that a failed call throws the
 * server's message as SwnnApiException while the stories loaded earlier stay available.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import backend.StubBackend
import com.google.gson.Gson
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit

/** The stories job's data path: SweetLifeApi (Retrofit, the app's Gson converter) against the stand-in backend. */
class StoryRepositoryImplTest {
    private val backend = StubBackend.start()
    private val repository = StoryRepositoryImpl(Dispatchers.IO, standInApiWithoutSettings(backend))

    @After
    fun stop() = backend.close()

    @Test
    fun loadsTheShopsStoriesAndMarksOneRead() = runBlocking {
        // The last argument is true here and on every call that is expected to reach the backend.
        val stories = repository.getStories("imei-1", "9990000001", "shop-101", true)
        assertEquals(listOf("Новинки недели", "Скидки на соки"), stories.map { it.name })
        // getStory reads from what getStories loaded; `!!` fails if st-1 is absent.
        assertFalse(repository.getStory("st-1")!!.isViewed)

        repository.markStoryRead("imei-1", "9990000001", "shop-101", "st-1")
        assertTrue(repository.getStory("st-1")!!.isViewed)
        // The server keeps it: a reload reads it back as viewed, the other story still unviewed.
        val reloaded = repository.getStories("imei-1", "9990000001", "shop-101", true)
        // The flags follow the story order, st-1 first.
        assertEquals(listOf(true, false), reloaded.map { it.isViewed })
    }

    @Test
    fun failedCallsThrowTheServersMessageAndKeepTheCache() = runBlocking {
        // Loads first so there is a cache for the failure to leave intact.
        repository.getStories("imei-1", "9990000001", "shop-101", true)
        try {
            repository.markStoryRead("imei-1", "9990000001", "shop-101", "no-such-story")
            fail()
        } catch (e: SwnnApiException) {
            assertEquals("История не найдена", e.message)
        }
        // Null ids with false still return the two stories loaded before the failed mark.
        assertEquals(2, repository.getStories(null, null, null, false).size)
        try {
            repository.getStories("imei-1", "9990000001", "no-such-shop", true)
            fail()
        } catch (e: SwnnApiException) {
            assertEquals("Магазин не найден", e.message)
        }
    }
}
