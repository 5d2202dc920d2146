/*
 * Gives ORMLite access to Delivery rows keyed by Integer ids, adding a whole-table wipe and a
 * lookup of deliveries by shop reference. Failures in both are logged rather than thrown.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.Delivery;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeliveryDAO extends BaseDaoImpl<Delivery, Integer> {

    public DeliveryDAO(Class<Delivery> dataClass) throws SQLException {
        super(dataClass);
    }

    public DeliveryDAO(ConnectionSource connectionSource, Class<Delivery> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public DeliveryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Delivery> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Deletes every Delivery row; errors are only logged, never passed on.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Delivery.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Matches the shop_reference column exactly against shopRef. An empty list comes back both
     * when nothing matches and when the query throws, so callers cannot tell the two cases apart.
     */
    public List<Delivery> getDeliveriesForShop(String shopRef) {
        List<Delivery> resultList = new ArrayList<>();
        try {
            resultList = queryForEq("shop_reference", shopRef);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return resultList;
    }
}
