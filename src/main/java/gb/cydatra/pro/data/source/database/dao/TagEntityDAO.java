/*
 * Provides ORMLite access to TagEntity rows keyed by a String id, adding a delete of all tags for
 * one shop and a lookup of one tag by shop and code; both log SQL errors instead of throwing.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.data.source.database.dbo.TagEntity;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;

public class TagEntityDAO extends BaseDaoImpl<TagEntity, String> {

    public TagEntityDAO(Class<TagEntity> dataClass) throws SQLException {
        super(dataClass);
    }

    public TagEntityDAO(ConnectionSource connectionSource, Class<TagEntity> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TagEntityDAO(ConnectionSource connectionSource, DatabaseTableConfig<TagEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteTagsForShop(String shopId) {
        DeleteBuilder<TagEntity, String> deleteBuilder = deleteBuilder();
        try {
            // Matching zero rows is not an error; the delete just removes nothing.
            deleteBuilder.where().eq("shop_id", shopId);

            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public TagEntity getTag(String shopId, int tagCode) {
        QueryBuilder<TagEntity, String> queryBuilder = queryBuilder();
        try {
            // An IN clause with a single value matches the same rows as an equality test on code;
            // queryForFirst returns null when none match, as does a logged failure.
            queryBuilder.where().eq("shop_id", shopId).and().in("code", tagCode);

            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

}
