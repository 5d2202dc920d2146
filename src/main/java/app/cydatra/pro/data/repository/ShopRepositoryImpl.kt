/*
 * Keeps the app's selected shop in a state flow and keeps the shop list in sync between the remote
 * API and the local database. Network replies are checked for success, then either unpacked or
 * mapped to an API exception and thrown. Saved lists go through saveShopsAndNotify, which writes
 * the database, sends ShopListChanged and recomputes the font fixing flags. Construction launches
 * loading of the current shop and of the font flags, so until those jobs finish the state is null
 * and both flags are false. setShop is the single write path for the state and also stores the
 * current shop id in preferences.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toDomainPartnerWithShops
import gb.cydatra.pro.data.mapper.toShopWithPartner
import gb.cydatra.pro.data.mapper.toShopsMapped
import gb.cydatra.pro.data.source.api.response.GetShopCatalogResponse
import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.pojo.ShopWithPartner
import gb.cydatra.pro.data.source.database.pojo.ShopsMapped
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.FontFixingInfo
import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.EventApi
import repository.SettingsPrefs
import repository.ShopApi

class ShopRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationIoScope: CoroutineScope,
    private val preferences: SettingsPrefs,
    private val deviceRepository: AppInfo,
    private val api: SweetLifeApi,
    private val db: AppDatabase,
    private val appEventsRepository: EventApi,
) : ShopApi {
    /**
     * Holds the selected shop, where null means none was chosen or found; isDemoOrNoShop treats
     * null the same as a demo shop.
     */
    private val shopState = MutableStateFlow<Shop?>(null)
    private val shopStateFlow = shopState.asStateFlow()
    /**
     * Starts as (false, false) and is replaced as a whole each time loadFontFixingInfo runs, never
     * changed in place.
     */
    private var fontFixingInfo: FontFixingInfo = FontFixingInfo(false, false)

    /**
     * The two loads are launched as separate jobs, so neither waits for the other and they may
     * finish in either order.
     */
    init {
        applicationIoScope.launch {
            loadCurrentShop()
        }
        applicationIoScope.launch {
            loadFontFixingInfo()
        }
    }

    /**
     * If the fetch throws, saveShopList never runs and the database keeps the previous list.
     */
    override suspend fun loadShops() {
        val shopList = fetchShopList()
        saveShopList(shopList)
    }

    // The snapshot taken before the block is saved back whether the block succeeds or throws.
    override suspend fun keepShopsDuring(block: suspend () -> Unit) {
        val data = getShopsSnapshot()
        try {
            block()
        } catch (e: Throwable) {
            saveShopsAndNotify(data)
            // Rethrows the original exception after the restore, so the caller still sees the
            // failure.
            throw e
        }
        saveShopsAndNotify(data)
    }

    /**
     * A successful reply is cast to GetShopCatalogResponse and its data container is asserted
     * non-null; any other reply is mapped by ApiExceptionMapper and thrown.
     */
    private suspend fun fetchShopList(): GetShopListDataContainer =
        withContext(dispatcherIo) {
            // Sends the app version code, OS type and device model taken from the device
            // repository.
            api.getShopCatalog(deviceRepository.getVersionCode(), deviceRepository.getOsType(), deviceRepository.getDeviceModel())
        }.let { dto ->
            if (dto.isSuccess) (dto as GetShopCatalogResponse).dataContainer!! else throw ApiExceptionMapper.toApiException(dto)
        }

    /**
     * Looks up the id that preferences store as the previous non-demo shop and gives null when no
     * row matches.
     */
    private suspend fun getPreviousNonDemoShopFromDb(): ShopWithPartner? =
        db.shopDao().getShop(preferences.getPreviousNonDemoShopId())

    private suspend fun getNoDemoShopFromDb(): ShopWithPartner? =
        db.shopDao().getNoDemoShop()

    private suspend fun getShopsSnapshot(): ShopsMapped = withContext(dispatcherIo) {
        db.shopsDao().getShopsSnapshot()
    }

    private suspend fun saveShopList(shopList: GetShopListDataContainer) {
        val data = shopList.toShopsMapped()
        saveShopsAndNotify(data)
    }

    /**
     * Flags are recomputed after the write because the new data may bring different shop settings.
     */
    private suspend fun saveShopsAndNotify(data: ShopsMapped) {
        withContext(dispatcherIo) {
            db.shopsDao().saveShopsData(data)
            appEventsRepository.sendEvent(AppEvent.ShopListChanged)
            loadFontFixingInfo()
        }
    }

    /**
     * Runs on the caller's context; callers in this class run it either under dispatcherIo or from
     * the application IO scope.
     */
    private suspend fun loadFontFixingInfo() {
        db.shopSettingsDao().getShopSettings().let {
            // The second flag is true only when the first is and font fixing is enabled: available with
            // it disabled gives (true, false); no settings row gives (false, false).
            fontFixingInfo = FontFixingInfo(it?.fontFixingAvailable == true, it?.fontFixingAvailable == true && preferences.isFontFixingEnabled)
        }
    }

    /**
     * Returns at once without waiting. An unknown code gives a null shop, which clears the state
     * but keeps the stored current id.
     */
    override fun setShopByCode(code: Int) {
        applicationIoScope.launch {
            val spw = db.shopDao().getShopByCode(code)
            setShop(spw?.let { it.toShopWithPartner() })
        }
    }

    /**
     * getCurrentShopId returns the stored current shop id.
     */
    override suspend fun getCurrentShopEmail(): String =
        withContext(dispatcherIo) { getShopEmail(getCurrentShopId()) }

    /**
     * The preference is written before the recompute so that the new value is the one read.
     */
    override suspend fun setFontFixingEnabled(enabled: Boolean) {
        withContext(dispatcherIo) {
            preferences.isFontFixingEnabled = enabled
            loadFontFixingInfo()
        }
    }

    /**
     * Lookup order is the current shop, then the previous non-demo shop if that shop is demo,
     * then the first non-demo shop if still nothing was found.
     */
    override suspend fun loadCurrentShop() {
        // Example: the stored id points to a demo shop and no previous non-demo shop exists, so
        // the lookup falls through to the first non-demo shop; if there is none, the state becomes
        // null.
        withContext(dispatcherIo) {
            var spw = db.shopDao().getShop(preferences.getCurrentShopId())
            if (spw?.shop?.isDemo == true) {
                spw = getPreviousNonDemoShopFromDb()
            }
            if (spw == null) {
                spw = getNoDemoShopFromDb()
            }
            setShop(spw?.let { it.toShopWithPartner() })
        }
    }

    /**
     * Returns the server's message on success; the database, state and event are touched only
     * after the API reports success.
     */
    override suspend fun renameShop(shopId: String, name: String): String =
        withContext(dispatcherIo) {
            api.renameShop(deviceRepository.getInstallId(), preferences.phone, shopId, name).let {
                if (it.isSuccess) {
                    db.shopDao().updateShopName(shopId, name)
                    // Reloads the current shop so the state holds the new name; setShopById
                    // launches without waiting, so the update can land after this returns.
                    if (getShop()?.shopId == shopId) {
                        setShopById(shopId)
                    }
                    appEventsRepository.sendEvent(AppEvent.ShopListChanged)
                    it.message
                } else throw ApiExceptionMapper.toApiException(it)
            }
        }

    override suspend fun getPartnersWithShops() =
        withContext(dispatcherIo) {
            db.partnerDao().getPartnersWithShops().map { it.toDomainPartnerWithShops() }
        }

    override suspend fun getShopByPartnerCode(partnerCode: Int, demo: Boolean): Shop? =
        withContext(dispatcherIo) {
            db.shopDao().getShopByPartnerCode(partnerCode, demo)?.let { it.toShopWithPartner() }
        }

    override fun getFontFixingInfo() = fontFixingInfo

    /**
     * A null id is looked up as an empty string, and a missing shop or missing email gives an
     * empty string.
     */
    override suspend fun getShopEmail(shopId: String?): String = withContext(dispatcherIo) {
        db.shopDao().getShopById(shopId.orEmpty())?.email ?: ""
    }

    /**
     * Launched without waiting, like setShopByCode, so callers cannot know when the state has been
     * updated.
     */
    override fun setShopById(shopId: String) {
        applicationIoScope.launch {
            val spw = db.shopDao().getShop(shopId)
            setShop(spw?.let { it.toShopWithPartner() })
        }
    }

    override fun getShop(): Shop? = shopState.value

    override fun getCurrentShopId(): String = preferences.getCurrentShopId()

    /**
     * Only the API call runs under dispatcherIo; the database work after it runs on the caller's
     * context.
     */
    override suspend fun deleteShop(shopId: String): String {
        withContext(dispatcherIo) {
            api.deleteShop(
                deviceRepository.getInstallId(),
                preferences.phone,
                shopId
            )
        }.let {
            if (it.isSuccess) {
                // The shop's catalog data is cleared before the list from the reply replaces the
                // stored shops.
                db.catalogDao().clearDataForShop(shopId)
                saveShopList((it as GetShopCatalogResponse).dataContainer!!)
                // Falls back to the first non-demo shop when the current one is gone.
                getShop()?.also { shop ->
                    db.shopDao().getShopById(shop.shopId) ?: setShop(db.shopDao().getNoDemoShop()?.let { spw ->
                        spw.toShopWithPartner()
                    })
                } ?: setShop(db.shopDao().getNoDemoShop()?.let { spw -> spw.toShopWithPartner() })
                // Reached only on success, after the current shop has been checked against the
                // refreshed list: if it still exists, the state is left unchanged.
                return it.message
            } else throw ApiExceptionMapper.toApiException(it)
        }
    }

    /**
     * True when no shop is selected or the selected shop is a demo shop.
     */
    override fun isDemoOrNoShop(): Boolean = shopState.value.let { it == null || it.isDemo }

    /**
     * Read-only view of shopState; collectors get the current value first, then every change made
     * through setShop.
     */
    override fun getShopFlow(): StateFlow<Shop?> = shopStateFlow

    override suspend fun getShops(): List<Shop> = withContext(dispatcherIo) {
        db.shopDao().getShops().map { it.toShopWithPartner() }
    }

    /**
     * The stored current shop id changes only for a non-null shop; clearing the selection keeps
     * the previous one.
     */
    override fun setShop(shop: Shop?) {
        shop?.also { preferences.setCurrentShopId(it.shopId) }
        // Equal consecutive values do not notify collectors, because a StateFlow skips values
        // equal to the current one.
        shopState.value = shop
    }
}
