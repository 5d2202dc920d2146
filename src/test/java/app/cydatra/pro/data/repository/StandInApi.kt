package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import app.gson.GsonConverterFactory
import app.interceptor.PathParamInterceptor
import backend.StubBackend
import com.google.gson.GsonBuilder
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.deserializer.ShopDataContainerDeserializer
import okhttp3.OkHttpClient
import repository.SettingsPrefs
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
