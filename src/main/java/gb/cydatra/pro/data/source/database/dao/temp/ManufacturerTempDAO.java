/*
 * Exposes only the inherited ORMLite create, query, update and delete methods for ManufacturerTemp
 * rows, whose primary key is a String.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.ManufacturerTemp;

import java.sql.SQLException;

public class ManufacturerTempDAO extends BaseDaoImpl<ManufacturerTemp, String> {

    /**
     * No connection source is bound by this form, so setConnectionSource and initialize must be
     * called before any database work.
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
