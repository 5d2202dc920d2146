/*
 * Exposes the inherited ORMLite operations for BrandTemp rows, whose id is a String; all behaviour
 * comes from BaseDaoImpl.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.BrandTemp;

import java.sql.SQLException;

public class BrandTempDAO extends BaseDaoImpl<BrandTemp, String> {

    public BrandTempDAO(Class<BrandTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public BrandTempDAO(ConnectionSource connectionSource, Class<BrandTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Table name and columns come from the supplied config instead of annotations read off the
     * BrandTemp class.
     */
    public BrandTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<BrandTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
