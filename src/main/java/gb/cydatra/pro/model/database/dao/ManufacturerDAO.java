/*
 * Reads and writes Manufacturer rows per shop: deletes, a lookup by code, upserts and a catalog
 * filter list. The list query starts from the shop's manufacturers. When a cart, subgroup or group
 * filter is active, it joins them onto a goods query, which is narrowed by joins to the cart goods
 * and to the category builder that CategoryDAO supplies. SQL errors go to
 * ErrorHandler.processErrorSilent and give null, an empty list or no action.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Manufacturer;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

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
	 * Clears the table for every shop; failures are logged and otherwise ignored.
	 */
	public void deleteAll() {
		try {
			TableUtils.clearTable(getConnectionSource(), Manufacturer.class);
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

	public void deleteManufacturerForShop(String shopReference) {
		DeleteBuilder<Manufacturer, String> deleteBuilder = deleteBuilder();
		try {
			deleteBuilder.where().eq("shop_ref", shopReference);

			delete(deleteBuilder.prepare());
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

	/**
	 * Matches shop and code together, for example WHERE shop_ref = 's1' AND code = 7, and returns
	 * the first row or null.
	 */
	public Manufacturer getManufacturerForId(int id, String shopReference) {
		try {
			final QueryBuilder<Manufacturer, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", shopReference).and()
					.eq("code", id);

			return queryBuilder.queryForFirst();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	public List<FilterModel> getManufacturerListForCatalog(String shopReference, String subgroup, String group,
			boolean isCartFilter, GoodsDAO goodsDAO, CartGoodsDAO cartGoodsDAO, CategoryDAO categoryDAO,
			CategoryGroupDAO categoryGroupDAO) {
		List<FilterModel> manufacturerFilterList = new ArrayList<>();
		try {
			QueryBuilder<Manufacturer, String> manufacturerQueryBuilder = queryBuilder();
			// distinct removes the repeats caused by the join, so a manufacturer with ten matching
			// goods is listed once.
			manufacturerQueryBuilder.distinct();
			manufacturerQueryBuilder.where().eq("shop_ref", shopReference);

			QueryBuilder<Goods, String> goodsQueryBuilder = goodsDAO.queryBuilder();

			if (isCartFilter) {
				// In ORMLite each where() call starts a new clause, so the shop condition on goods
				// is set only when no subgroup condition will replace it below.
				if (subgroup == null) {
					goodsQueryBuilder.where().eq("shop_reference", shopReference);
				}
				final QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO.queryBuilder();
				cartGoodsBuilder.where().eq("shop_reference", shopReference);
				// Joining vendor_code to the shop's cart goods keeps only goods that are in the
				// cart.
				goodsQueryBuilder.join("vendor_code", "vendor_code", cartGoodsBuilder);
			}
			if (subgroup != null) {
				goodsQueryBuilder.where().eq("subgroup", subgroup);
			}
			if (group != null) {
				final QueryBuilder<Category, String> categoryBuilder = categoryDAO.getCategoriesForGroup(shopReference, group,
						categoryGroupDAO);
				// getCategoriesForGroup may return null. The group then narrows nothing, and if it
				// is the only filter the join below still runs with a goods query that has no
				// conditions.
				if (categoryBuilder != null) {
					goodsQueryBuilder.join("vendor_code", "vendor_code", categoryBuilder);
				}
			}
			// With no filter active the join is skipped, and every manufacturer of the shop is
			// returned, including those without goods.
			if (isCartFilter || subgroup != null || group != null) {
				manufacturerQueryBuilder.join("code", "manufacturer", goodsQueryBuilder);
			}

			for (Manufacturer manufacturer : query(manufacturerQueryBuilder.prepare())) {
				// Each manufacturer becomes one FilterModel built from its name and value, in the
				// order the query returns them.
				manufacturerFilterList.add(new FilterModel(manufacturer.getName(), manufacturer.getValue()));
			}
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

		return manufacturerFilterList;
	}

	/**
	 * Upserts each row with no transaction, so the first failure ends the loop and earlier rows
	 * remain written.
	 */
	public void refreshManufacturerTable(List<Manufacturer> manufacturerList) {
		try {
			for (Manufacturer manufacturer : manufacturerList) {
				createOrUpdate(manufacturer);
			}
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

}
