/*
 * Downloads a shop's catalog as a Base64-encoded zip, parses it with Gson, stores it in the
 * database and reports progress per shop through a state flow, alongside simple favorites,
 * ratings, goods-info and selection calls. Sync states live in an in-memory map keyed by shop id,
 * and changed ones are also written to the database; at construction the stored states are loaded
 * back into the map. A sync moves through fixed percent bands: a timed animation while waiting for
 * the download, stream-read progress while parsing, and save progress from the database layer.
 * After success it starts a favorites refresh and a cart sync, while any failure becomes a Failed
 * state for that shop.
 */
package app.cydatra.pro.data.repository

import android.util.Base64
import android.util.Base64InputStream
import app.api.CatalogApi
import app.api.SweetLifeApi
import app.catalog.mapper.CatalogMapper
import app.catalog.mapper.CatalogSyncStateMapper
import com.google.gson.Gson
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toEntity
import gb.cydatra.pro.data.mapper.toGoodsInfo
import gb.cydatra.pro.data.mapper.toRatingsData
import gb.cydatra.pro.data.source.api.request.GoodsInfoRequest
import gb.cydatra.pro.data.source.api.request.ratings.PreloadRatingsRequest
import gb.cydatra.pro.data.source.api.response.CatalogResponse
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.wrapWithProgress
import java.io.InputStreamReader
import java.util.Calendar
import java.util.zip.ZipInputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import network.CatalogArchiveSource
import repository.AppInfo
import repository.CartApi
import repository.CatalogSyncApi
import repository.UserApi

