package app.cydatra.pro.data.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.SweetLifeApi
import app.gson.GsonConverterFactory
import app.interceptor.PathParamInterceptor
import backend.StubBackend
import com.google.gson.GsonBuilder
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.pro.data.source.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Picking a shop: the user's shops come from the backend (by the stored phone) into the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val preferences = AppPreferencesImpl(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)

    // The main client as the app's NetworkModule builds it: path placeholders filled from the
    // settings, shop tables read by their deserializer.
    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(PathParamInterceptor(preferences)).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(GetShopListDataContainer::class.java, ShopDataContainerDeserializer())
            .create()))
        .build()
        .create(SweetLifeApi::class.java)

    private fun repository(phone: String): ShopRepositoryImpl {
        // The phone the user logged in with.
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", phone).commit()
        val device = DeviceInfoRepositoryImpl(context, preferences)
        device.getInstallId()
        return ShopRepositoryImpl(Dispatchers.IO, scope, preferences, device, api, db,
            EventRepositoryImpl())
    }

    @After
    fun close() {
        // The repository's background work ends before its database closes.
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        db.close()
        backend.close()
    }

    @Test
    fun loadsTheUsersShopsAndSelectsOne() = runBlocking {
        val shops = repository("79990000001")
        shops.loadShops()

        val partners = shops.getPartnersWithShops()
        assertEquals(listOf("Свежая линия"), partners.map { it.name })
        // Each partner's demo catalog stands beside the user's own shops.
        assertEquals(listOf("Магазин у дома" to false, "Демокаталог" to true), partners.single().shops.map { it.name to it.isDemo })
        assertEquals("shop101@example.org", shops.loadShopByCode("shop-101"))

        shops.setShop(shops.refreshShops().first { !it.isDemo })
        assertEquals("shop-101", shops.getShop()?.shopId)
    }

    @Test
    fun anUnknownPhoneGetsTheServersRefusal() = runBlocking {
        try {
            repository("70000000000").loadShops()
            fail()
        } catch (e: SwnnApiException) {
            assertEquals("Пользователь не зарегистрирован", e.message)
        }
        assertEquals(0, repository("70000000000").refreshShops().size)
    }
}
