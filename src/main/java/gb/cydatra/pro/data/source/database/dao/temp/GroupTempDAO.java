/*
 * Offers the stock ORMLite operations for GroupTemp rows with String keys and adds nothing of its
 * own.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.GroupTemp;

import java.sql.SQLException;

public class GroupTempDAO extends BaseDaoImpl<GroupTemp, String> {

    public GroupTempDAO(Class<GroupTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Binding the connection source here also initializes the DAO, so no separate setup call is
     * needed before queries.
     */
    public GroupTempDAO(ConnectionSource connectionSource, Class<GroupTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<GroupTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
