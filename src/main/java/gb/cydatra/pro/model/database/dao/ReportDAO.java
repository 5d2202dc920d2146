/*
 * Reads and clears rows of the Report table through ORMLite, adding shop-scoped lookups on the
 * shop_reference and code columns to the inherited BaseDaoImpl operations. Each added method
 * catches SQLException itself and hands it to ErrorHandler.processErrorSilent, so callers get null
 * or an empty list instead of an exception.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Report;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReportDAO extends BaseDaoImpl<Report, Integer> {
    public ReportDAO(Class<Report> dataClass) throws SQLException {
        super(dataClass);
    }

    public ReportDAO(ConnectionSource connectionSource, Class<Report> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ReportDAO(ConnectionSource connectionSource, DatabaseTableConfig<Report> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * TableUtils.clearTable removes every row but keeps the table itself; a failure goes to the
     * error handler and is not rethrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Report.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public Report getReportForShopByCode(String shopReference, int reportCode) {
        try {
            QueryBuilder<Report, Integer> qb = this.queryBuilder();
            qb.where().eq("shop_reference", shopReference).and().eq("code", reportCode);
            List<Report> reports = qb.query();

            // No orderBy is set, so when several reports share the shop and code, which one comes
            // first is up to the database.
            if(reports.size() != 0) {
                return reports.get(0);
            } else {
                return null;
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
    }

        return null;
    }

    public List<Report> getReportListForShop(String shopReference) {
        try {
            QueryBuilder<Report, Integer> qb = this.queryBuilder();
            qb.where().eq("shop_reference", shopReference);

            return qb.query();

        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        // Reached only after an SQLException; a new empty list lets callers iterate without a null
        // check.
        return new ArrayList<>();
    }
}
