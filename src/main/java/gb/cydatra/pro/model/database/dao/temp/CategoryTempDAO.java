/*
 * Binds CategoryTemp rows with String ids to ORMLite; nothing is added to the inherited
 * BaseDaoImpl operations.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.CategoryTemp;

import java.sql.SQLException;

public class CategoryTempDAO extends BaseDaoImpl<CategoryTemp, String> {
    /**
     * Without a ConnectionSource the DAO stays unusable until setConnectionSource and initialize
     * run.
     */
    public CategoryTempDAO(Class<CategoryTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CategoryTempDAO(ConnectionSource connectionSource, Class<CategoryTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CategoryTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CategoryTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
