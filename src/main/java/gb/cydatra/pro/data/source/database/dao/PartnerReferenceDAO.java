/*
 * Data access for PartnerReference rows over ORMLite's BaseDaoImpl, selecting a partner's
 * references by partner_code combined with show_always, reference_type or a fixed set of types.
 * Each query builds its filter either as an equality map for queryForFieldValues or as a
 * QueryBuilder where-chain. All of them log SQLException through ExceptionLogger rather than
 * throw. Results differ on failure: the two-argument getReferencesByCode and
 * getReferencesByCodeAndType return null, while the other list queries return an empty list.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.PartnerReference;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PartnerReferenceDAO extends BaseDaoImpl<PartnerReference,Integer> {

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
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * When showAlways is true, the result holds only rows with show_always true. When it is false,
     * the flag is not used as a filter and every reference for the partner is returned, not only
     * the hidden ones. A logged failure leaves the result null.
     */
    public List<PartnerReference> getReferencesByCode(final int code, final boolean showAlways) {
        List<PartnerReference> references = null;
        try {
            if (showAlways == true) {
                // queryForFieldValues ANDs every entry of the map into one equality filter, here
                // partner_code and show_always.
                Map<String, Object> map = new HashMap<>();

                map.put("partner_code", code);

                map.put("show_always", showAlways);

                references = queryForFieldValues(map);
            } else {
                references = queryForEq("partner_code", code);
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return references;
    }

    /**
     * Gives the same rows as the two-argument form with showAlways true, built with a QueryBuilder
     * instead of a field map, and returns an empty list instead of null on failure.
     */
    public List<PartnerReference> getReferencesByCode(final int code) {
        List<PartnerReference> references = new ArrayList<>();
        try {
            QueryBuilder<PartnerReference, Integer> referenceBuilder = queryBuilder();
            referenceBuilder.where().eq("partner_code", code)
                    .and().eq("show_always", true);

            references = referenceBuilder.query();
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }

        return references;
    }

    /**
     * Filters on both partner_code and reference_type and keeps only the first match; null means
     * there is no such reference or the query failed and was logged.
     */
    public PartnerReference getReferencesByCodeAndType(final int code, final String referenceType) {
        PartnerReference reference = null;
        try {
            Map<String, Object> map = new HashMap<>();

            map.put("partner_code", code);

            map.put("reference_type", referenceType);

            List<PartnerReference> references = queryForFieldValues(map);

            if (references.size() > 0) {
                reference = references.get(0);
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return reference;
    }

    /**
     * Returns the partner's references that have show_always true and whose reference_type is one
     * of four fixed type names, combined into a single query with an IN clause. On failure the
     * empty list created here is returned.
     */
    public List<PartnerReference> getSocialsNetworkImageByCode(final int code, final boolean isAlwaysVisible) {
        List<PartnerReference> references = new ArrayList<>();
        try {
            // Holds the type names matched by the IN clause; the HashSet keeps each value once,
            // and adding a name here widens the result.
            Set<String> referenceTypes = new HashSet<>();
            referenceTypes.add("\u0418\u043d\u0441\u0442\u0430\u0433\u0440\u0430\u043c");
            referenceTypes.add("\u0412\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u0435");
            referenceTypes.add("\u0421\u043f\u0430\u0440");
            referenceTypes.add("\u041c\u0430\u043b\u0438\u043d\u043a\u0430");

            QueryBuilder<PartnerReference, Integer> referenceBuilder = queryBuilder();
            referenceBuilder.where().eq("partner_code", code)
                    .and().eq("show_always", true)
                    .and().in("reference_type", referenceTypes);

            // query(prepare()) runs the same statement that builder.query() would.
            references = query(referenceBuilder.prepare());
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return references;
    }
}
