/*
 * ORMLite DAO for Country rows scoped by shop_ref, with the same clear, per-shop delete, lookup
 * and upsert operations as its counterpart in the data source package; errors are handed to
 * ErrorHandler.processErrorSilent and never rethrown. Its catalog filter builds the goods side of
 * the join itself from optional cart, subgroup and group restrictions, producing FilterModel
 * values instead of FilterValue.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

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
			TableUtils.clearTable(connectionSource, Country.class);
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
		}
	}

	public void deleteCountryForShop(String shopRef) {
		DeleteBuilder<Country, String> deleteBuilder = deleteBuilder();
		try{
			deleteBuilder.where().eq("shop_ref", shopRef);
			delete(deleteBuilder.prepare());
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
		}
	}

	public List<FilterModel> getCountryFilterForCatalog(String shopRefGoods, String subgroup, String group, boolean touchedExist, GoodsDAO goodsDao, CartGoodsDAO cartGoodsDao, CategoryDAO categoryDao, CategoryGroupDAO categoryGroupDao) {
		List<FilterModel> list = new ArrayList<>();
		try{
			QueryBuilder<Country, String> queryBuilder = queryBuilder();
			// distinct() keeps one row per country when several goods rows join to it; no orderBy
			// is set, so result order is left to the database.
			queryBuilder.distinct();
			queryBuilder.where().eq("shop_ref", shopRefGoods);
			QueryBuilder<Goods, String> goodsDaoQueryBuilder = goodsDao.queryBuilder();
			if(touchedExist) {
				// The two where() calls on the goods builder exclude each other: the shop filter
				// is set only when no subgroup is given, otherwise the subgroup condition is the
				// one set.
				if(subgroup == null) {
					goodsDaoQueryBuilder.where().eq("shop_reference", shopRefGoods);
				}
				QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsDao.queryBuilder();
				cartGoodsQueryBuilder.where().eq("shop_reference", shopRefGoods);
				// Restricts goods to those whose vendor_code appears in a cart_goods row of the
				// same shop.
				goodsDaoQueryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
			}
			if(subgroup != null){
				goodsDaoQueryBuilder.where().eq("subgroup",subgroup);
			}
			if(group != null){
				QueryBuilder<Category, String> qbCategory = categoryDao.getCategoriesForGroup(shopRefGoods, group, categoryGroupDao);
				// getCategoriesForGroup can return null, in which case the group restriction is
				// silently skipped.
				if(qbCategory != null) {
					goodsDaoQueryBuilder.join("vendor_code", "vendor_code", qbCategory);
				}
			}
			// The join happens only when some restriction was built; with touchedExist false and
			// subgroup and group both null, the query returns every country of the shop.
			if(touchedExist || subgroup != null || group != null) {
				queryBuilder.join("code", "country", goodsDaoQueryBuilder);
			}
			PreparedQuery<Country> preparedQuery = queryBuilder.prepare();

			list.addAll(FilterModel.createFromCounty(query(preparedQuery)));
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
		}
		return list;
	}

	public Country getCountryForId(int code, String storeRef) {
		try{
			QueryBuilder<Country, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", storeRef).and().eq("code", code);
			PreparedQuery<Country> preparedQuery = queryBuilder.prepare();

			return queryForFirst(preparedQuery);
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
			return null;
		}
	}

	public void refreshCountryTable(List<Country> countryList) {
		try{
			for (Country country : countryList) {
				createOrUpdate(country);
			}
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
		}
	}
}
