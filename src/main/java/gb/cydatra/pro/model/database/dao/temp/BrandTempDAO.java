/*
 * ORMLite DAO binding BrandTemp to a String primary key, with all queries and updates inherited
 * unchanged from BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.BrandTemp;

import java.sql.SQLException;

public class BrandTempDAO extends BaseDaoImpl<BrandTemp, String>{
    /**
     * Without a ConnectionSource this DAO cannot run queries until setConnectionSource and
     * initialize are called.
     */
    public BrandTempDAO(Class<BrandTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public BrandTempDAO(ConnectionSource connectionSource, Class<BrandTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BrandTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<BrandTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
