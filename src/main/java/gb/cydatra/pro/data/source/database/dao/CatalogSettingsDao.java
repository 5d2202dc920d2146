/*
 * Reads and deletes catalog settings rows keyed by a shop reference, on top of ORMLite's generic
 * DAO. Lookup never returns null, and every method logs SQL errors instead of throwing them.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.CatalogSettings;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class CatalogSettingsDao extends BaseDaoImpl<CatalogSettings, String> {
    public CatalogSettingsDao(Class<CatalogSettings> dataClass) throws SQLException {
        super(dataClass);
    }

    public CatalogSettingsDao(ConnectionSource connectionSource, Class<CatalogSettings> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CatalogSettingsDao(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSettings> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Despite the name, the filter is on shop_reference only.
     */
    public CatalogSettings getCatalogSettingsForGroup(String shopReference) {
        try {
            QueryBuilder<CatalogSettings, String> queryBuilder = queryBuilder();
            Where<CatalogSettings, String> where = queryBuilder.where();

            where.eq("shop_reference", shopReference);

            List<CatalogSettings> settings = queryBuilder.query();

            // When several rows match, the first one returned by the query wins. When none match,
            // a fresh, unsaved CatalogSettings is returned, so callers always get an object.
            if (settings.size() > 0){
                return settings.get(0);
            } else {
                return new CatalogSettings();
            }
        } catch (SQLException e) {
            // A failed query looks the same to callers as a missing row: a new default object,
            // with the error only logged.
            ExceptionLogger.log(e);
            return new CatalogSettings();
        } //try catch
    }//getCatalogSettingsForGroup

    public void deleteAll(){
        try {
            // Removes every row for all shops, not just one.
            TableUtils.clearTable(getConnectionSource(), CatalogSettings.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public void deleteCatalogSettingsForShop(String shopReference) {
        DeleteBuilder<CatalogSettings, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_reference", shopReference);
            // Deletes only rows whose shop_reference equals the argument; zero matches simply
            // deletes nothing.
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
