/*
 * Typed ORMLite DAO for ActionTemp rows keyed by a String id; it adds nothing to BaseDaoImpl, so
 * every query and write is inherited behaviour.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.ActionTemp;

import java.sql.SQLException;

public class ActionTempDAO extends BaseDaoImpl<ActionTemp, String> {
    /**
     * Takes no ConnectionSource, so setConnectionSource and initialize must run before use.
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
