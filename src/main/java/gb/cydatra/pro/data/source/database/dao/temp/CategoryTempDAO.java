/*
 * Supplies standard ORMLite access to CategoryTemp rows with a String primary key and adds nothing
 * beyond the inherited methods.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.CategoryTemp;

import java.sql.SQLException;

public class CategoryTempDAO extends BaseDaoImpl<CategoryTemp, String> {

    public CategoryTempDAO(Class<CategoryTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public CategoryTempDAO(ConnectionSource connectionSource, Class<CategoryTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Uses the explicit table config for column mapping rather than scanning annotations on
     * CategoryTemp.
     */
    public CategoryTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<CategoryTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
