package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import app.gson.GsonConverterFactory
import app.interceptor.PathParamInterceptor
import backend.StubBackend
import com.google.gson.GsonBuilder
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.pro.domain.model.User
import okhttp3.OkHttpClient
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

/** The user's session as the repositories read it: a signed-in phone (and profile); nothing else is called. */
fun signedInUser(phone: String, profile: User? = null): UserApi = object : UserApi {
    override fun getPhone() = phone
    override fun clearSession() = Unit
    override fun getToken() = ""
    override fun getUser(): User? = profile
    override suspend fun loadUserProfile(): Any? = null
    override suspend fun logout(): Any? = null
    override suspend fun deleteAccount(): Any? = null
    override suspend fun refreshProfile(): List<gb.cydatra.pro.domain.model.reports.Report> = emptyList()
    override suspend fun requestSmsCode(): Any? = null
    override suspend fun resendCode(): Any? = null
    override fun setPhone(phone: String?) = Unit
    override fun setToken(token: String?) = Unit
    override suspend fun verifyCode(p0: String?): Any? = null
}
