/*
 * Holds one catalog-synchronisation state row per shop. getCatalogSyncStateForShop lazily creates
 * and stores a STATE_NEW row on the first read for a shop, and returns an unsaved STATE_FAILED
 * object when the read itself fails. SQLException is passed to ErrorHandler.processErrorSilent
 * rather than thrown.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;

import java.sql.SQLException;
import java.util.Date;

public class CatalogSyncDAO extends BaseDaoImpl<CatalogSyncState, String> {

    @SuppressWarnings("WeakerAccess")
    public CatalogSyncDAO(Class<CatalogSyncState> dataClass) throws SQLException {
        super(dataClass);
    }

    @SuppressWarnings("unused")
    public CatalogSyncDAO(ConnectionSource connectionSource, Class<CatalogSyncState> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CatalogSyncDAO(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSyncState> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears the states of every shop, so the next getCatalogSyncStateForShop call creates
     * STATE_NEW rows again.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), CatalogSyncState.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Never returns null. The third constructor argument is 0 for a new row and the current epoch
     * milliseconds in the failure path.
     */
    public CatalogSyncState getCatalogSyncStateForShop(String shopId){
        try {
            QueryBuilder<CatalogSyncState, String> queryBuilder = queryBuilder();
            queryBuilder
                    .where()
                    .eq("shop_reference", shopId);
            CatalogSyncState catalogSyncState = queryForFirst(queryBuilder.prepare());
            if(catalogSyncState == null){
                // no state stored yet for this shop
                catalogSyncState = new CatalogSyncState(shopId, CatalogSyncState.STATE_NEW, 0L);
                // Saving the new row means later reads find it instead of creating another. If
                // that save fails, the error is handled inside refreshCatalogSyncStateForShop and
                // the unsaved object is still returned.
                refreshCatalogSyncStateForShop(catalogSyncState);
            }
            return catalogSyncState;
        } catch (SQLException e) {
            // The STATE_FAILED object below is not stored, so the next call queries the table
            // again.
            ErrorHandler.processErrorSilent(e);
            // state 3: reading the sync state failed
            return new CatalogSyncState(shopId, CatalogSyncState.STATE_FAILED, new Date().getTime());
        }
    }

    /**
     * Inserts or updates by the object's primary key.
     */
    public void refreshCatalogSyncStateForShop(CatalogSyncState catalogSyncState){
        try {
            createOrUpdate(catalogSyncState);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
