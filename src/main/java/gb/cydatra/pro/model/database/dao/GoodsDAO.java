/*
 * Reads and updates the shop-scoped goods table through ORMLite, turning a CatalogFilter into a
 * goods query and enriching each result for display. getFilteredGoodsQueryBuilder is the core: it
 * adds an ordering, then top-level clauses that are counted and joined with one final and(count).
 * getFilteredGoods, getNestedFilteredGoods and getPromotionGoods run these queries inside
 * transactions, then pass each goods row through fetchAdditionalGoodsInfo to attach its cart row,
 * bonus-promotion actions, promotion text and discount flag. Other DAOs come from a
 * GoodsDaoProvider or as parameters. The isAvailable methods only count matching rows, and the
 * update methods write favorite and rating columns.
 */
package gb.cydatra.pro.model.database.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.data.source.api.response.dataContainer.GetFavoritesListDataContainer;
import gb.cydatra.pro.model.database.GoodsDaoProvider;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.model.database.dbo.Manufacturer;
import gb.cydatra.pro.model.database.dao.virtual.GoodsVirtualDAO;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;
import gb.cydatra.pro.model.dto.GoodsDTO;
import gb.cydatra.pro.model.filter.QueryFilter;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import lists.ListMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import search.GoodsSearchHelper;

import collections.CollectionUtils;

import logging.Logger;

/**
 * The primary key is a String, which getGoodsForShop reads with queryForId. Most queries narrow by
 * shop_reference, since rows for several shops share the one table.
 */
public class GoodsDAO extends BaseDaoImpl<Goods, String> {
	/**
	 * The three constructors pass straight to BaseDaoImpl. By ORMLite's rules, the class-only form
	 * needs a ConnectionSource set and initialize called before any query runs.
	 */
	public GoodsDAO(Class<Goods> goodsClass) throws SQLException {
		super(goodsClass);
	}

