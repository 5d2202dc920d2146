/*
 * ORMLite DAO for FavoriteBrandTemp rows with String keys; the constructors forward to BaseDaoImpl
 * and no method is added or overridden.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.FavoriteBrandTemp;

import java.sql.SQLException;

public class FavoriteBrandTempDao extends BaseDaoImpl<FavoriteBrandTemp, String> {
    /**
     * No ConnectionSource is given here, so setConnectionSource and initialize must be called
     * before the DAO is used.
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
