/*
 * Stores browser URLs as UrlForBrowser rows and hands them out as plain strings;
 * refreshUrlsForBrowserTable replaces the whole table with a new list. SQLExceptions go to
 * ExceptionLogger.log and turn into an empty result or a no-op.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.UrlForBrowser;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UrlForBrowserDao extends BaseDaoImpl<UrlForBrowser, Integer> {

    public UrlForBrowserDao(Class<UrlForBrowser> dataClass) throws SQLException {
        super(dataClass);
    }

    public UrlForBrowserDao(ConnectionSource connectionSource, Class<UrlForBrowser> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public UrlForBrowserDao(ConnectionSource connectionSource, DatabaseTableConfig<UrlForBrowser> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public List<String> getUrlsForBrowser() {

        try {
            List<UrlForBrowser> urls = queryForAll();
            List<String> urlsString = new ArrayList<>();
            // Keeps the queryForAll order and copies each getUrl value as it is; a null value is
            // added too.
            for (UrlForBrowser url : urls) {
                urlsString.add(url.getUrl());
            }

            return urlsString;

        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return new ArrayList<>();
    }

    public void refreshUrlsForBrowserTable(List<UrlForBrowser> urls) {
        try {
            // Clearing comes first, so a null list leaves the table empty; the clear and the batch
            // create run as separate statements, and an exception from either is logged and ends
            // the method.
            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
            if (urls != null) {
                create(urls);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
