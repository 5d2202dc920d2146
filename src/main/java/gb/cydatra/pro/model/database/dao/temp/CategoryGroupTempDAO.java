/*
 * ORMLite DAO for CategoryGroupTemp with a String primary key, relying entirely on the query,
 * create, update and delete calls of BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.CategoryGroupTemp;

import java.sql.SQLException;

public class CategoryGroupTempDAO extends BaseDaoImpl<CategoryGroupTemp, String> {
    public CategoryGroupTempDAO(Class<CategoryGroupTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CategoryGroupTempDAO(ConnectionSource connectionSource, Class<CategoryGroupTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Table name and fields come from the given DatabaseTableConfig rather than being read from
     * the class.
     */
    public CategoryGroupTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CategoryGroupTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
