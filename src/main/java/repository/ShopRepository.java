package repository;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The older version's current shop: its reference is kept in the preferences, the shop itself is
 * read from the old database (DatabaseRepository) on first use and again after the shops were
 * rewritten (refreshShops, reloadShop).
 */
public class ShopRepository {
    private final DatabaseRepository databaseRepository;
    private final IPreferencesRepository preferences;
    @Nullable
    private Shop currentShop;
    private boolean loaded;
    private final MutableStateFlow<Shop> shops = StateFlowKt.MutableStateFlow(null);
    private final MutableStateFlow<CatalogSyncState> syncStates = StateFlowKt.MutableStateFlow(null);

    public ShopRepository(DatabaseRepository databaseRepository, IPreferencesRepository preferences) {
        this.databaseRepository = databaseRepository;
        this.preferences = preferences;
    }

    @Nullable
    public synchronized Shop getCurrentShop() {
        if (!loaded) reloadShop();
        return currentShop;
    }

    public String getCurrentShopReference() {
        return preferences.getCurrentShopReference();
    }

    /**
     * Null clears the current shop.
     */
    public synchronized void setCurrentShop(@Nullable Shop shop) {
        currentShop = shop;
        loaded = true;
        shops.setValue(shop);
        preferences.setCurrentShopReference(shop == null ? "" : shop.getReference());
    }

    public void setCurrentShopReference(String shopReference) {
        preferences.setCurrentShopReference(shopReference);
        reloadShop();
    }

    /**
     * Reads the current shop again from the database, by the stored reference.
     */
    public synchronized void reloadShop() {
        String reference = getCurrentShopReference();
        currentShop = TextUtils.isEmpty(reference) ? null : databaseRepository.getShopByReference(reference);
        loaded = true;
        shops.setValue(currentShop);
    }

    /**
     * The current shop and each shop chosen after it (null while none is chosen).
     */
    /** Forgets the shop held in memory (the cache was cleared); the next read loads it again. */
    public synchronized void clear() {
        currentShop = null;
        loaded = false;
    }

    public Flow<Shop> shopFlow() {
        getCurrentShop();
        return shops;
    }

    /**
     * The shops were written anew: the current one is read again, so its fields (demo flag,
     * partner) are the stored ones.
     */
    public void refreshShops() {
        reloadShop();
    }

    /**
     * A shop's catalog sync ended (CatalogSyncService): the current shop is read again.
     */
    public void onCatalogSyncFinished() {
        reloadShop();
        handleShopChange();
    }

    /**
     * The current shop's catalog sync state in the old database (null while no shop is chosen).
     */
    @Nullable
    public CatalogSyncState getCatalogSyncState() {
        Shop shop = getCurrentShop();
        return shop == null ? null : databaseRepository.getCatalogSyncStateForShop(shop.getReference());
    }

    /**
     * The current shop's catalog sync state, and each one read after it (handleShopChange).
     */
    public Flow<CatalogSyncState> catalogSyncStateFlow() {
        handleShopChange();
        return FlowKt.filterNotNull(syncStates);
    }

    /**
     * Each shop chosen after the current one.
     */
    public Flow<Shop> shopChangedFlow() {
        return FlowKt.filterNotNull(FlowKt.drop(shopFlow(), 1));
    }

    /**
     * Another shop was chosen, or its catalog sync ended: its catalog sync state is read anew.
     */
    public void handleShopChange() {
        syncStates.setValue(getCatalogSyncState());
    }
}
