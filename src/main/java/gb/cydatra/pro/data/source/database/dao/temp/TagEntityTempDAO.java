/*
 * Gives TagEntityTemp rows, keyed by a String id, the standard ORMLite operations; unlike
 * TagEntityDAO it adds no shop-specific deletes or lookups.
 */
package gb.cydatra.pro.data.source.database.dao.temp;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.temp.TagEntityTemp;

import java.sql.SQLException;

public class TagEntityTempDAO extends BaseDaoImpl<TagEntityTemp, String> {

    public TagEntityTempDAO(Class<TagEntityTemp> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Passing the connection source here lets ORMLite initialize the DAO immediately, ready for
     * queries after construction.
     */
    public TagEntityTempDAO(ConnectionSource connectionSource, Class<TagEntityTemp> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TagEntityTempDAO(ConnectionSource connectionSource, DatabaseTableConfig<TagEntityTemp> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

}
