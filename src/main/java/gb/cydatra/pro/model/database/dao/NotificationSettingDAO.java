/*
 * Holds NotificationSetting rows, with a clear of the whole table and a per-shop lookup. SQL
 * errors are passed to ErrorHandler.processErrorSilent.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NotificationSettingDAO extends BaseDaoImpl<NotificationSetting, Integer> {

    public NotificationSettingDAO(Class<NotificationSetting> dataClass) throws SQLException {
        super(dataClass);

    }

    public NotificationSettingDAO(ConnectionSource connectionSource, Class<NotificationSetting> dataClass) throws SQLException {
        super(connectionSource, dataClass);

    }

    public NotificationSettingDAO(ConnectionSource connectionSource, DatabaseTableConfig<NotificationSetting> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);

    }

    /**
     * Removes the settings of every shop; a failure is logged and then ignored.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), NotificationSetting.class);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

    }

    /**
     * Matches the reference column against the shop reference and returns every hit. On failure it
     * returns an empty list, so callers can iterate without checking for null.
     */
    public List<NotificationSetting> getNotificationSettingListForShop(String shopReference) {
        try {
            final QueryBuilder<NotificationSetting, Integer> queryBuilder = queryBuilder();
            queryBuilder.where().eq("reference", shopReference);

            return queryBuilder.query();
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new ArrayList<>();
    }

}
