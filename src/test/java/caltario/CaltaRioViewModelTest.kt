package caltario

import app.cydatra.pro.data.repository.signedInUser
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.SweetLifeApi
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.DeviceInfoRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepositoryImpl
import app.cydatra.pro.data.repository.StoryRepositoryImpl
import app.gson.GsonConverterFactory
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.story.GetCaltaRioUseCase
import app.story.GetStoriesUseCase
import backend.StubBackend
import com.google.gson.Gson
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.UserApi
import retrofit2.Retrofit
import usecase.GetUserInfoUseCase
import testing.until

/** The CaltaRio screen: the previews of the stories that the avocado section names, read through GetStoriesUseCase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaltaRioViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val preferences = AppPreferencesImpl(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(SweetLifeApi::class.java)
    private val shops = ShopRepositoryImpl(Dispatchers.IO, scope, preferences, DeviceInfoRepositoryImpl(context, preferences),
        api, db, EventRepositoryImpl())
    private val user = signedInUser("79990000001", User("imei-1", "79990000001", "shop-101"))
    private val stories = GetStoriesUseCase(Dispatchers.Default, GetUserInfoUseCase(user),
        DemoShopCheckUseCase(GetShopUseCase(shops)), StoryRepositoryImpl(Dispatchers.IO, api))

    @After
    fun close() {
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        db.close()
        backend.close()
    }

    @Test
    fun showsTheNamedStoriesAndOpensOne() {
        // The main screen's load: only the stories shown on the main screen.
        assertEquals(listOf("st-1"), runBlocking { stories.fetchStories(refresh = true, onlyOnMain = true) }.map { it.id })

        val viewModel = CaltaRioViewModel(GetCaltaRioUseCase(Dispatchers.Default, stories), CaltaRioPayload(listOf("st-2", "none"), "Авокадо"))
        until { !viewModel.readOnlyState.value.isLoading }
        val items = viewModel.readOnlyState.value.items
        assertEquals(listOf("Скидки на соки"), items.map { it.name })

        viewModel.onAction(CaltaRioUiAction.StoryClick(items.single()))
        assertEquals(listOf(CaltaRioUiEvent.OpenStory("st-2")), viewModel.state.value)
    }
}
