package app.cydatra.pro.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.SweetLifeApi
import app.gson.GsonConverterFactory
import app.interceptor.PathParamInterceptor
import backend.StubBackend
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import repository.SettingsPrefs
import repository.UserApi
import retrofit2.Retrofit

/**
 * SweetLifeApi against the stand-in backend, over the main client as the app's NetworkModule builds
 * it: path placeholders filled from the settings, shop tables read by their deserializer.
 */
fun standInApi(backend: StubBackend, preferences: SettingsPrefs): SweetLifeApi = Retrofit.Builder()
    .baseUrl(backend.baseUrl())
    .client(OkHttpClient.Builder().addInterceptor(PathParamInterceptor(preferences)).build())
    .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
        .registerTypeAdapter(GetShopListDataContainer::class.java, ShopDataContainerDeserializer())
        .create()))
    .build()
    .create(SweetLifeApi::class.java)

/** SweetLifeApi against the stand-in backend with the app's Gson converter alone, for tests that run without Android. */
fun standInApiWithoutSettings(backend: StubBackend): SweetLifeApi = Retrofit.Builder()
    .baseUrl(backend.baseUrl())
    .client(OkHttpClient())
    .addConverterFactory(GsonConverterFactory.create(Gson()))
    .build()
    .create(SweetLifeApi::class.java)

/**
 * The repositories' world of a view-model test against a fresh stand-in backend: the settings (prepared before anything
 * reads them), an in-memory database, the application's IO scope, the device, events, and the shop repository over
 * standInApi (made on first use). After each test the scope's work is cancelled (or, with finishWorkOnClose, waited for
 * under a supervisor), then the database and the backend are closed.
 */
open class StandInWorld(private val finishWorkOnClose: Boolean = false, prepare: AppPreferencesImpl.(Context) -> Unit = {}) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val backend = StubBackend.start()
    val preferences = AppPreferencesImpl(context).apply { prepare(context) }
    val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    val scope = CoroutineScope(if (finishWorkOnClose) SupervisorJob() + Dispatchers.IO else Dispatchers.IO)
    val api = standInApi(backend, preferences)
    val device = DeviceInfoRepositoryImpl(context, preferences)
    val events = EventRepositoryImpl()
    val shops by lazy { ShopRepositoryImpl(Dispatchers.IO, scope, preferences, device, api, db, events) }

    @After
    fun close() {
        runBlocking {
            if (finishWorkOnClose) scope.coroutineContext.job.children.forEach { it.join() }
            else scope.coroutineContext.job.cancelAndJoin()
        }
        db.close()
        backend.close()
    }
}

/** The user's session as the repositories read it: a signed-in phone (and profile); nothing else is called. */
fun signedInUser(phone: String, profile: User? = null): UserApi = object : UserApi {
    override fun getPhone() = phone
    override fun sendToken() = Unit
    override fun getToken() = ""
    override fun getUser(): User? = profile
    override suspend fun clearWebViewCache(): Any? = null
    override suspend fun logout(): Any? = null
    override suspend fun getPurchaseRulesReport(): Any? = null
    override suspend fun getReports(): List<gb.cydatra.pro.domain.model.reports.Report> = emptyList()
    override suspend fun clearImageCaches(): Any? = null
    override suspend fun getBalanceReport(): Any? = null
    override fun setPhone(phone: String?) = Unit
    override fun setToken(token: String?) = Unit
    override suspend fun deleteProfile(shopReference: String?): Any? = null
}
