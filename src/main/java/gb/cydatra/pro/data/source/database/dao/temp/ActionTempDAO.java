/*
 * Gives ORMLite create, query, update and delete access to ActionTemp rows keyed by a String id,
 * adding no queries of its own.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.ActionTemp;

import java.sql.SQLException;

public class ActionTempDAO extends BaseDaoImpl<ActionTemp, String> {

    /**
     * Without a connection source, ORMLite requires setConnectionSource and initialize to be
     * called before this DAO can run queries.
     */
    public ActionTempDAO(Class<ActionTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public ActionTempDAO(ConnectionSource connectionSource, Class<ActionTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ActionTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<ActionTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
