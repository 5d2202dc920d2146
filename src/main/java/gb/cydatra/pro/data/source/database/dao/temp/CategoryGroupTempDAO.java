/*
 * Holds no custom logic: CategoryGroupTemp rows, keyed by a String id, are read and written
 * through the ORMLite methods inherited from BaseDaoImpl.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.CategoryGroupTemp;

import java.sql.SQLException;

public class CategoryGroupTempDAO extends BaseDaoImpl<CategoryGroupTemp, String> {

    /**
     * This form leaves the DAO without a connection; setConnectionSource and initialize must run
     * before any database call.
     */
    public CategoryGroupTempDAO(Class<CategoryGroupTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CategoryGroupTempDAO(ConnectionSource connectionSource, Class<CategoryGroupTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CategoryGroupTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CategoryGroupTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
