/*
 * Typed ORMLite DAO for GroupTemp with a String primary key and no behaviour beyond BaseDaoImpl.
 */
package gb.cydatra.pro.model.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.model.database.dbo.temp.GroupTemp;

import java.sql.SQLException;

public class GroupTempDAO extends BaseDaoImpl<GroupTemp, String> {
    public GroupTempDAO(Class<GroupTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    public GroupTempDAO(ConnectionSource connectionSource, Class<GroupTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Table name and columns are taken from the given DatabaseTableConfig rather than from
     * GroupTemp.
     */
    public GroupTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<GroupTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
