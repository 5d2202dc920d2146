/*
 * Reads and writes Manufacturer rows through ORMLite, filtering by the shop_ref column everywhere
 * except deleteAll and refreshManufacturerTable. Catalog filtering joins manufacturers onto a
 * goods query built by the goods DAO that the provider supplies, then turns the rows into
 * FilterValue objects through the FilterValue companion. Each method catches SQLException, passes
 * it to ExceptionLogger and returns an empty list, null or nothing, so a caller cannot tell a
 * failure from an empty result.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;
import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ManufacturerDAO extends BaseDaoImpl<Manufacturer, String> {

	public ManufacturerDAO(Class<Manufacturer> dataClass) throws SQLException {
		super(dataClass);

	}

	public ManufacturerDAO(ConnectionSource connectionSource, Class<Manufacturer> dataClass) throws SQLException {
		super(connectionSource, dataClass);

	}

	public ManufacturerDAO(ConnectionSource connectionSource, DatabaseTableConfig<Manufacturer> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);

	}

	/**
	 * Clears every manufacturer row for all shops, unlike deleteManufacturerForShop, which removes
	 * only one shop's rows.
	 */
	public void deleteAll() {
		try {
			TableUtils.clearTable(getConnectionSource(), Manufacturer.class);
		} catch (final SQLException e) {
			ExceptionLogger.log(e);
		}

	}

	public void deleteManufacturerForShop(String shopReference) {
		DeleteBuilder<Manufacturer, String> deleteBuilder = deleteBuilder();
		try {
			deleteBuilder.where().eq("shop_ref", shopReference);

			delete(deleteBuilder.prepare());
		} catch (final SQLException e) {
			ExceptionLogger.log(e);
		}

	}

	/**
	 * Both the shop and the code must match: for example (7, "s1") gives WHERE shop_ref = 's1' AND
	 * code = 7. It returns the first matching row, or null when nothing matches or the query
	 * fails.
	 */
	public Manufacturer getManufacturerForId(int id, String shopReference) {
		try {
			final QueryBuilder<Manufacturer, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", shopReference).and()
					.eq("code", id);

			return queryBuilder.queryForFirst();
		} catch (final SQLException e) {
			ExceptionLogger.log(e);
		}
		return null;
	}

	/**
	 * Builds the manufacturer filter list for a catalog view: the shop's manufacturers of the goods
	 * that the catalog filter selects, each once. Returns an empty list on failure.
	 */
	public List<FilterValue> getManufacturerListForCatalog(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider) {
		List<FilterValue> manufacturerFilterList = new ArrayList<>();
		try {
			QueryBuilder<Manufacturer, String> manufacturerQueryBuilder = queryBuilder();
			manufacturerQueryBuilder.orderBy("name", true);
			manufacturerQueryBuilder.where().eq("shop_ref", shopReference);
			// The inner join of Manufacturer.code to the goods manufacturer column keeps only
			// manufacturers with at least one good that passes the catalog filter.
			manufacturerQueryBuilder.join("code", "manufacturer", daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopReference, daoProvider, true, false, null));
			// distinct drops the repeats the join produces when one manufacturer has many matching
			// goods, and the name ordering set above is kept.
			manufacturerFilterList.addAll(FilterValue.Companion.createFromManufacturer(query(manufacturerQueryBuilder.distinct().prepare())));
		} catch (final SQLException e) {
			ExceptionLogger.log(e);
		}

		return manufacturerFilterList;
	}

	/**
	 * Matches manufacturers of the shop whose code is in codes. Returns an empty list on error.
	 */
	public List<FilterValue> getManufacturerFilterByCodes(String shopReference, List<Integer> codes) {
		List<FilterValue> filters = new ArrayList<>();
		try {
			QueryBuilder<Manufacturer, String> builder = queryBuilder();
			builder.where().eq("shop_ref", shopReference).and().in("code", codes);
			filters.addAll(FilterValue.Companion.createFromManufacturer(query(builder.prepare())));
		} catch (SQLException e) {
			ExceptionLogger.log(e);
		}
		return filters;
	}

	/**
	 * Upserts rows one at a time with no transaction, so if one fails the loop stops, rows already
	 * written stay and the rest are skipped.
	 */
	public void refreshManufacturerTable(List<Manufacturer> manufacturerList) {
		try {
			for (Manufacturer manufacturer : manufacturerList) {
				createOrUpdate(manufacturer);
			}
		} catch (final SQLException e) {
			ExceptionLogger.log(e);
		}
	}

}
