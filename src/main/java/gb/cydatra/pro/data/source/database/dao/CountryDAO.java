/*
 * ORMLite DAO for Country rows keyed by a String id, where each row belongs to a shop through its
 * shop_ref column. It can clear the whole table, drop one shop's rows, upsert a list, look up one
 * country by code and shop, and build catalog filter values by joining to a filtered goods query
 * from GoodsDAO. Every method catches SQLException and only logs it, so callers get an empty list,
 * null or no effect instead of an exception.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CountryDAO extends BaseDaoImpl<Country, String> {

	public CountryDAO(Class<Country> dataClass) throws SQLException {
		super(dataClass);
	}

	public CountryDAO(ConnectionSource connectionSource, Class<Country> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public CountryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Country> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public void deleteAll() {
		try{
			ConnectionSource connectionSource = getConnectionSource();
			// Empties the table for every shop, not just one; use deleteCountryForShop to remove a
			// single shop's rows.
			TableUtils.clearTable(connectionSource, Country.class);
		}catch (SQLException e){
			ExceptionLogger.log(e);
		}
	}

	public void deleteCountryForShop(String shopRef) {
		DeleteBuilder<Country, String> deleteBuilder = deleteBuilder();
		try{
			deleteBuilder.where().eq("shop_ref", shopRef);
			delete(deleteBuilder.prepare());
		}catch (SQLException e){
			ExceptionLogger.log(e);
		}
	}

		/**
	 * Returns the distinct countries of one shop whose code is the country of a goods row that the
	 * catalog filter selects. On an SQL error the list comes back empty.
	 */
	public List<FilterValue> getCountryFilterForCatalog(String shopRef, CatalogFilter filter, GoodsDaoProvider daoProvider) {
		List<FilterValue> list = new ArrayList<>();
		try{
			QueryBuilder<Country, String> queryBuilder = queryBuilder();
			queryBuilder.orderBy("name", true);
			queryBuilder.where().eq("shop_ref", shopRef);
			// Country.code is matched against the country column of the goods query, so only
			// countries that occur on at least one selected goods row remain; the shop filter is
			// applied on both sides.
			queryBuilder.join("code", "country", daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopRef, daoProvider, true, false, null));
			// distinct() is needed because the join yields one row per matching goods row; three
			// goods from the same country would otherwise give three equal filter values.
			list.addAll(FilterValue.Companion.createFromCounty(query(queryBuilder.distinct().prepare())));
		}catch (SQLException e){
			ExceptionLogger.log(e);
		}
		return list;
	}

	public Country getCountryForId(int code, String storeRef) {
		try{
			QueryBuilder<Country, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", storeRef).and().eq("code", code);
			PreparedQuery<Country> preparedQuery = queryBuilder.prepare();

			// queryForFirst returns null when no row matches, and the catch also returns null, so
			// a caller cannot tell "not found" from a database error.
			return queryForFirst(preparedQuery);
		}catch (SQLException e){
			ExceptionLogger.log(e);
			return null;
		}
	}

	public void refreshCountryTable(List<Country> countryList) {
		try{
			for (Country country : countryList) {
				// Rows are upserted one by one with no transaction; if one fails, the loop stops
				// and the rows already written stay.
				createOrUpdate(country);
			}
		}catch (SQLException e){
			ExceptionLogger.log(e);
		}
	}
}