	public GoodsDAO(ConnectionSource connectionSource, Class<Goods> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public GoodsDAO(ConnectionSource connectionSource, DatabaseTableConfig<Goods> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	/**
	 * Fills the display-only fields of one goods row in place. Each call runs several queries: the
	 * cart row, the bonus-promotion actions, the promotion text and the discount-in-rubles flag.
	 * Calling it on every row of a result list multiplies these queries by the list size.
	 */
	private void fetchAdditionalGoodsInfo(String shopReference, GoodsDaoProvider daoProvider, Goods goodsElem) throws SQLException {
		ActionDAO      actionDAO         = daoProvider.getActionDAO();
		CartGoodsDAO   cartGoodsDAO      = daoProvider.getCartGoodsDAO();
		PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

		CartGoods cartGoods  = cartGoodsDAO.queryForId(goodsElem.getCartId());
		// A goods row with no stored cart entry still gets a CartGoods built from itself, so
		// callers can read cart data without a null check.
		cartGoods = cartGoods == null ? CartGoods.fromGoods(goodsElem) : cartGoods;

		QueryBuilder<PromotionGoods, String> promotionQueryBuilder = promotionGoodsDAO.queryBuilder();
		promotionQueryBuilder.where().eq("shop_reference", shopReference)
							 .and().eq("vendor_code", goodsElem.getVendorCode())
							 .and().eq("is_bonus_promotion", true);

		// Selecting only promotion_code lets this builder serve as the IN subquery for actions
		// below and as the input to getPromotionDesc.
		promotionQueryBuilder.selectColumns("promotion_code");

		QueryBuilder<Action, String> actionQueryBuilder = actionDAO.queryBuilder();
		actionQueryBuilder.where().eq("shop_reference", shopReference).and().in("code", promotionQueryBuilder);
		List<Action> goodsActionsList = actionQueryBuilder.query();

		goodsElem.setActionList(goodsActionsList);
		goodsElem.setCartGoods(cartGoods);
		// getPromotionDesc takes this same builder, so it sees the same shop, vendor code and
		// bonus-only conditions that picked the actions.
		goodsElem.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionQueryBuilder));
		goodsElem.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, goodsElem.getVendorCode()));
	}

	/**
	 * Wraps the public builder with ordering kept (selectDifferent false) and applies a row cap to
	 * the returned builder.
	 */
	private QueryBuilder<Goods, String> getFilteredGoodsQueryBuilder(CatalogFilter catalogFilter, String shopReference,
																	 GoodsDaoProvider daoProvider, boolean searchWithinCategories,
																	 boolean useCategory, long limit, QueryFilter queryFilter, List<String> vendorCodesFilter)
			throws SQLException {
		// A limit of 0 means no cap: ORMLite's limit(null) drops the LIMIT clause. For example,
		// limit 50 gives LIMIT 50, and limit 0 returns every match.
		return getFilteredGoodsQueryBuilder(catalogFilter, shopReference, daoProvider, searchWithinCategories,
				useCategory, false, queryFilter, vendorCodesFilter).limit(limit == 0 ? null : limit);
	}

	/**
	 * Runs the filtered query once per chunk of at most 100 brand filters and appends the rows in
	 * chunk order. With 250 brands the loop queries 0–100 and 100–200, then the tail queries
	 * 200–250. With exactly 100 the loop is skipped and the tail takes 0–100. With none, the tail
	 * runs once with an empty brand list, so no brand clause is added. Ordering and limit apply
	 * within each chunk, so the list is not sorted across chunks and can hold more than limit
	 * rows.
	 */
	private List<Goods> getGoodsByQueryFilter(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean searchWithinCategories, long limit, QueryFilter queryFilter, List<String> vendorCodesFilter) throws Exception {
		List<Goods> goodsList = new ArrayList<>();
		int itemsCount = catalogFilter.getBrandFilter().size();
		// the brand filter is queried in chunks of 100 brands
		int offset = 0;

		while (itemsCount > 100) {
			// Thread.interrupted clears the flag and the thrown InterruptedException ends the
			// search. Inside getFilteredGoods' transaction, ORMLite rolls back and rethrows it as
			// an SQLException, so the caller gets an empty list.
			if(Thread.interrupted()) throw new InterruptedException();
			itemsCount -= 100;

			// The sub-filter keeps every other CatalogFilter field and swaps only the brand slice.
			// searchWithinCategories is fixed to true here, and the caller's flag lands in the
			// useCategory slot.
			try(CloseableWrappedIterable<Goods> iterator = getWrappedIterable(getFilteredGoodsQueryBuilder(catalogFilter.newBuilder()
					.setBrandFilter(catalogFilter.getBrandFilter().subList(offset, offset + 100))
					.build(), shopReference, daoProvider, true, searchWithinCategories, limit, queryFilter, vendorCodesFilter)
					.prepare())) {
				for(Goods goods : iterator) {
					if(Thread.interrupted()) throw new InterruptedException();
					goodsList.add(goods);
				}
			}
			offset += 100;
		}

		// The tail chunk holds the 1–100 brands left after the loop (0 when there are no brand
		// filters) and starts at the offset the loop reached.
		try(CloseableWrappedIterable<Goods> iterator = getWrappedIterable(getFilteredGoodsQueryBuilder(catalogFilter.newBuilder()
				.setBrandFilter(catalogFilter.getBrandFilter().subList(offset, offset + itemsCount))
				.build(), shopReference, daoProvider, true, searchWithinCategories, limit, queryFilter, vendorCodesFilter)
				.prepare())) {
			for(Goods goods : iterator) {
				if(Thread.interrupted()) throw new InterruptedException();
				goodsList.add(goods);
			}
		}

		return goodsList;
	}

	/**
	 * Collects goods for a CatalogFilter and returns them merged, keyed by vendor code. Without a
	 * NAME ordering and a query text, it makes one chunked query with a QueryFilter. With both, it
	 * runs four more variants that add group or brand name matches, and each list is narrowed by
	 * GoodsSearchHelper against the goods name.
	 */
	private List<Goods> getSearchedGoods(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean searchWithinCategories, long limit, List<String> vendorCodesFilter) throws Exception {
		List<Goods> fromBrandGoods = new ArrayList<>();
		List<Goods> fromGroupGoods = new ArrayList<>();
		List<Goods> fromQueryGoods = new ArrayList<>();
		List<Goods> fromGroupAndBrandGoods = new ArrayList<>();

		// This base list is built in every case. For any ordering other than NAME, the QueryFilter
		// flags are ignored by the builder, and this list is the whole result.
		List<Goods> goodsList = getGoodsByQueryFilter(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit,
													  new QueryFilter(false, false), vendorCodesFilter);

		// Each variant is a full chunked query, so a NAME search with text costs five passes over
		// the brand chunks instead of one.
		if (catalogFilter.getOrderType().equals(CatalogFilter.OrderType.NAME) && !TextUtils.isEmpty(catalogFilter.getQueryText())) {
			fromBrandGoods = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit,
														 new QueryFilter(true, false), vendorCodesFilter), catalogFilter.getQueryText(), Goods::getName);

			fromGroupGoods = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit,
														 new QueryFilter(false, false), vendorCodesFilter), catalogFilter.getQueryText(), Goods::getName);

			fromGroupAndBrandGoods = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit,
																 new QueryFilter(true, false), vendorCodesFilter), catalogFilter.getQueryText(), Goods::getName);

			fromQueryGoods = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit,
														 new QueryFilter(false, true), vendorCodesFilter), catalogFilter.getQueryText(), Goods::getName);

			// The base list is narrowed by the same text, so all five lists pass the same name
			// check before merging.
			goodsList = GoodsSearchHelper.filterByQueryText(goodsList, catalogFilter.getQueryText(), Goods::getName);
		}

		// ListMapper.map is keyed by the vendor code. Lists named earlier are placed first in the
		// merge, so brand and group matches come before plain text matches.
		List<Goods> result = ListMapper.map(ListMapper.merge(fromBrandGoods, fromGroupGoods, fromGroupAndBrandGoods,
				fromQueryGoods, goodsList), Goods::getVendorCode);

		// split(" ") counts the empty part between double spaces, so "dark  chocolate" gives three
		// parts. A single word skips applyWordOrder.
		if (catalogFilter.getOrderType().equals(CatalogFilter.OrderType.NAME) && !TextUtils.isEmpty(catalogFilter.getQueryText())
				&& catalogFilter.getQueryText().split(" ").length > 1) {
			result = GoodsSearchHelper.applyWordOrder(result, Goods::getName);
		}

		return result;
	}

	/**
	 * Проверяет, доступен ли определённый фильтр
	 *
	 * @param field              поле, которое нужно проверить
	 * @param shopReference      id магазина
	 * @param subgroupCode       код категории
	 * @param groupCode          код родительской группы
	 * @param searchWithinCatalog искать в корзине или нет
	 * @param cartGoodsRepository dao этого магазина для корзины
	 * @param categoryDAO dao категорий товаров
	 * @param categoryGroupDAO dao групп категорий товаров
	 * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
	 */
    private boolean isFieldAvailable(String field, String shopReference, String subgroupCode, String groupCode, boolean searchWithinCatalog, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        // On any SQLException the failure is reported silently and the method returns false, so a
        // broken query hides the filter instead of throwing. field must name a boolean goods
        // column; it is compared with true.
        boolean result = false;
        try {
            QueryBuilder<Goods, String> queryBuilder = queryBuilder();
            Where<Goods, String> where = queryBuilder.where();
            where.eq("shop_reference", shopReference).and().eq(field, true);
            // A null subgroupCode leaves the subgroup open, and the count then covers the whole
            // shop.
            if(subgroupCode != null) where.and().eq("subgroup", subgroupCode);
            // where() already belongs to this builder; setting it again keeps the same clause.
            queryBuilder.setWhere(where);

			// The inner join drops goods whose vendor_code has no row in the category builder for
			// the group. When getCategoriesForGroup returns null, the group code places no limit.
			if(groupCode != null) {
				QueryBuilder<Category, String> categoriesForGroupQueryBuilder = categoryDAO.getCategoriesForGroup(shopReference, groupCode, categoryGroupDAO);

				if(categoriesForGroupQueryBuilder != null) {
					queryBuilder.join("vendor_code", "vendor_code", categoriesForGroupQueryBuilder);
				}
			}

			// Joining the shop's cart rows limits the count to goods that have a cart entry. Cart
			// rows with count 0 are not excluded here, unlike getGoodsInCart.
			if(searchWithinCatalog) {
				QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsRepository.queryBuilder();
				cartGoodsQueryBuilder.where().eq("shop_reference", shopReference);
				queryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
			}

            // countOf only checks existence. One matching row is enough to return true.
            long count = queryBuilder.countOf();
            result = (count > 0);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return result;
    }

	/**
	 * Builds a subquery of brand codes whose name contains every query word. Each word adds a LIKE
	 * clause, and and(n) joins the last n of them. For words "dark" and "choc" this gives name
	 * LIKE '%dark%' AND name LIKE '%choc%'.
	 */
	private QueryBuilder<Brand, String> searchByBrand(BrandDAO brandDAO, String[] queryWords) throws SQLException {
		QueryBuilder<Brand, String> brandQueryBuilder = brandDAO.queryBuilder();
		Where<Brand, String> where = brandQueryBuilder.where();
		for (String s : queryWords) {
			where.like("name", "%" + s + "%");
		}
		where.and(queryWords.length);
		// Selecting only code makes the builder usable in where.in("brand", ...).
		brandQueryBuilder.selectColumns("code");

		return brandQueryBuilder;
	}

	/**
	 * Same as searchByBrand but over groups. The resulting codes are matched against the goods
	 * subgroup column.
	 */
	private QueryBuilder<Group, String> searchByGroup(GroupDAO groupDAO, String[] queryWords) throws SQLException {
		QueryBuilder<Group, String> groupQueryBuilder = groupDAO.queryBuilder();
		Where<Group, String> where = groupQueryBuilder.where();
		for (String s : queryWords) {
			where.like("name", "%" + s + "%");
		}
		where.and(queryWords.length);
		groupQueryBuilder.selectColumns("code");

		return groupQueryBuilder;
	}

	/**
	 * Clears goods for every shop at once. Use deleteGoodsForShop to drop one shop's rows.
	 */
	public void deleteAll() {
		try {
			TableUtils.clearTable(getConnectionSource(), Goods.class);
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	/**
	 * Removes only the given shop's rows. On failure nothing is deleted and the error is reported
	 * silently.
	 */
	public void deleteGoodsForShop(String shopReference) {
		DeleteBuilder<Goods, String> deleteBuilder = deleteBuilder();
		try {
			deleteBuilder.where().eq("shop_reference", shopReference);
			delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	/**
	 * Returns every goods row of the shop with no ordering or enrichment, or an empty list on
	 * failure.
	 */
	public List<Goods> getCatalogForShop(String shopReference) {
		try {
			return queryForEq("shop_reference", shopReference);
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

	/**
	 * Runs the text and filter search, then enriches every result, all in one transaction. A
	 * failure or interruption at any step gives an empty list instead of a partial one.
	 */
	public List<Goods> getFilteredGoods(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean searchWithinCategories, long limit, List<String> vendorCodesFilter) {
		try {
			// The transaction keeps the many small enrichment queries on one connection and rolls
			// all of them back together if one fails.
			return new TransactionManager(getConnectionSource()).callInTransaction(() -> {

				long start = System.currentTimeMillis();
				List<Goods> goodsList = getSearchedGoods(catalogFilter, shopReference, daoProvider, searchWithinCategories, limit, vendorCodesFilter);

				for(Goods g : goodsList) {
					// Checked before each row's enrichment, so a cancelled search stops within one
					// row's queries.
					if(Thread.interrupted()) throw new InterruptedException();
					fetchAdditionalGoodsInfo(shopReference, daoProvider, g);
				}
				Logger.d("RESULT: %d ms", System.currentTimeMillis() - start);

				return goodsList;
			});

		} catch (SQLException e) {
			// Covers SQL errors as well as the interruption, which the transaction turns into an
			// SQLException.
			e.printStackTrace();
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

	/**
	 * Returns a Where holding only shop, promotion, subgroup, sale, bestseller and novelty
	 * conditions, with no ordering or limit. It omits the brand, text and history filters handled
	 * by getFilteredGoodsQueryBuilder.
	 */
	public Where<Goods, String> getFilteredGoodsWhere(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean useCategory) throws SQLException {
		PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();
		QueryBuilder<Goods, String> queryBuilder = queryBuilder();
		Where<Goods, String> where = queryBuilder.where();

		// Each top-level clause must add 1 to filterCount, because where.and(filterCount) at the
		// end joins exactly that many of the most recent clauses. For example, shop plus subgroup
		// plus withSale gives and(3). A clause added without counting, or counted without being
		// added, breaks that final join.
		int filterCount = 0;

		where.eq("shop_reference", shopReference);
		filterCount++;

		// The vendor_code IN subquery limits results to goods listed in the shop's promotion
		// table.
		if (useCategory) {
			QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
			promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);

			// With no promotion filter, any promotion of the shop qualifies. Otherwise only the
			// first promotion filter value is used, and any later ones are ignored.
			if (catalogFilter.getPromotionFilter().isEmpty()) {
				promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
			} else {
				promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and()
										  .eq("promotion_code", catalogFilter.getPromotionFilter().get(0).getValue());
			}
			promotionGoodsQueryBuilder.selectColumns("vendor_code");
			where.in("vendor_code", promotionGoodsQueryBuilder);
			filterCount++;
		}

		// Unlike getFilteredGoodsQueryBuilder, the subgroup here does not depend on a
		// searchWithinCategories flag.
		if (catalogFilter.getSubGroupId() != null) {
			where.eq("subgroup", catalogFilter.getSubGroupId());
			filterCount++;
		}

		if (catalogFilter.isWithSale()) {
			where.ne("sale", 0);
			filterCount++;
		}

		if (catalogFilter.isBestseller()) {
			where.eq("bestseller", catalogFilter.isBestseller());
			filterCount++;
		}

		if (catalogFilter.isNews()) {
			where.eq("new", catalogFilter.isNews());
			filterCount++;
		}

		where.and(filterCount);
		// Logs the built SQL for debugging. getStatement only renders it; the query is not run.
		Logger.d("Query: %s", where.getStatement());
		return where;
	}

	/**
	 * Loads the shop's goods whose vendor codes appear in the list, with no enrichment. Duplicate
	 * codes collapse in the set, so each matching row comes back once. Returns an empty list on
	 * failure.
	 */
	public List<Goods> getGoodByIds(String shopReference, List<String> vendorCodes) {
		try {
			Set<String> vendorCodesSet = CollectionUtils.toSet(vendorCodes);
			QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
			goodsQueryBuilder.where().eq("shop_reference", shopReference)
							 .and().in("vendor_code", vendorCodesSet);
			return query(goodsQueryBuilder.prepare());
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

	/**
	 * Finds one goods row by vendor code in the shop and enriches it like
	 * fetchAdditionalGoodsInfo. The DAOs are passed in directly rather than through a provider.
	 * Returns null when there is no such row or a query fails.
	 */
	public Goods getGoodForScan(String vendorCode, String shopReference, CartGoodsDAO cartGoodsDAO,
								ActionDAO actionDAO, PromotionGoodsDAO promotionGoodsDAO) {
		try {
			QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
			goodsQueryBuilder.where().eq("vendor_code", vendorCode).and()
							 .eq("shop_reference", shopReference);
			Goods goods = goodsQueryBuilder.queryForFirst();
			// Returns early before the promotion and cart lookups, so a missing vendor code costs
			// one query.
			if (goods == null) return null;

			QueryBuilder<PromotionGoods, String> promotionQueryBuilder = promotionGoodsDAO.queryBuilder();
			promotionQueryBuilder.where().eq("shop_reference", shopReference)
								 .and().eq("vendor_code", goods.getVendorCode()).and()
								 .eq("is_bonus_promotion", true);
			promotionQueryBuilder.selectColumns("promotion_code");

			QueryBuilder<Action, String> actionQueryBuilder = actionDAO.queryBuilder();
			actionQueryBuilder.where().eq("shop_reference", shopReference)
							  .and().in("code", promotionQueryBuilder);

			List<Action> goodsActionsList = actionQueryBuilder.query();
			goods.setActionList(goodsActionsList);
			goods.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionQueryBuilder));
			// A row without a cart entry gets a CartGoods built from the goods, as in
			// fetchAdditionalGoodsInfo.
			CartGoods cartGoods  = cartGoodsDAO.queryForId(goods.getCartId());
			cartGoods = cartGoods == null ? CartGoods.fromGoods(goods) : cartGoods;
			goods.setCartGoods(cartGoods);
			goods.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, goods.getVendorCode()));
			return goods;
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return null;
		}
	}

	/**
	 * Возвращает полную информацию о товаре для отображения карточки товара
	 *
	 * @param goodsId
	 * 			  id товара
	 * @param brandDAO
	 *            dao брендов
	 * @param countryDAO
	 *            dao стран
	 * @param manufacturerDAO
	 *            dao производителей
	 * @param shopReference
	 *            id магазина
	 * @return полную информацию о товаре
	 */
	public GoodsDTO getGoodsForShop(String goodsId, BrandDAO brandDAO, CountryDAO countryDAO, ManufacturerDAO manufacturerDAO,
									CartGoodsDAO cartGoodsDAO, String shopReference, PromotionGoodsDAO promotionGoodsDAO,
									ActionDAO actionDAO) {
		// Looks up the goods and its brand, manufacturer, country and cart row in one transaction.
		// It returns an empty GoodsDTO, not null, when the goods is missing or a query fails, so
		// callers must check the DTO's goods.
		try {
			return new TransactionManager(getConnectionSource()).callInTransaction(() -> {
				GoodsDTO goodsDTO = new GoodsDTO();
				Goods goodsElem;

				// An id with two or more colons goes to the primary key. Any other id, including
				// one with no colon, is matched against cart_id. For "a:b:c", indexOf is 1 and
				// lastIndexOf is 3, so queryForId runs. For "a:b", both return 1, and the cart_id
				// path is taken.
				if(goodsId.lastIndexOf(":") != goodsId.indexOf(":"))
					goodsElem = queryForId(goodsId);
				else
					goodsElem = queryBuilder().where().eq("cart_id", goodsId).queryForFirst();

				if(goodsElem != null) {
					// The brand, manufacturer and country lookups are scoped to the same shop and
					// may return null. Each is stored in the DTO as returned.
					Brand        brandElem        = brandDAO.getBrandForId(goodsElem.getBrandRef(), shopReference);
					Manufacturer manufacturerElem = manufacturerDAO.getManufacturerForId(goodsElem.getManufacturerRef(), shopReference);
					Country      countryElem      = countryDAO.getCountryForId(goodsElem.getCountryRef(), shopReference);
					CartGoods    cartGoods        = cartGoodsDAO.getCartGoodsForId(goodsElem.getCartId(), shopReference);
					cartGoods = cartGoods == null ? CartGoods.fromGoods(goodsElem) : cartGoods;
					goodsElem.setCartGoods(cartGoods);

					QueryBuilder<PromotionGoods, String> promotionQueryBuilder = promotionGoodsDAO.queryBuilder();
					promotionQueryBuilder.where().eq("shop_reference", shopReference)
							 .and().eq("vendor_code", goodsElem.getVendorCode())
							 .and().eq("is_bonus_promotion", true);

					promotionQueryBuilder.selectColumns("promotion_code");

					QueryBuilder<Action, String> actionQueryBuilder = actionDAO.queryBuilder();
					actionQueryBuilder.where().eq("shop_reference", shopReference).and().in("code", promotionQueryBuilder);
					List<Action> goodsActionsList = actionQueryBuilder.query();
					goodsElem.setActionList(goodsActionsList);
					goodsElem.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionQueryBuilder));
					goodsElem.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, goodsElem.getVendorCode()));

					goodsDTO.setBrand(brandElem);
					goodsDTO.setCountry(countryElem);
					goodsDTO.setGoods(goodsElem);
					goodsDTO.setManufacturer(manufacturerElem);
				}

				// If no goods matched, the DTO comes back with none of its fields set.
				return goodsDTO;
			});

		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return new GoodsDTO();
		}
	}

	/**
	 * Returns the first row for the vendor code in the shop, without enrichment, or null on
	 * absence or failure.
	 */
	public Goods getGoodsForShopByVendorCode(String shopReference, String vendorCode) {
		try {
			QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
			goodsQueryBuilder.where().eq("shop_reference", shopReference).and().eq("vendor_code", vendorCode);
			return queryForFirst(goodsQueryBuilder.prepare());
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return null;
		}
	}

	/**
	 * Lists the shop's goods that have a cart row with count above 0. The list is optionally
	 * narrowed by a CatalogFilter, sorted in the order the cart rows were returned, and each goods
	 * is given its cart row and promotion data. Returns an empty list on failure.
	 */
	public List<Goods> getGoodsInCart(String shopReference, CatalogFilter catalogFilter, GoodsDaoProvider daoProvider) {
		try {
			ActionDAO actionDAO = daoProvider.getActionDAO();
			CartGoodsDAO cartGoodsDAO = daoProvider.getCartGoodsDAO();
			PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

			QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsDAO.queryBuilder();
			// count > 0 leaves out cart rows that remain after their quantity drops to zero.
			cartGoodsQueryBuilder.where().eq("shop_reference", shopReference)
								 .and().gt("count", 0);
			List<CartGoods> cartGoods = cartGoodsQueryBuilder.query();
			List<String> goodsIdInCart = new ArrayList<>();
			for (CartGoods cartGoodsElem : cartGoods) {
				goodsIdInCart.add(cartGoodsElem.getVendorCode());
			}
			// The comparator ranks goods by their vendor code's index in this list, which follows
			// the order the cart query returned.
			GoodsInCartComparator comparator = new GoodsInCartComparator(goodsIdInCart);

			QueryBuilder<Goods, String> goodsQueryBuilder;
			// A null filter or one with no active filters uses a plain shop query. Otherwise the
			// full filter builder runs with category search, promotion restriction, query filter
			// and vendor code list all off.
			if (catalogFilter == null || catalogFilter.getFilterCount() == 0) {
				goodsQueryBuilder = queryBuilder();
				goodsQueryBuilder.where().eq("shop_reference", shopReference);
			} else {
				goodsQueryBuilder = getFilteredGoodsQueryBuilder(catalogFilter, shopReference, daoProvider,
																 false, false, false, null, null);

			}

			// The inner join on vendor_code keeps only goods that have one of the cart rows
			// selected above.
			goodsQueryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
			List<Goods> goodsList = goodsQueryBuilder.query();
			// The join can repeat a goods row when it matches several cart rows. Mapping by vendor
			// code is applied before sorting.
			goodsList = ListMapper.map(goodsList, Goods::getVendorCode);
			// Collections.sort is stable, so goods at the same cart position keep the order
			// returned by ListMapper.map.
			Collections.sort(goodsList, comparator);

			// Enrichment repeats the action, promotion text and discount queries per goods. The
			// cart row comes from the list already loaded instead of another query.
			for (Goods goodsElem : goodsList) {
				QueryBuilder<PromotionGoods, String> promotionQueryBuilder = promotionGoodsDAO.queryBuilder();
				promotionQueryBuilder.where().eq("shop_reference", shopReference)
									 .and().eq("vendor_code", goodsElem.getVendorCode())
									 .and().eq("is_bonus_promotion", true);

				promotionQueryBuilder.selectColumns("promotion_code");

				QueryBuilder<Action, String> actionQueryBuilder = actionDAO.queryBuilder();
				actionQueryBuilder.where().eq("shop_reference", shopReference)
								  .and().in("code", promotionQueryBuilder);
				List<Action> goodsActionsList = actionQueryBuilder.query();

				goodsElem.setActionList(goodsActionsList);
				goodsElem.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionQueryBuilder));
				goodsElem.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, goodsElem.getVendorCode()));

				// Matches the goods to its cart row by vendor code. Removing the match shortens
				// later scans, and each cart row is attached at most once.
				for (CartGoods cartGoodsElem : cartGoods) {
					if (cartGoodsElem.getVendorCode().equals(goodsElem.getVendorCode())) {
						goodsElem.setCartGoods(cartGoodsElem);
						// The break right after remove keeps the loop from advancing its iterator
						// over the changed list, which would throw
						// ConcurrentModificationException.
						cartGoods.remove(cartGoodsElem);
						break;
					}
				}
			}

			return goodsList;

		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

	/**
	 * Gives callers a shop-scoped goods builder they can extend with more conditions, ordering or
	 * joins before running it.
	 */
	public QueryBuilder<Goods, String> getGoodsQueryBuilder(String shopReference) throws SQLException {
		QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
		goodsQueryBuilder.where().eq("shop_reference", shopReference);
		return goodsQueryBuilder;
	}

	/**
	 * Walks the group tree under the filter's parent group. Leaf groups are searched with their
	 * code as subgroup, and their goods are appended to goodsList, which is filled in place and
	 * returned. Inner groups recurse with the same list. A recursive call that returns a different
	 * list has failed, and the whole search is then rolled back.
	 */
	public List<Goods> getNestedFilteredGoods(final CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean useCategory, long limit, List<Goods> goodsList) {
		// The group DAO is taken outside the transaction because the lambda and the recursive
		// calls both use it.
		GroupDAO groupDAO = daoProvider.getGroupDAO();
		try {
			return new TransactionManager(getConnectionSource()).callInTransaction(() -> {
				long start = System.currentTimeMillis();
				// Children of the filter's parent group. Each child is either a leaf that is
				// searched or an inner group that is recursed into.
				List<Group> groups = groupDAO.getSubGroups(catalogFilter.getParentGroupId(), shopReference, catalogFilter, daoProvider, useCategory, false);

				for (Group gr : groups) {
					if(Thread.interrupted()) throw new InterruptedException();
					CatalogFilter filter = catalogFilter.newBuilder().setParentGroupId(gr.getId()).build();
					// A child with no subgroups of its own counts as a leaf. This costs one extra
					// getSubGroups query per child.
					if (groupDAO.getSubGroups(filter.getParentGroupId(), shopReference, filter, daoProvider, useCategory, false).size() == 0) {
						// The leaf search sets the group code as the subgroup and clears the
						// parent group, so the filter builder narrows by subgroup. No vendor code
						// list is applied.
						List<Goods> goodsIteratorList = getSearchedGoods(
								filter.newBuilder().setSubGroupId(gr.getCode()).setParentGroupId(null).build(),
								shopReference, daoProvider, useCategory, limit, null);

						for(Goods goods : goodsIteratorList) {
							if(Thread.interrupted()) throw new InterruptedException();
							fetchAdditionalGoodsInfo(shopReference, daoProvider, goods);
						}
						goodsList.addAll(goodsIteratorList);
					} else {
						// A failing inner call returns a fresh empty list instead of goodsList, so
						// the identity check spots it. The throw then rolls back this level and
						// reports the failure upward.
						if (getNestedFilteredGoods(filter, shopReference, daoProvider, useCategory, limit, goodsList) != goodsList)
							throw new SQLException("Nested group search failed");
					}
				}

				Logger.d("RESULT: %d ms", System.currentTimeMillis() - start);
				return goodsList;
			});
		} catch (SQLException e) {
			e.printStackTrace();
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

	/**
	 * Returns the shop's promotion goods with the best positive promotion_rating, up to limit. If
	 * fewer exist, it tops them up by popularity. Each row is then enriched, and the promotion
	 * rating and discount flag are copied onto it. Returns an empty list on failure.
	 */
	public List<Goods> getPromotionGoods(CatalogFilter catalogFilter, String shopReference,
										 GoodsDaoProvider daoProvider, long limit) {
		try {
			PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

			return new TransactionManager(getConnectionSource()).callInTransaction(() -> {

				long start = System.currentTimeMillis();

				// Only promotion rows with a rating above 0 count as rated.
				QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
				promotionGoodsQueryBuilder.where()
										  .eq("shop_reference", shopReference)
										  .and()
										  .gt("promotion_rating", 0);

				// Ordering by rating only decides which vendor codes pass the limit. The goods
				// query that uses this subquery sets no order, so the rows come back in the
				// database's order.
				promotionGoodsQueryBuilder.orderBy("promotion_rating", false)
										  .limit(limit)
										  .distinct()
										  .selectColumns("vendor_code");

				QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
				goodsQueryBuilder.where().eq("shop_reference", shopReference)
								 .and().in("vendor_code", promotionGoodsQueryBuilder);

				// distinct drops duplicate goods rows before the size is compared with limit.
				List<Goods> goodsList = goodsQueryBuilder.distinct().query();
				// When fewer than limit top-rated goods exist, the list is topped up with the
				// shop's promotion goods by popularity. This adds up to limit more rows, each
				// vendor code once.
				if (goodsList.size() < limit) {
					promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
					promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
					promotionGoodsQueryBuilder.distinct().selectColumns("vendor_code");
					goodsQueryBuilder = queryBuilder();
					goodsQueryBuilder.where().eq("shop_reference", shopReference)
									 .and().in("vendor_code", promotionGoodsQueryBuilder);
					goodsList.addAll(
							goodsQueryBuilder.distinct()
											 .orderBy("popularity", false)
											 .limit(limit)
											 .query()
					);
					goodsList = ListMapper.map(goodsList, Goods::getVendorCode);
				}

				// Runs enrichment before the promotion row, because fetchAdditionalGoodsInfo sets
				// showDiscountInRub and the lines below overwrite it when a promotion row exists.
				for(Goods goods : goodsList) {
					fetchAdditionalGoodsInfo(shopReference, daoProvider, goods);
					// A goods row from the popularity top-up has no rated promotion row yet still
					// gets one here if the shop lists it; otherwise its rating stays unset.
					PromotionGoods pt = promotionGoodsDAO.getPromotionGoodsForGoods(shopReference, goods);
					if(pt != null) {
						goods.setPromotionRating(pt.getRating());
						goods.setShowDiscountInRub(pt.isShowDiscountRub());
					}
				}

				long t = System.currentTimeMillis() - start;
				Logger.d("RESULT of getPromotionGoods: %d ms", t);

				return goodsList;
			});
		} catch (SQLException e) {
			e.printStackTrace();
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}

    /**
     * Проверяет, доступен ли фильтр бестселлеров
     *
     * @param shopReference id магазина
     * @param subgroupCode  код категории
     * @param groupCode groupCode
     * @param searchWithinCart признак поиска внутри корзины
     * @param cartGoodsRepository репозиторий корзины магазина
     * @param categoryDAO dao категорий товаров
     * @param categoryGroupDAO dao групп категорий товаров
     * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
     */
    public boolean isAvailableBestsellerFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        // bestseller is the same column that the isBestseller filter tests.
        return isFieldAvailable("bestseller", shopReference, subgroupCode, groupCode, searchWithinCart, cartGoodsRepository, categoryDAO, categoryGroupDAO);
    }

    /**
     * Проверяет, доступен ли фильтр избранного
     *
     * @param shopReference id магазина
     * @param subgroupCode  код категории
     * @param groupCode groupCode
     * @param searchWithinCart признак поиска внутри корзины
     * @param cartGoodsRepository репозиторий корзины магазина
     * @param categoryDAO dao категорий товаров
     * @param categoryGroupDAO dao групп категорий товаров
     * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
     */
	public boolean isAvailableFavoritesFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
		// The favorite column is set by updateFavorites and cleared for all rows by
		// resetFavorites, so this check reflects the last sync of those two.
		return isFieldAvailable("favorite", shopReference, subgroupCode, groupCode, searchWithinCart, cartGoodsRepository, categoryDAO, categoryGroupDAO);
	}

    /**
     * Проверяет, доступен ли фильтр "Из моих покупок"
     *
     * @param shopReference id магазина
     * @param subgroupCode  код категории
     * @param groupCode groupCode
     * @param searchWithinCart признак поиска внутри корзины
     * @param cartGoodsRepository репозиторий корзины магазина
     * @param categoryDAO dao категорий товаров
     * @param categoryGroupDAO dao групп категорий товаров
     * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
     */
	public boolean isAvailableFromHistoryFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        // history is the flag the isFromHistory filter tests, with no date range applied here.
        return isFieldAvailable("history", shopReference, subgroupCode, groupCode, searchWithinCart, cartGoodsRepository, categoryDAO, categoryGroupDAO);
    }

	/**
	 * Проверяет, доступен ли фильтр "Из моих покупок" за период
	 *
	 * @param shopReference id магазина
	 * @param subgroupCode  код категории
	 * @param groupCode groupCode
	 * @param searchWithinCart признак поиска внутри корзины
	 * @param cartGoodsRepository репозиторий корзины магазина
	 * @param categoryDAO dao категорий товаров
	 * @param categoryGroupDAO dao групп категорий товаров
	 * @return {@code true}, если есть товар с ненулевой датой покупки, {@code false} иначе
	 */
	public boolean isAvailableFromHistoryPeriodFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
		// Counts shop goods with a nonzero history_date, whether or not the history flag is set.
		// The group and cart joins work as in isFieldAvailable, and any SQL failure returns false.
		boolean result = false;
		try {
			QueryBuilder<Goods, String> queryBuilder = queryBuilder();
			Where<Goods, String> where = queryBuilder.where();
			where.eq("shop_reference", shopReference).and().not().eq("history_date", 0);
			// A null subgroupCode leaves the subgroup open.
			if(subgroupCode != null) where.and().eq("subgroup", subgroupCode);

			// A null builder from getCategoriesForGroup means the group does not narrow the count.
			if(groupCode != null) {
				QueryBuilder<Category, String> categoriesForGroupQueryBuilder = categoryDAO.getCategoriesForGroup(shopReference, groupCode, categoryGroupDAO);

				if(categoriesForGroupQueryBuilder != null) {
					queryBuilder.join("vendor_code", "vendor_code", categoriesForGroupQueryBuilder);
				}
			}

			if(searchWithinCart) {
				QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsRepository.queryBuilder();
				cartGoodsQueryBuilder.where().eq("shop_reference", shopReference);
				queryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
			}

			// One matching row is enough for true.
			long count = queryBuilder.countOf();

			result = (count > 0);
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return result;
	}

	/**
	 * Проверяет, доступен ли фильтр новинок
	 *
	 * @param shopReference id магазина
	 * @param subgroupCode  код категории
	 * @param groupCode groupCode
	 * @param searchWithinCart признак поиска внутри корзины
	 * @param cartGoodsRepository репозиторий корзины магазина
	 * @param categoryDAO dao категорий товаров
	 * @param categoryGroupDAO dao групп категорий товаров
	 * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
	 */
	public boolean isAvailableNewsFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        // new is the column matched by the isNews filter in both query builders.
        return isFieldAvailable("new", shopReference, subgroupCode, groupCode, searchWithinCart, cartGoodsRepository, categoryDAO, categoryGroupDAO);
    }

    /**
     * Проверяет, доступен ли фильтр товаров со скидкой
     *
     * @param shopReference id магазина
     * @param subgroupCode  код категории
     * @param groupCode groupCode
     * @param searchWithinCart признак поиска внутри корзины
     * @param cartGoodsRepository репозиторий корзины магазина
     * @param categoryDAO dao категорий товаров
     * @param categoryGroupDAO dao групп категорий товаров
     * @return {@code true}, если под фильтр подходит хотя бы один товар, {@code false} иначе
     */
	public boolean isAvailableWithSaleFilter(String shopReference, String subgroupCode, String groupCode, boolean searchWithinCart, CartGoodsDAO cartGoodsRepository, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        // Same flow as isFieldAvailable, except sale must differ from 0 rather than equal true.
        // This matches the withSale clause in both query builders, and a failure returns false.
        boolean result = false;
        try {
            QueryBuilder<Goods, String> queryBuilder = queryBuilder();
            Where<Goods, String> where = queryBuilder.where();
            where.eq("shop_reference", shopReference).and().ne("sale", 0);
            // With no subgroup code the whole shop is counted.
            if(subgroupCode != null) {
				where.and().eq("subgroup", subgroupCode);
			}
			queryBuilder.setWhere(where);

            if(groupCode != null) {
				QueryBuilder<Category, String> categoriesForGroupQueryBuilder = categoryDAO.getCategoriesForGroup(shopReference, groupCode, categoryGroupDAO);

				if(categoriesForGroupQueryBuilder != null) {
					queryBuilder.join("vendor_code", "vendor_code", categoriesForGroupQueryBuilder);
				}
			}

			if(searchWithinCart) {
				QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsRepository.queryBuilder();
				cartGoodsQueryBuilder.where().eq("shop_reference", shopReference);
				queryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
			}

            long count = queryBuilder.countOf();
            result = (count > 0);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return result;
    }

	/**
	 * Same lookup as getGoodsForShopByVendorCode with the arguments in the other order. Returns
	 * null on no match or failure.
	 */
	public Goods queryForVendorCode(String vendorCode, String shopReference) {
		try {
			return queryBuilder().where().eq("vendor_code", vendorCode).and().eq("shop_reference", shopReference).queryForFirst();
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return null;
		}
	}

	/**
	 * Writes each row with createOrUpdate outside any transaction. A failure stops the loop, and
	 * rows written before it stay saved.
	 */
	public void refreshGoodsTable(List<Goods> goodsList) {
		try {
			for (Goods goods : goodsList) {
				createOrUpdate(goods);
			}
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	/**
	 * Sets favorite to false on every row of every shop, since the update has no where clause.
	 */
	public void resetFavorites() {
		try {
			updateBuilder().updateColumnValue("favorite", false).update();
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	public void updateFavorites(List<GetFavoritesListDataContainer.Favorites> favorites) {
		try {
			// An empty list returns before any update runs. This method only sets flags to true,
			// so it never clears a favorite.
			if (favorites.size() == 0) return;
			UpdateBuilder<Goods, String> updateBuilder = updateBuilder();
			updateBuilder.where().in("vendor_code", favorites);
			updateBuilder.updateColumnValue("favorite", true);
			updateBuilder.update();
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	/**
	 * Writes the rating values for one shop's goods. These are the columns the RATING and
	 * RATINGS_COUNT orderings sort by, and a failure is logged and reported without throwing.
	 */
	public void updateGoodsRatingsInfo(String shopReference, String vendorCode, float ratingAverage, int ratingsCount) {
		try {
			UpdateBuilder<Goods, String> updateBuilder = updateBuilder();
			updateBuilder.where().eq("shop_reference", shopReference)
						 .and().eq("vendor_code", vendorCode);
			updateBuilder.updateColumnValue("rating_average", ratingAverage);
			updateBuilder.updateColumnValue("ratings_count", ratingsCount);
			update(updateBuilder.prepare());
		} catch (SQLException e) {
			Logger.e(e);
			ErrorHandler.processErrorSilent(e);
		}
	}

	/**
	 * Builds the catalog query from every CatalogFilter field. selectDifferent turns it into a
	 * distinct list of subgroup codes with no ordering. A non-null vendorCodesFilter turns off the
	 * text search. queryFilter adds group or brand name matches, but only for NAME ordering with
	 * text.
	 */
	public QueryBuilder<Goods, String> getFilteredGoodsQueryBuilder(CatalogFilter catalogFilter, String shopReference,
																	GoodsDaoProvider daoProvider, boolean searchWithinCategories, boolean useCategory,
																	boolean selectDifferent, QueryFilter queryFilter, List<String> vendorCodesFilter) throws SQLException {
		BrandDAO brandDAO = daoProvider.getBrandDAO();
		CategoryDAO categoryDAO = daoProvider.getCategoryDAO();
		CategoryGroupDAO categoryGroupDAO = daoProvider.getCategoryGroupDAO();
		GroupDAO groupDAO = daoProvider.getGroupDAO();
		GoodsVirtualDAO goodsVirtualDAO = daoProvider.getGoodsVirtualDAO();
		PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();
		// Counts top-level clauses for the closing where.and(filterCount). Text search clauses
		// chain with and() onto the previous clause, so they are not counted; the brand, country
		// and other lists fold into one clause through or(n).
		int filterCount = 0;

		QueryBuilder<Goods, String> queryBuilder = queryBuilder();

		// Ordering is skipped for the distinct subgroup query, where it would serve no purpose.
		if (!selectDifferent) {
			// Order types not named below add no ORDER BY, so rows come back in the database's
			// order.
			switch (catalogFilter.getOrderType()) {
				case PRICE_DESC:
					queryBuilder.orderBy("price_with_sale", false);
					break;

				case PRICE_ASC:
					queryBuilder.orderBy("price_with_sale", true);
					break;

				case NAME:
					queryBuilder.orderBy("name", true);
					break;

				// Newest first, with ties broken by higher popularity.
				case NOVELTY:
					queryBuilder.orderBy("novelty", false)
								.orderBy("popularity", false);
					break;

				case POPULARITY:
					queryBuilder.orderBy("popularity", false);
					break;

				// Biggest sale first, with ties in name order.
				case SALE:
					queryBuilder.orderBy("sale", false)
								.orderBy("name", true);
					break;

				case RATING:
					queryBuilder.orderBy("rating_average", false);
					break;

				case RATINGS_COUNT:
					queryBuilder.orderBy("ratings_count", false);
					break;
			}
		}

		// The shop clause comes first and is the one every query has, so filterCount is at least
		// 1.
		Where<Goods, String> where = queryBuilder.where();
		where.eq("shop_reference", shopReference);
		filterCount++;

		// toSet drops duplicate codes, and the IN list holds each one once.
		if(vendorCodesFilter != null) {
			where.in("vendor_code", CollectionUtils.toSet(vendorCodesFilter));
			filterCount++;
		}

		// Limits the query to the shop's promotion goods, as in getFilteredGoodsWhere.
		if (useCategory) {
			QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
			promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);

			// With no promotion filter any shop promotion matches. Otherwise only the first filter
			// value is used.
			if (catalogFilter.getPromotionFilter().isEmpty()) {
				promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
			} else {
				promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and()
										  .eq("promotion_code", catalogFilter.getPromotionFilter().get(0).getValue());
			}
			promotionGoodsQueryBuilder.selectColumns("vendor_code");
			where.in("vendor_code", promotionGoodsQueryBuilder);
			filterCount++;
		}

		// The text is lowercased and split on single spaces. Double spaces give empty words, which
		// still add a LIKE '%%' match and a bare "*" term.
		if (vendorCodesFilter == null && !TextUtils.isEmpty(catalogFilter.getQueryText())) {
			String searchFilter = catalogFilter.getQueryText().toLowerCase();
			String[] queryWords = searchFilter.split(" ");

			// Group and brand name matches are added only for NAME ordering with a non-null
			// QueryFilter. Each is chained with and(), so it narrows the clause before it instead
			// of adding a new one.
			if (queryFilter != null && catalogFilter.getOrderType().equals(CatalogFilter.OrderType.NAME)) {
				QueryBuilder<Group, String> groupQueryBuilder = searchByGroup(groupDAO, queryWords);

				// Requires the goods subgroup to be one whose group name contains every query
				// word.
				if(queryFilter.getWithSubGroup()) {
					where.and().in("subgroup", groupQueryBuilder);
				}

				// Requires the goods brand to be one whose brand name contains every query word.
				if(queryFilter.getWithBrand()) {
					QueryBuilder<Brand, String> brandQueryBuilder = searchByBrand(brandDAO, queryWords);

					where.and().in("brand", brandQueryBuilder);
				}
			}

			// full-text prefix search: every word gets a trailing "*"
			StringBuilder matchString = new StringBuilder();
			// For the words "dark" and "choc" the match string is "dark* choc* ".
			for (String s : queryWords) {
				matchString.append(s).append("* ");
			}
			QueryBuilder<?, ?> goodsVirtualQueryBuilder = goodsVirtualDAO.queryBuilder();
			// The match string is bound as a SelectArg rather than pasted into the SQL, so quotes
			// in the text do not break the statement.
			goodsVirtualQueryBuilder.selectColumns("vendor_code").where()
					.raw("goods_virtual MATCH ?", new SelectArg(SqlType.STRING, matchString.toString()));

			where.and().in("vendor_code", goodsVirtualQueryBuilder);
		}

		// Both a subgroup id and searchWithinCategories are needed. A subgroup id alone adds
		// nothing.
		if (catalogFilter.getSubGroupId() != null && searchWithinCategories) {
			where.eq("subgroup", catalogFilter.getSubGroupId());
			filterCount++;
		}

		// One eq per brand, joined by or(n) into one clause. Brands 1 and 2 give (brand = 1 OR
		// brand = 2), which counts once.
		if (!catalogFilter.getBrandFilter().isEmpty()) {
			for (FilterModel brand : catalogFilter.getBrandFilter()) {
				where.eq("brand", brand.getValue());
			}
			where.or(catalogFilter.getBrandFilter().size());
			filterCount++;
		}

		if (!catalogFilter.getCountryFilter().isEmpty()) {
			for (FilterModel country : catalogFilter.getCountryFilter()) {
				where.eq("country", country.getValue());
			}
			where.or(catalogFilter.getCountryFilter().size());
			filterCount++;
		}

		if (!catalogFilter.getManufacturerFilter().isEmpty()) {
			for (FilterModel manufacturer : catalogFilter.getManufacturerFilter()) {
				where.eq("manufacturer", manufacturer.getValue());
			}
			where.or(catalogFilter.getManufacturerFilter().size());
			filterCount++;
		}

		// Each product type becomes one IN over the codes of all its child groups, and the types
		// are joined by or(n) into a single clause.
		if (!catalogFilter.getProductTypeFilter().isEmpty()) {
			for (FilterModel productType : catalogFilter.getProductTypeFilter()) {
				List<Group> groupList = groupDAO.getAllChildrenOfGroup(productType.getStringValue(), shopReference);
				Set<String> groupIds = new HashSet<>();
				for (Group group : groupList) {
					groupIds.add(group.getCode());
				}
				where.in("subgroup", groupIds);
			}
			where.or(catalogFilter.getProductTypeFilter().size());
			filterCount++;
		}

		// Keeps goods whose vendor code appears in a category row of any of the chosen category
		// groups.
		if (!catalogFilter.getCategoryGroupFilter().isEmpty()) {
			QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
			Where<Category, String> categoryWhere = categoryQueryBuilder.where();
			for (FilterModel categoryGroup : catalogFilter.getCategoryGroupFilter()) {
				categoryWhere.eq("group_code", categoryGroup.getStringValue());
			}
			categoryWhere.or(catalogFilter.getCategoryGroupFilter().size());
			categoryQueryBuilder.selectColumns("vendor_code");

			where.in("vendor_code", categoryQueryBuilder);
			filterCount++;
		}

		// Needs searchWithinCategories too. It keeps goods whose vendor code appears in a category
		// row of that one group.
		if (catalogFilter.getCategorySubGroupId() != null && searchWithinCategories) {
			QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
			categoryQueryBuilder.where().eq("group_code", catalogFilter.getCategorySubGroupId());
			categoryQueryBuilder.selectColumns("vendor_code");

			where.in("vendor_code", categoryQueryBuilder);
			filterCount++;
		}

		// Loads the child category groups of the given parent and skips any with a null code. It
		// then keeps goods in a category row of any of those children.
		if (catalogFilter.getCategoryGroupId() != null && searchWithinCategories) {
			QueryBuilder<CategoryGroup, String> categoryGroupQueryBuilder = categoryGroupDAO.queryBuilder();
			categoryGroupQueryBuilder.where().eq("parent", catalogFilter.getCategoryGroupId());
			categoryGroupQueryBuilder.selectColumns("code");
			List<CategoryGroup> categoryGroups = categoryGroupDAO.query(categoryGroupQueryBuilder.prepare());
			Set<String> categoryIds = new HashSet<>();
			for (CategoryGroup categoryGroup : categoryGroups) {
				String cat = categoryGroup.getCode();
				if (cat != null) categoryIds.add(cat);
			}

			QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
			categoryQueryBuilder.where().in("group_code", categoryIds);
			categoryQueryBuilder.selectColumns("vendor_code");

			where.in("vendor_code", categoryQueryBuilder);
			filterCount++;
		}

		// The history flag and the optional date range are joined by and(2) into one clause, so
		// filterCount rises only once.
		if (catalogFilter.isFromHistory()) {
			int fromHistoryPeriod = catalogFilter.getFromHistoryPeriod();
			where.eq("history", catalogFilter.isFromHistory());
			long toDate = Calendar.getInstance().getTimeInMillis();
			int daysIntervalNum = 0;
			// Period 1 gives 7 days, 2 gives 30 and 3 gives 182. Any other value adds no date
			// range, and only the history flag applies.
			switch (fromHistoryPeriod) {
				case 1:
					daysIntervalNum = 7;
					break;

				case 2:
					daysIntervalNum = 30;
					break;

				case 3:
					daysIntervalNum = 182;
					break;
				default:
					break;
			}
			// For period 2 the range runs from 30 days before now to now, in epoch milliseconds.
			// history_date must hold values on that scale.
			if (daysIntervalNum > 0) {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, -daysIntervalNum);
				long fromDate = calendar.getTimeInMillis();
				where.between("history_date", fromDate, toDate);
				where.and(2);
			}
			filterCount++;
		}

		// Matches any nonzero sale, whatever its sign.
		if (catalogFilter.isWithSale()) {
			where.ne("sale", 0);
			filterCount++;
		}

		if (catalogFilter.isBestseller()) {
			where.eq("bestseller", catalogFilter.isBestseller());
			filterCount++;
		}

		if (catalogFilter.isFavorites()) {
			where.eq("favorite", catalogFilter.isFavorites());
			filterCount++;
		}

		if (catalogFilter.isNews()) {
			where.eq("new", catalogFilter.isNews());
			filterCount++;
		}

		// Keeps goods that have a bonus promotion in this shop.
		if (catalogFilter.isBargain()) {
			QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
			promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and()
									  .eq("is_bonus_promotion", true);

			promotionGoodsQueryBuilder.selectColumns("vendor_code");

			where.in("vendor_code", promotionGoodsQueryBuilder);
			filterCount++;
		}

		// Keeps goods with any promotion row in this shop, bonus or not.
		if(catalogFilter.isHotOffer()) {
			QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
			promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);

			promotionGoodsQueryBuilder.selectColumns("vendor_code");

			where.in("vendor_code", promotionGoodsQueryBuilder);
			filterCount++;
		}

		where.and(filterCount);

		// Set after all conditions, this makes the query return only distinct subgroup codes
		// rather than whole goods rows.
		if (selectDifferent) {
			queryBuilder.distinct().selectColumns("subgroup");
		}

		Logger.d("Query: %s", where.getStatement());

		return queryBuilder;
	}

	/**
	 * Inner class that ranks goods by the position of their vendor code in a given list. It keeps
	 * that list and does not copy it.
	 */
	class GoodsInCartComparator implements Comparator<Goods> {
		private final List<String> goodsIds;

		public GoodsInCartComparator(List<String> goodsIds) {
			this.goodsIds = goodsIds;
		}

		@Override
		public int compare(Goods o1, Goods o2) {
			// indexOf scans the list each time, so every comparison costs time in proportion to
			// the list length.
			int pos1 = goodsIds.indexOf(o1.getVendorCode());
			int pos2 = goodsIds.indexOf(o2.getVendorCode());
			// A vendor code missing from the list gets index -1 and sorts before every listed one.
			// Equal positions return 0, so a stable sort keeps their earlier order.
			return pos1 < pos2 ? -1 : pos1 > pos2 ? 1 : 0;
		}
	}
}
