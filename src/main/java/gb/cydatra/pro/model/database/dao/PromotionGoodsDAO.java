/*
 * Keeps PromotionGoods rows per shop and answers promotion questions about goods: the description,
 * the promotion record for a good, whether the is_show_discount_rub flag is set, and whether the
 * bargain or hot-offer filters have any rows. Both availability checks build a count query on
 * promotions and narrow it the same way: a subquery of vendor codes for a subgroup, a join to the
 * category builder from CategoryDAO for a group, and a join to the shop's cart goods for a cart
 * filter. The table is refreshed by upserts inside one transaction. SQL errors go to
 * ErrorHandler.processErrorSilent and produce null, false or no change.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PromotionGoodsDAO extends BaseDaoImpl<PromotionGoods, String> {

	public PromotionGoodsDAO(Class<PromotionGoods> dataClass)
			throws SQLException {
		super(dataClass);

	}

	public PromotionGoodsDAO(ConnectionSource connectionSource,
			Class<PromotionGoods> dataClass) throws SQLException {
		super(connectionSource, dataClass);

	}

	public PromotionGoodsDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<PromotionGoods> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);

	}

	/**
	 * Deletes only this shop's promotion rows; deleteAll below clears every shop.
	 */
	public void deleteActionGoodsForShop(String shopReference) {
		DeleteBuilder<PromotionGoods, String> deleteBuilder = deleteBuilder();
		try {
			deleteBuilder.where().eq("shop_reference",
					shopReference);

			delete(deleteBuilder.prepare());
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

	public void deleteAll() {
		try {
			TableUtils.clearTable(getConnectionSource(), PromotionGoods.class);
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

	/**
	 * Changes the caller's builder so that it selects only promotion_desc, so the loaded object
	 * holds just that column. Returns the first row's description, or null.
	 */
	public String getPromotionDesc(QueryBuilder<PromotionGoods, String> queryBuilder) {
		try {
			queryBuilder.selectColumns("promotion_desc");
			PromotionGoods promotionGoods= queryBuilder.queryForFirst();
			return (null != promotionGoods) ? promotionGoods.getDescription() : null;
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	/**
	 * Matches the good's vendor code within the shop. goods must not be null, because its vendor
	 * code is read while the query is built.
	 */
	public PromotionGoods getPromotionGoodsForGoods(String shopReference,
			Goods goods) {
		try {
			QueryBuilder<PromotionGoods, String> queryBuilder = queryBuilder();
			queryBuilder.where()
					.eq("shop_reference",
							shopReference)
					.and()
					.eq("vendor_code",
							goods.getVendorCode());

			return queryBuilder.queryForFirst();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	/**
	 * The flag is already part of the WHERE clause, so the result is true only when such a row
	 * exists, and the isShowDiscountRub() check repeats that test. False is also returned when the
	 * query fails.
	 */
	public boolean getShowDiscountInRub(String shopReference, String vendorCode) {
		try {
			QueryBuilder<PromotionGoods, String> queryBuilder = queryBuilder();
            queryBuilder.where()
					.eq("shop_reference", shopReference)
					.and()
					.eq("vendor_code", vendorCode)
					.and()
					.eq("is_show_discount_rub", true);
			PromotionGoods promotion = queryBuilder.queryForFirst();

			return (promotion != null) && promotion.isShowDiscountRub();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return false;
		}
	}

	/**
	 * Returns true when at least one bonus promotion of the shop survives the optional subgroup,
	 * group and cart narrowing. For example, a subgroup plus a cart filter counts promotions whose
	 * vendor code is among that subgroup's goods and also in the cart.
	 */
	public boolean isAvailableBargainFilter(String shopReference,
			String subgroup, String group, boolean isCartFilter,
			GoodsDAO goodsDAO, CartGoodsDAO cartGoodsDAO,
			CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
		try {
			QueryBuilder<PromotionGoods, String> queryBuilder = queryBuilder();
			Where<PromotionGoods, String> promotionsQuery = queryBuilder
					.where()
					.eq("shop_reference",
							shopReference)
					.and()
					.eq("is_bonus_promotion", true);

			if (subgroup != null) {
				QueryBuilder<Goods, String> goodsQueryBuilder = goodsDAO
						.queryBuilder();
				goodsQueryBuilder
						.where()
						.eq("subgroup", subgroup)
						.and()
						.eq("shop_reference", shopReference);
				// An IN subquery must select a single column, so the goods query is reduced to
				// vendor_code.
				goodsQueryBuilder.selectColumns("vendor_code");
				promotionsQuery.and().in("vendor_code",
						goodsQueryBuilder);
			}
			queryBuilder.setWhere(promotionsQuery);

			if (group != null) {
				final QueryBuilder<Category, String> categoryBuilder = categoryDAO
						.getCategoriesForGroup(shopReference, group,
								categoryGroupDAO);
				// A null category builder leaves the group unfiltered instead of causing a
				// failure.
				if (categoryBuilder != null) {
					queryBuilder.join("vendor_code",
							"vendor_code", categoryBuilder);
				}
			}
			if (isCartFilter) {
				final QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO
						.queryBuilder();
				cartGoodsBuilder.where().eq(
						"shop_reference", shopReference);
				// Joining on vendor_code to the shop's cart goods keeps only promotions for goods
				// that are in the cart.
				queryBuilder.join("vendor_code",
						"vendor_code", cartGoodsBuilder);
			}

			// countOf counts the matching rows without loading them.
			long promotionGoodsCount = queryBuilder.countOf();

			return promotionGoodsCount > 0;
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return false;
	}

	/**
	 * Applies the same narrowing as isAvailableBargainFilter, but without the is_bonus_promotion
	 * condition, so any promotion of the shop counts.
	 */
	public boolean isAvailableHotOfferFilter(String shopReference,
			String subgroup, String group, boolean isCartFilter,
			GoodsDAO goodsDAO, CartGoodsDAO cartGoodsDAO,
			CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
		try {
			QueryBuilder<PromotionGoods, String> queryBuilder = queryBuilder();
			Where<PromotionGoods, String> promotionsQuery = queryBuilder.where().eq(
					"shop_reference", shopReference);

			if (subgroup != null) {
				QueryBuilder<Goods, String> goodsQueryBuilder = goodsDAO
						.queryBuilder();
				goodsQueryBuilder
						.where()
						.eq("subgroup", subgroup)
						.and()
						.eq("shop_reference", shopReference);
				goodsQueryBuilder.selectColumns("vendor_code");
				promotionsQuery.and().in("vendor_code",
						goodsQueryBuilder);
			}

			if (group != null) {
				final QueryBuilder<Category, String> categoryBuilder = categoryDAO
						.getCategoriesForGroup(shopReference, group,
								categoryGroupDAO);
				if (categoryBuilder != null) {
					queryBuilder.join("vendor_code",
							"vendor_code", categoryBuilder);
				}
			}
			if (isCartFilter) {
				final QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO
						.queryBuilder();
				cartGoodsBuilder.where().eq(
						"shop_reference", shopReference);
				queryBuilder.join("vendor_code",
						"vendor_code", cartGoodsBuilder);
			}

			return queryBuilder.countOf() > 0;
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return false;
	}

	/**
	 * All upserts share one transaction, so if any fails the whole batch is rolled back. The error
	 * is logged and not rethrown, so the caller is not told.
	 */
	public void refreshActionGoodsTable(final List<PromotionGoods> goodsList) {
		TransactionManager transactionManager = new TransactionManager(
				getConnectionSource());
		try {
			transactionManager.callInTransaction(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					for (final PromotionGoods promotionGoods : goodsList) {
						createOrUpdate(promotionGoods);
					}
					return null;
				}
			});
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

}
