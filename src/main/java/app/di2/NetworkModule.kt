/*
 * Builds the app's networking objects through plain factory methods that hold no state, so
 * whatever calls them must pass each result into the next. SharedPreferences back a TokenStorage,
 * which supplies the login, password and base URL. Interceptors, a Dns and timeouts go into OkHttp
 * clients, and Gson instances with custom deserializers become converter factories. Retrofit
 * instances built from these then create the API interfaces. The one global these methods share is
 * dnsjava's default resolver, which provideDns installs and SystemDnsLookup reads.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.api.CatalogApi
import app.api.SimpleApi
import app.api.SweetLifeApi
import app.api.WialonApi
import app.catalog.json.CatalogDeserializer
import app.interceptor.PathParamInterceptor
import app.cydatra.pro.data.repository.PreferencesStorage
import gb.cydatra.pro.data.source.api.mock.MockDataLoader
import gb.cydatra.pro.data.source.api.mock.MockInterceptor
import gb.cydatra.pro.data.source.api.mock.survey.SurveyMockHandler
import gb.cydatra.pro.data.source.api.response.CatalogResponse
import gb.cydatra.pro.data.source.api.response.dataContainer.GetFavoritesListDataContainer
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.deserializer.FavoritesDataContainerDeserializer
import gb.cydatra.pro.data.source.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.pro.domain.model.WialonCarGps
import gb.cydatra.pro.utils.jsonDeserialization.WialonCarGpsDeserializer
import gb.cydatra.pro.utils.logError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import repository.SettingsPrefs
import repository.TokenStorage
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.gson.GsonConverterFactory
import timber.log.Timber
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import org.xbill.DNS.Address
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver

class NetworkModule {

    /**
     * The login and password are read from storage on every request, so changed credentials apply
     * to the next call without rebuilding the client. Credentials.basic yields "Basic " followed
     * by the Base64 of login:password. addHeader appends, so a request that already carries
     * Authorization ends up with two such headers.
     */
    fun provideAuthHeaderInterceptor(repository: TokenStorage): Interceptor = Interceptor { chain ->
        val credentials = Credentials.basic(repository.getLogin(), repository.getPassword())
        val newRequest = chain.request().newBuilder()
            .addHeader("Authorization", credentials)
            .build()
        chain.proceed(newRequest)
    }

    fun provideCatalogService(retrofit: Retrofit): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    /**
     * Only CatalogResponse gets the custom deserializer; every other type uses Gson's reflective
     * default.
     */
    fun provideCatalogGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(CatalogResponse::class.java, CatalogDeserializer())
            .create()
    }

    /**
     * At level NONE this interceptor logs nothing; raising the level sends each line to Timber at
     * info priority.
     */
    fun provideCatalogLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(Timber.Forest::i).setLevel(HttpLoggingInterceptor.Level.NONE)

    fun provideCatalogOkHttpClient(
        dns: Dns,
        authHeaderInterceptor: Interceptor,
        userInterceptor: Interceptor,
        catalogLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so the user interceptor sees the
        // request with the auth header already on it. The logging interceptor is a network
        // interceptor, so it sees the request as actually sent, including headers OkHttp adds
        // itself.
        val builder = OkHttpClient().newBuilder()
            .dns(dns)
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(userInterceptor)
            .addNetworkInterceptor(catalogLoggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        return builder.build()
    }

    /**
     * Retrofit asks converter factories in order. Scalars claims String and primitive bodies, and
     * Gson takes any other type, so Gson must stay last or it would also claim strings. The base
     * URL is read once here, so a later change in storage needs a new Retrofit.
     */
    fun provideCatalogRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        repository: TokenStorage
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(gsonConverterFactory)
        .baseUrl(repository.getBaseUrl())
        .build()

    /**
     * The catalog, main and simple Retrofit builders and the auth interceptor read their base URL
     * and credentials from this storage.
     */
    fun provideConfigRepository(shared: SharedPreferences): TokenStorage = PreferencesStorage(shared)

    // Points dnsjava at a fixed resolver; if that setup fails, the system resolver is used directly.
    fun provideDns(): Dns {
        // The lambda's value is discarded; only the resolver it installs matters. Because
        // onFailure is inline, the return inside it leaves provideDns itself, for example when
        // SimpleResolver throws because the configured server name can't be resolved.
        runCatching {
            // The resolver's address is a setting (system property app.dns.server); the build's
            // tests and launcher point it at this machine.
            val dnsServer = SimpleResolver(System.getProperty("app.dns.server", "203.0.113.10"))
            val dnsResolver = ExtendedResolver(listOf(dnsServer))
            // setDefaultResolver is process-wide: every later dnsjava Lookup, including the
            // fallback in SystemDnsLookup, queries this server. Each call to provideDns installs
            // it again.
            Lookup.setDefaultResolver(dnsResolver)
            dnsResolver
        }.onFailure {
            it.logError()
            return Dns.SYSTEM
        }

        return SystemDnsLookup()
    }

    /**
     * Only the Dns is set, so timeouts stay at OkHttp's defaults and no auth, path or logging
     * interceptors run.
     */
    fun provideOkHttpClient(dns: Dns): OkHttpClient = OkHttpClient.Builder()
        .dns(dns)
        .build()

    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            GetShopListDataContainer::class.java,
            ShopDataContainerDeserializer()
        )
        .registerTypeAdapter(
            GetFavoritesListDataContainer::class.java,
            FavoritesDataContainerDeserializer()
        )
        .registerTypeAdapter(
            WialonCarGps::class.java,
            WialonCarGpsDeserializer()
        )
        .create()

    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    fun provideSimpleService(
        okHttpClient: OkHttpClient,
        repository: TokenStorage
    ): SimpleApi {
        // Builds its own Retrofit with a separate Gson that leaves characters such as <, > and &
        // unescaped and lacks provideGson's deserializers. With no call adapter factory, SimpleApi
        // methods can't return Rx types.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create()))
            .baseUrl(repository.getBaseUrl())
            .build().create(SimpleApi::class.java)
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(Timber.Forest::i).setLevel(HttpLoggingInterceptor.Level.NONE)

    fun provideMockInterceptor(
        mockDataLoader: MockDataLoader,
        surveyMockHandler: SurveyMockHandler
    ): Interceptor = MockInterceptor(mockDataLoader, surveyMockHandler)

    /**
     * Built the same way as provideCatalogRetrofit; the two differ only in the client and
     * converter factory passed in.
     */
    fun provideMainRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        repository: TokenStorage
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(gsonConverterFactory)
        .baseUrl(repository.getBaseUrl())
        .build()

    /**
     * MODE_PRIVATE keeps this file readable only by this app.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("system_table_name", Context.MODE_PRIVATE)

    fun provideUserApi(retrofit: Retrofit): SweetLifeApi = retrofit.create(SweetLifeApi::class.java)

    fun provideMockOkHttpClient(
        dns: Dns,
        authHeaderInterceptor: Interceptor,
        userInterceptor: Interceptor,
        mockInterceptor: Interceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // This is the catalog chain with the mock interceptor added last among the application
        // interceptors, so it sees the request after the auth and path interceptors have run. If
        // it answers without calling proceed, the network logging interceptor never runs for that
        // request.
        val builder = OkHttpClient().newBuilder()
            .dns(dns)
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(userInterceptor)
            .addInterceptor(mockInterceptor)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        return builder.build()
    }

    fun provideUserInterceptor(preferencesRepository: SettingsPrefs): Interceptor =
        PathParamInterceptor(preferencesRepository)

    fun provideWialonApi(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): WialonApi {
        // No scalars converter is added, so String bodies also go through Gson. The base URL is
        // fixed here rather than read from storage.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .baseUrl("https://wialon.tracking.example")
            .build()
            .create(WialonApi::class.java)
    }

    /**
     * No writeTimeout is set, so writes keep OkHttp's default, while connect and read wait up to
     * 30 seconds.
     */
    fun provideWialonOkHttpClient(dns: Dns, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
            .dns(dns)
            .addNetworkInterceptor(httpLoggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        return builder.build()
    }

    companion object {
        /**
         * Runs block and turns any Throwable into a logged error and a null result, so callers can
         * chain fallbacks with the elvis operator.
         */
        private fun <T> getListSafely(block: () -> List<T>): List<T>? {
            return runCatching {
                block()
            }.onFailure {
                it.logError()
            }.getOrNull()
        }
    }

    // Tries the system resolver first, then dnsjava's default resolver, and never throws.
    private class SystemDnsLookup : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            // For a host the system resolver can't find, Dns.SYSTEM throws UnknownHostException,
            // which is logged and gives null. dnsjava then queries the resolver installed by
            // provideDns. If that also fails, the empty list makes OkHttp report the host as
            // unresolved.
            return getListSafely { Dns.SYSTEM.lookup(hostname) }
                ?: getListSafely { lookupAllByName(hostname) }
                ?: emptyList()
        }

        companion object {
            private fun lookupAllByName(hostname: String): List<InetAddress> {
                // Address.getAllByName resolves through dnsjava's Lookup, so it uses the default
                // resolver set in provideDns.
                return Address.getAllByName(hostname).toList()
            }
        }
    }
}