class ShopRepositoryImpl2(
    private val dispatcherIo: CoroutineDispatcher,
    private val dispatcherDefault: CoroutineDispatcher,
    private val applicationIoScope: CoroutineScope,
    private val api: SweetLifeApi,
    private val catalogApi: CatalogApi,
    private val db: AppDatabase,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val cartRepository: CartApi,
    private val gson: Gson,
) : CatalogSyncApi {

    /**
     * Shared by every shop's sync and the init loader; each update replaces the whole map.
     */
    private val syncStates = MutableStateFlow<Map<String, CatalogSyncState>>(emptyMap())
    override val syncFlow: StateFlow<Map<String, CatalogSyncState>> =
        syncStates
            .asStateFlow()

    /**
     * Starts the asynchronous load of persisted states; a sync started right after construction
     * can finish before this load does.
     */
    init {
        observeSyncStates()
    }

    // ---------------- INIT ----------------

    private fun observeSyncStates() {
        // Loads persisted states once and merges them under any states already set in memory.
        applicationIoScope.launch {
            val entities = withContext(dispatcherIo) {
                db.catalogSyncStateDao()
                    .getAll()
            }
            val initial = withContext(dispatcherDefault) {
                // A stored state that maps to no domain state is left out.
                entities.mapNotNull { entity ->
                    with(CatalogSyncStateMapper) { entity.toDomain() }?.let { entity.shopId to it }
                }.toMap()
            }

            // The right-hand map wins on duplicate keys, so if the database holds Success for shop
            // A and memory already holds Loading(30) for A, the result keeps Loading(30).
            syncStates.update { current -> initial + current }
        }
    }

    /**
     * Clears only the in-memory map; stored rows are untouched and are not reread until a new
     * instance loads them.
     */
    override suspend fun resetSync() = syncStates.emit(emptyMap())

    /**
     * Runs on the default dispatcher, and any exception thrown inside runCatching, including the
     * missing-shop error and a mapped API error, ends in a Failed state instead of propagating.
     */
    override suspend fun syncCatalogItems(shopId: String) {
        withContext(dispatcherDefault) {
            var timerJob: Job? = null

            runCatching {
                val shop = findShopById(shopId) ?: error("Shop with id: $shopId not found in db")
                // Nothing reports progress before the response arrives, so this child job moves
                // the state from 0 to 50 over about ten seconds and is cancelled once the archive
                // is open.
                timerJob = launch { animateProgress { progress ->
                    saveSyncState(
                        shopId,
                        CatalogSyncState.Loading(
                            lerpPercent(progress, SyncStage.STARTED.value, SyncStage.DOWNLOADED.value)
                        )
                    )
                } }

                val response = withContext(dispatcherIo) {
                    fetchCatalogArchive(shop)
                        .use { archive ->

                            timerJob!!.cancel()

                            // These read-progress updates go to memory only and skip the database;
                            // for example p = 50 gives 50 + 30 * 50 / 100 = 65.
                            val progressRaw = archive.wrapWithProgress { p ->
                                updateSyncStateMap(
                                    shopId,
                                    CatalogSyncState.Loading(
                                        lerpPercent(p, SyncStage.DOWNLOADED.value, SyncStage.PARSED.value)
                                    )
                                )
                            }

                            // The body is Base64 text wrapping a zip.
                            // Gson reads each entry through the zip stream, which ends at that
                            // entry's end.
                            ZipInputStream(Base64InputStream(progressRaw, Base64.DEFAULT)).use { zipStream ->
                                var parsed: CatalogResponse? = null
                                // Each entry overwrites the previous result, so only the last
                                // entry's catalog is kept, and an archive with no entries leaves
                                // null and triggers the parse error below.
                                while (zipStream.nextEntry != null) {
                                    parsed = gson.fromJson(
                                        InputStreamReader(zipStream),
                                        CatalogResponse::class.java
                                    )
                                }
                                parsed
                            }
                        }
                } ?: error("Failed to parse catalog response from zip")

                // Persisted, unlike the read-progress values before it, so a stored state reflects
                // the end of parsing.
                saveSyncState(
                    shopId,
                    CatalogSyncState.Loading(SyncStage.PARSED.value)
                )

                // A parsed response can still report failure; the mapped exception is caught by
                // runCatching and stored as Failed.
                if (!response.isSuccess) {
                    Logger.info("Catalog response parsed. isSuccess = false")
                    throw ApiExceptionMapper.toApiException(response)
                }

                Logger.info("Catalog response parsed. isSuccess = true, products size: ${response.data.productList.size}")

                val mapped = with(CatalogMapper) { response.toCatalogMapped(shopId) }

                // Save progress fills the band from 80 to 100; p = 50 gives 80 + 20 * 50 / 100 =
                // 90.
                withContext(dispatcherIo) {
                    db.catalogDao()
                        .saveCatalog(
                            mapped = mapped,
                            shop = shopId,
                            onProgress = { p ->
                                saveSyncState(
                                    shopId,
                                    CatalogSyncState.Loading(
                                        lerpPercent(p, SyncStage.PARSED.value, SyncStage.FINISHED.value)
                                    )
                                )
                            }
                        )
                }

                saveSyncState(shopId, CatalogSyncState.Success(Calendar.getInstance().time))

                Logger.info("Catalog saved to db")

                // Fire-and-forget: it is not awaited, and its failures never change this shop's
                // sync state.
                syncFavorites()

                cartRepository.syncCartOnAppScope(shopId, shop.isDemo)
            }.onFailure { e ->
                timerJob?.cancel()
                Logger.error(e, "Catalog sync failed for shop: $shopId")
                // The timer is cancelled first so that no later animation step can overwrite this
                // Failed state.
                saveSyncState(shopId, CatalogSyncState.Failed(e))
            }
        }
    }

    /**
     * Memory is always updated; the database is written only when the state is not equal to the
     * previous one for this shop.
     */
    override suspend fun saveSyncState(shopId: String, state: CatalogSyncState) {
        // Null when the shop has no state yet, so its first state is always written. In the
        // animation band, p = 2 and p = 3 both give 1, so an equal repeat skips the write.
        val prevState = syncFlow.value[shopId]

        updateSyncStateMap(shopId, state)

        if (state != prevState) {
            withContext(dispatcherIo) {
                db.catalogSyncStateDao()
                    .insert(
                        with(CatalogSyncStateMapper) { state.toEntity(shopId = shopId) }
                    )
            }
        }
    }

    /**
     * update retries its lambda until the swap succeeds, so concurrent writers for different shops
     * do not lose each other's entries.
     */
    private fun updateSyncStateMap(shopId: String, state: CatalogSyncState) {
        syncStates.update { currentMap ->
            currentMap + (shopId to state)
        }
    }

    // ---------------- DB ----------------

    private suspend fun findShopById(id: String): ShopEntity? =
        withContext(dispatcherIo) {
            db.shopDao()
                .getShopById(id)
        }

    // ---------------- FAVORITES ----------------

    private fun syncFavorites() {
        // Launched on the application scope so it outlives the sync call; exceptions, including
        // the throw below, reach CoroutineErrorHandler and are only logged.
        applicationIoScope.launch(CoroutineErrorHandler()) {
            val response = api.getFavorites(
                imei = deviceRepository.getInstallId(),
                phone = userRepository.getPhone()
            )

            if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

            // Missing data or a missing list saves an empty list.
            val favorites = response.data?.favoritesList?.map { it.article } ?: emptyList()

            db.productDao()
                .saveFavorites(favorites)
        }
    }

    // ---------------- NETWORK ----------------

    /**
     * Downloads catalog archive.
     *
     * IMPORTANT:
     * Caller MUST close the returned stream.
     */
    private suspend fun fetchCatalogArchive(shop: ShopEntity): CatalogArchiveSource =
        withContext(dispatcherIo) {

            val installId = deviceRepository.getInstallId()
            val phone = userRepository.getPhone()
            val versionCode = deviceRepository.getVersionCode()

            // Demo shops use the demo endpoint keyed by partner code; other shops send their shop
            // id as the app type code plus the app version code.
            CatalogArchiveSource(if (shop.isDemo) {
                catalogApi.getDemoCatalog(
                    installId = installId,
                    phone = phone,
                    headcode = shop.partnerCode
                )
            } else {
                catalogApi.getCatalog(
                    installId = installId,
                    phone = phone,
                    appTypeCode = shop.shopId,
                    versionCode = versionCode
                )
            })
        }

    /**
     * Calls the server on the IO dispatcher, throws the mapped exception when the response reports
     * failure, and otherwise converts it to RatingsData.
     */
    override suspend fun preloadRatings(
        productId: String,
        imei: String,
        phone: String,
        shopId: String
    ): RatingsData {

        val response = withContext(dispatcherIo) {
            api.preloadRatings(
                imei = imei,
                phone = phone,
                shopCode = shopId,
                body = PreloadRatingsRequest(article = productId)
            )
        }

        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return response.toRatingsData()
    }

    /**
     * The local favorite flag is set only after the server accepts the request, so a failed call
     * leaves the database unchanged.
     */
    override suspend fun addFavorite(
        imei: String,
        phone: String,
        article: String
    ) {

        val response = withContext(dispatcherIo) {
            api.getFavorite(
                imei = imei,
                phone = phone,
                article = article
            )
        }

        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        db.productDao()
            .updateFavorite(article, true)
    }

    /**
     * Mirrors addFavorite: the flag is cleared only after the server reports success.
     */
    override suspend fun deleteFavorite(
        imei: String,
        phone: String,
        article: String
    ) {

        val response = withContext(dispatcherIo) {
            api.deleteFavorite(
                imei = imei,
                phone = phone,
                article = article
            )
        }

        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        db.productDao()
            .updateFavorite(article, false)
    }

    /**
     * A false isDemo is sent as null rather than false; a failed response throws the mapped
     * exception.
     */
    override suspend fun getGoodsInfo(
        barcode: String,
        isDemo: Boolean,
        imei: String,
        phone: String,
        shopId: String,
        section: String
    ): GoodsInfo {

        val response = withContext(dispatcherIo) {
            api.getGoodsInfo(
                imei = imei,
                phone = phone,
                shopCode = shopId,
                section = section,
                body = GoodsInfoRequest(
                    code = barcode,
                    isDemo = if (isDemo) true else null
                )
            )
        }

        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return response.toGoodsInfo()
    }

    /**
     * Returns the article list as the server gives it, after the same success check as the other
     * calls.
     */
    override suspend fun getSelectionProducts(selectionId: String): List<String> {

        val response = withContext(dispatcherIo) {
            api.getSelectionProducts(selectionId = selectionId)
        }

        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return response.productArticles
    }

    // ---------------- INTERNAL ----------------

    private suspend fun animateProgress(
        durationMs: Long = 10_000,
        block: suspend (Int) -> Unit
    ) {
        // With the default 10000 ms, each of the 100 steps waits 100 ms.
        val step = durationMs / 100

        repeat(100) { i ->
            block(i + 1) // 1..100
            delay(step)
        }
    }

    /**
     * Multiplication comes before division so integer math keeps precision; fractions are
     * truncated, for example 0 + 50 * 3 / 100 = 1.
     */
    private fun lerpPercent(p: Int, startPct: Int, endPct: Int): Int =
        startPct + (endPct - startPct) * p / 100

    /**
     * Installed only on the favorites job, where it passes uncaught exceptions to ErrorLogger.
     */
    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception)
        }
    }

    /**
     * Percent boundaries of the sync bands: download 0 to 50, parse 50 to 80, database save 80 to
     * 100.
     */
    private enum class SyncStage(val value: Int) {
        STARTED(0),
        DOWNLOADED(50),
        PARSED(80),
        FINISHED(100)
    }
}
