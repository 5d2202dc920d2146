/*
 * Keeps one catalog sync state per shop reference, using ORMLite's generic DAO. Reading a shop
 * with no stored state creates and saves a new-state row, so later reads find it. Writes go
 * through createOrUpdate. SQL errors are logged, never thrown.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.CatalogSyncState;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.Date;

public class CatalogSyncDAO extends BaseDaoImpl<CatalogSyncState, String> {
    public CatalogSyncDAO(Class<CatalogSyncState> dataClass) throws SQLException {
        super(dataClass);
    }

    public CatalogSyncDAO(ConnectionSource connectionSource, Class<CatalogSyncState> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CatalogSyncDAO(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSyncState> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public CatalogSyncState getCatalogSyncStateForShop(String shopReference) {
        try {
            QueryBuilder<CatalogSyncState, String> queryBuilder = queryBuilder();
            Where<CatalogSyncState, String> where = queryBuilder.where();

            where.eq("shop_reference", shopReference);
            // queryForFirst yields null when no row matches, which selects the branch that creates
            // a default.
            CatalogSyncState state = queryForFirst(queryBuilder.prepare());

            if (state != null) {
                return state;
            } else {
                // A timestamp of 0 marks a shop that has never synced. It is stored immediately,
                // so the next call returns this saved row rather than building another.
                state = new CatalogSyncState(shopReference, CatalogSyncState.STATE_NEW, 0L);
                refreshCatalogSyncStateForShop(state);
                return state;
            }

        } catch (SQLException e) {
            ExceptionLogger.log(e);
            // On a query error, the caller gets a FAILED state stamped with the current time in
            // milliseconds. It is not saved, so the next successful read still sees the stored row
            // or creates one.
            return new CatalogSyncState(shopReference, CatalogSyncState.STATE_FAILED, (new Date()).getTime());
        } //try catch
    }//getCatalogSyncStateForShop

    public void refreshCatalogSyncStateForShop(CatalogSyncState catalogSyncState){
        try {
            // Inserts when no row has this object's id and updates otherwise; a failure is logged
            // and the caller is not told.
            createOrUpdate(catalogSyncState);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public void deleteAll(){
        try {
            // Clears the states of all shops at once.
            TableUtils.clearTable(getConnectionSource(), CatalogSyncState.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
