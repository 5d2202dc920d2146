/*
 * ORMLite DAO binding ManufacturerTemp to a String id; queries, inserts, updates and deletes are
 * all inherited from BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.ManufacturerTemp;

import java.sql.SQLException;

public class ManufacturerTempDAO extends BaseDaoImpl<ManufacturerTemp, String> {
    /**
     * Created without a ConnectionSource, so setConnectionSource and initialize must run before
     * any database call.
     */
    public ManufacturerTempDAO(Class<ManufacturerTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public ManufacturerTempDAO(ConnectionSource connectionSource, Class<ManufacturerTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ManufacturerTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<ManufacturerTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
