/*
 * Gives the inherited ORMLite create, read, update and delete operations to FavoriteBrandTemp rows
 * with a String id, and adds no methods.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.FavoriteBrandTemp;

import java.sql.SQLException;

public class FavoriteBrandTempDao extends BaseDaoImpl<FavoriteBrandTemp, String> {

    /**
     * Created without a connection source, so setConnectionSource followed by initialize is needed
     * before the first query.
     */
    public FavoriteBrandTempDao(Class<FavoriteBrandTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public FavoriteBrandTempDao(ConnectionSource connectionSource, Class<FavoriteBrandTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public FavoriteBrandTempDao(ConnectionSource connectionSource, DatabaseTableConfig<FavoriteBrandTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
