/*
 * Stores catalog settings rows keyed per shop through ORMLite. Deletes either empty the whole
 * table or remove a single shop's rows, and getCatalogSettingsForGroup never returns null: it
 * returns the first stored row or a freshly constructed CatalogSettings. SQLException is passed to
 * ErrorHandler.processErrorSilent rather than thrown.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CatalogSettings;

import java.sql.SQLException;
import java.util.List;

public class CatalogSettingsDao extends BaseDaoImpl<CatalogSettings, String> {

    @SuppressWarnings("WeakerAccess")
    public CatalogSettingsDao(Class<CatalogSettings> dataClass) throws SQLException {
        super( dataClass);
    }

    @SuppressWarnings("unused")
    public CatalogSettingsDao(ConnectionSource connectionSource, Class<CatalogSettings> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @SuppressWarnings("unused")
    public CatalogSettingsDao(ConnectionSource connectionSource, DatabaseTableConfig<CatalogSettings> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Empties the table for all shops; the table itself stays.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), CatalogSettings.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Removes only rows whose shop_reference equals shopId.
     */
    public void deleteCatalogSettingsForShop(String shopId){
        DeleteBuilder<CatalogSettings, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder
                    .where()
                    .eq("shop_reference", shopId);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Despite its name, the filter is shopId on shop_reference. With several matching rows the
     * first one the query returns is used; with none, or on failure, a new unsaved CatalogSettings
     * is returned, so callers cannot tell defaults from stored values.
     */
    public CatalogSettings getCatalogSettingsForGroup(String shopId){
        try {
            QueryBuilder<CatalogSettings, String> queryBuilder = queryBuilder();
            queryBuilder.where()
                    .eq("shop_reference", shopId);
            List<CatalogSettings> catalogSettings = queryBuilder.query();
            if (catalogSettings.size() > 0){
                return catalogSettings.get(0);
            } else {
                return new CatalogSettings();
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new CatalogSettings();
    }

}
