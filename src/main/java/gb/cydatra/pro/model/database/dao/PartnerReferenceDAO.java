/*
 * Queries PartnerReference rows by partner code, optionally narrowed by the show_always flag or by
 * reference type. Lookups build either an equality map for queryForFieldValues or a QueryBuilder
 * where clause, and the conditions are joined with AND. Errors are logged through
 * ErrorHandler.processErrorSilent. After a failure the list methods return null or an empty list,
 * depending on the method, and the single lookup returns null.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.PartnerReference;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PartnerReferenceDAO extends BaseDaoImpl<PartnerReference, Integer> {

    public PartnerReferenceDAO(Class<PartnerReference> dataClass) throws SQLException {
        super(dataClass);

    }

    public PartnerReferenceDAO(ConnectionSource connectionSource, Class<PartnerReference> dataClass) throws SQLException {
        super(connectionSource, dataClass);

    }

    public PartnerReferenceDAO(ConnectionSource connectionSource, DatabaseTableConfig<PartnerReference> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);

    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), PartnerReference.class);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

    }

    /**
     * With showAlways true, only rows flagged show_always are returned. With false the flag is
     * ignored and every reference of the partner comes back. This method returns null on error,
     * unlike the one-argument overload.
     */
    public List<PartnerReference> getReferencesByCode(int partnerCode, boolean showAlways) {
        try {
            if (showAlways) {
                Map<String, Object> filds = new HashMap<>();
                filds.put("partner_code", partnerCode);
                filds.put("show_always", showAlways);
                return queryForFieldValues(filds);
            } else {
                return queryForEq("partner_code", partnerCode);
            }

        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    /**
     * Both fields must match: for example, (12, type) returns the first row with partner_code 12
     * and that reference_type, or null.
     */
    public PartnerReference getReferencesByCodeAndType(int partnerCode, String referenceType) {
        try {
            Map<String, Object> filds = new HashMap<>();
            filds.put("partner_code", partnerCode);
            filds.put("reference_type", referenceType);

            List<PartnerReference> list = queryForFieldValues(filds);
            return (list.size() > 0) ? list.get(0) : null;
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    public List<PartnerReference> getSocialsNetworkImageByCode(int partnerCode, boolean showAlways) {
        try {
            // Four fixed reference_type values form the IN set. A returned row must have one of
            // them, the given partner code and show_always true.
            Set<String> types = new HashSet<>();
            types.add("Инстаграм");
            types.add("ВКонтакте");
            types.add("Спар");
            types.add("Малинка");

            final QueryBuilder<PartnerReference, Integer> queryBuilder = queryBuilder();
            queryBuilder.where()
                    .eq("partner_code", partnerCode).and()
                    .eq("show_always", true).and()
                    .in("reference_type", types);
            return query(queryBuilder.prepare());

        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new ArrayList<>();
    }

    /**
     * Gives the same rows as the two-argument version with showAlways true, but uses a
     * QueryBuilder and returns an empty list instead of null on failure.
     */
    public List<PartnerReference> getReferencesByCode(int partnerCode) {
        try {
            final QueryBuilder<PartnerReference, Integer> queryBuilder = queryBuilder();
            queryBuilder.where()
                    .eq("partner_code", partnerCode).and()
                    .eq("show_always", true);
            return queryBuilder.query();
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new ArrayList<>();
    }

}
