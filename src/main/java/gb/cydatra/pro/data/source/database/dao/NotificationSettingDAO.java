/*
 * Data access for NotificationSetting rows through ORMLite's BaseDaoImpl, adding a whole-table
 * clear and a lookup of settings by the reference column. Both helpers catch SQLException and pass
 * it to ExceptionLogger instead of throwing. Callers therefore get a neutral result, nothing
 * cleared or an empty list, when the database fails.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.NotificationSetting;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NotificationSettingDAO extends BaseDaoImpl<NotificationSetting,Integer> {

    /**
     * The constructors only forward to BaseDaoImpl; the form without a ConnectionSource needs a
     * source set before any query runs.
     */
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
     * Removes every row through TableUtils.clearTable but keeps the table; a failure is only
     * logged, so the caller cannot tell whether rows remain.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), NotificationSetting.class);
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Returns the settings whose reference column equals shopReference. The list starts empty, so
     * a logged SQLException yields an empty list rather than null.
     */
    public List<NotificationSetting> getNotificationSettingListForShop(final String shopReference) {
        List<NotificationSetting> settings = new ArrayList<>();
        try {
            QueryBuilder<NotificationSetting, Integer> builder = queryBuilder();
            builder.where().eq("reference", shopReference);

            settings = builder.query();
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return settings;
    }
}
