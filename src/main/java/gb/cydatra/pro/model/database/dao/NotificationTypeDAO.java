/*
 * Holds NotificationType rows, with a clear of the whole table and a lookup of the type attached
 * to a setting reference. SQL errors are sent to ErrorHandler.processErrorSilent.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.NotificationType;

import java.sql.SQLException;
import java.util.List;

public class NotificationTypeDAO extends BaseDaoImpl<NotificationType, Integer> {

    public NotificationTypeDAO(Class<NotificationType> dataClass) throws SQLException {
        super(dataClass);

    }

    public NotificationTypeDAO(ConnectionSource connectionSource, Class<NotificationType> dataClass) throws SQLException {
        super(connectionSource, dataClass);

    }

    public NotificationTypeDAO(ConnectionSource connectionSource, DatabaseTableConfig<NotificationType> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);

    }

    /**
     * Empties the table for all settings; errors are logged and swallowed.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), NotificationType.class);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

    }

    /**
     * Loads every row whose reference equals settingReference but returns only the first. No
     * ordering is set, so with several matches the row returned depends on the database's row
     * order.
     */
    public NotificationType getNotificationTypeForSetting(String settingReference) {
        try {
            final QueryBuilder<NotificationType, Integer> queryBuilder = queryBuilder();
            queryBuilder.where().eq("reference", settingReference);
            List<NotificationType> notificationTypes = queryBuilder.query();
            // Null stands for both "no match" and a null list, and it is also what a query failure
            // returns below.
            if ((notificationTypes == null) || notificationTypes.isEmpty()) {
                return null;
            }
            return notificationTypes.get(0);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

}
