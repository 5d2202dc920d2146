/*
 * Data access for NotificationType rows on top of ORMLite's BaseDaoImpl, with a table clear and a
 * single-row lookup by the reference column. Errors are logged through ExceptionLogger and
 * swallowed, so callers see null or an unchanged table instead of an exception.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.NotificationType;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class NotificationTypeDAO extends BaseDaoImpl<NotificationType,Integer> {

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
     * Empties the table via TableUtils.clearTable; an SQLException is logged and not rethrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), NotificationType.class);
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Matches typeCode against the reference column and keeps the first row in the order the
     * database returns. With no match, or after a logged SQLException, it returns null, so callers
     * must null-check.
     */
    public NotificationType getNotificationTypeForSetting(final String typeCode) {
        NotificationType type = null;
        try {
            QueryBuilder<NotificationType, Integer> typeBuilder = queryBuilder();
            typeBuilder.where().eq("reference", typeCode);

            List<NotificationType> queryResult = typeBuilder.query();

            // If several rows share a reference, only the first is used; the null and empty checks
            // guard the index.
            if (queryResult != null && !queryResult.isEmpty()) {
                type = queryResult.get(0);
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return type;
    }
}
