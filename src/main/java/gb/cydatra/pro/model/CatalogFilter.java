/*
 * An immutable set of catalog search criteria, made through a Builder: query text, group ids,
 * lists of selected filter values, flag filters, a history period and a sort order. newBuilder
 * turns an existing filter back into a Builder, so one criterion can be changed and a new filter
 * built. compareExcludeSubGroup tells whether two filters match on their search criteria, ignoring
 * group ids and sort order. getFilterCount gives how many list and flag criteria are active.
 */
package gb.cydatra.pro.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CatalogFilter {

	/**
	 * Period codes for history filtering. ALL is 0, so it is also the value when the builder's
	 * period is never set.
	 */
	public static final int FILTER_PERIOD_ALL = 0;
	public static final int FILTER_PERIOD_WEEK = 1;
	public static final int FILTER_PERIOD_MONTH = 2;
	public static final int FILTER_PERIOD_HALF_YEAR = 3;

	/**
	 * A source-only annotation that lets lint check ints used as a history period against these
	 * four codes.
	 */
	@IntDef({FILTER_PERIOD_WEEK, FILTER_PERIOD_MONTH, FILTER_PERIOD_HALF_YEAR, FILTER_PERIOD_ALL})
	@Retention(RetentionPolicy.SOURCE)
	public @interface HistoryPeriod {
	}

	public enum OrderType {
		PRICE_DESC,
		PRICE_ASC,
		NAME,
		SALE,
		PROCEEDS,
		SALES_VOLUME,
		PROCEEDS_DESC,
		SALES_VOLUME_DESC,
		POPULARITY,
		NOVELTY,
		RATING,
		RATINGS_COUNT,
		RELEVANCY
	}

	/**
	 * The constructor stores lists as given, without copying them, so a caller still holding a
	 * list it passed to the builder shares it with this filter.
	 */
	private final String queryText;
	private final String parentGroupId;
	private final String subGroupId;
	private final String categoryGroupId;
	private final String categorySubGroupId;
	private final List<FilterModel> manufacturerFilter;
	private final List<FilterModel> brandFilter;
	private final List<FilterModel> countryFilter;
	private final List<FilterModel> productTypeFilter;
	private final List<FilterModel> categoryGroupFilter;
	private final List<FilterModel> promotionFilter;
	private final boolean fromHistory;
	private final boolean bestseller;
	private final boolean favorites;
	private final boolean news;
	private final boolean bargain;
	private final boolean hotOffer;
	private final boolean withSale;
  private final String storyPageId;
	private final int fromHistoryPeriod;
	private final OrderType orderType;

	/**
	 * Private, so filters are made only through Builder.build. The parameter order differs from
	 * the field order, so a new parameter must be matched by position in build().
	 */
	private CatalogFilter(
			String queryText,
			String parentGroupId,
			String subGroupId,
			String categoryGroupId,
			String categorySubGroupId,
      String storyPageId,
			List<FilterModel> manufacturerFilter,
			List<FilterModel> brandFilter,
			List<FilterModel> countryFilter,
			List<FilterModel> productTypeFilter,
			boolean fromHistory,
			int fromHistoryPeriod,
			boolean hotOffer,
			boolean withSale,
			boolean bestseller,
			boolean favorites,
			boolean news,
			boolean bargain,
			List<FilterModel> promotionFilter,
			List<FilterModel> categoryGroupFilter,
			OrderType orderType) {
		this.queryText = queryText;
		this.parentGroupId = parentGroupId;
		this.subGroupId = subGroupId;
		this.categoryGroupId = categoryGroupId;
		this.categorySubGroupId = categorySubGroupId;
		this.manufacturerFilter = manufacturerFilter;
		this.brandFilter = brandFilter;
		this.countryFilter = countryFilter;
		this.productTypeFilter = productTypeFilter;
		this.fromHistory = fromHistory;
		this.fromHistoryPeriod = fromHistoryPeriod;
		this.hotOffer = hotOffer;
		this.withSale = withSale;
		this.promotionFilter = promotionFilter;
		this.categoryGroupFilter = categoryGroupFilter;
		this.bestseller = bestseller;
		this.favorites = favorites;
		this.news = news;
		this.bargain = bargain;
		this.orderType = orderType;
    this.storyPageId = storyPageId;
	}

	/**
	 * Makes a shallow copy: a new list holding the same FilterModel objects. The ArrayList
	 * constructor throws on a null list.
	 */
	private List<FilterModel> copyFilterList(List<FilterModel> filters) {
		return new ArrayList<>(filters);
	}

  public String getStoryPageId() {
    return storyPageId;
  }

  /**
   * Compares the seven flags, the history period, the query text and five of the lists.
   * parentGroupId, subGroupId, both category ids, storyPageId, promotionFilter and orderType are
   * ignored. Two lists match when both are null or List.equals matches them element by element in
   * order, so the same selections in another order count as different.
   */
  public boolean compareExcludeSubGroup(CatalogFilter filter) {
		if (fromHistory != filter.fromHistory) {
			return false;
		}

		if (fromHistoryPeriod != filter.fromHistoryPeriod) {
			return false;
		}

		if (hotOffer != filter.hotOffer) {
			return false;
		}

		if (bestseller != filter.bestseller) {
			return false;
		}

		if (favorites != filter.favorites) {
			return false;
		}

		if (news != filter.news) {
			return false;
		}

		if (bargain != filter.bargain) {
			return false;
		}

		if (withSale != filter.withSale) {
			return false;
		}

		// TextUtils.equals treats two nulls as equal, while null and an empty string differ.
		if (!TextUtils.equals(queryText, filter.queryText)) {
			return false;
		}

		if (manufacturerFilter != null ? !manufacturerFilter.equals(filter.manufacturerFilter)
				: filter.manufacturerFilter != null) {
			return false;
		}

		if (brandFilter != null ? !brandFilter.equals(filter.brandFilter) : filter.brandFilter != null) {
			return false;
		}

		if (productTypeFilter != null ? !productTypeFilter.equals(filter.productTypeFilter)
				: filter.productTypeFilter != null) {
			return false;
		}

		if (categoryGroupFilter != null ? !categoryGroupFilter.equals(filter.categoryGroupFilter)
				: filter.categoryGroupFilter != null) {
			return false;
		}

		return countryFilter != null ? countryFilter.equals(filter.countryFilter) : filter.countryFilter == null;
	}

	public List<FilterModel> getBrandFilter() {
		return brandFilter;
	}

	public List<FilterModel> getCategoryGroupFilter() {
		return categoryGroupFilter;
	}

	public String getCategoryGroupId() {
		return categoryGroupId;
	}

	public String getCategorySubGroupId() {
		return categorySubGroupId;
	}

	public List<FilterModel> getCountryFilter() {
		return countryFilter;
	}

	/**
	 * Adds one for each non-empty list among manufacturer, country, brand, product type and
	 * category group, plus one for each true flag among seven. For example, a brand list with two
	 * entries plus withSale gives 2. Query text, promotions, period and order are not counted, and
	 * all five lists must be non-null.
	 */
	public int getFilterCount() {
		int count = 0;

		if (!manufacturerFilter.isEmpty()) {
			count++;
		}

		if (!countryFilter.isEmpty()) {
			count++;
		}

		if (!brandFilter.isEmpty()) {
			count++;
		}

		if (!productTypeFilter.isEmpty()) {
			count++;
		}

		if (!categoryGroupFilter.isEmpty()) {
			count++;
		}

		if (withSale) {
			count++;
		}

		if (hotOffer) {
			count++;
		}

		if (fromHistory) {
			count++;
		}

		if (bestseller) {
			count++;
		}

		if (favorites) {
			count++;
		}

		if (news) {
			count++;
		}

		if (bargain) {
			count++;
		}

		return count;
	}

	public int getFromHistoryPeriod() {
		return fromHistoryPeriod;
	}

	public List<FilterModel> getManufacturerFilter() {
		return manufacturerFilter;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public String getParentGroupId() {
		return parentGroupId;
	}

	public List<FilterModel> getProductTypeFilter() {
		return productTypeFilter;
	}

	public List<FilterModel> getPromotionFilter() {
		return promotionFilter;
	}

	public String getQueryText() {
		return queryText;
	}

	public String getSubGroupId() {
		return subGroupId;
	}

	public boolean isBargain() {
		return bargain;
	}

	public boolean isBestseller() {
		return bestseller;
	}

	public boolean isFavorites() {
		return favorites;
	}

	public boolean isFromHistory() {
		return fromHistory;
	}

	public boolean isHotOffer() {
		return hotOffer;
	}

	public boolean isNews() {
		return news;
	}

	public boolean isWithSale() {
		return withSale;
	}

	/**
	 * Brand, country and manufacturer lists are copied, so edits made through the new builder
	 * leave this filter alone. The promotion, product type and category group lists are passed on
	 * as the same objects. setFromHistory comes before setFromHistoryPeriod because
	 * setFromHistory(false) resets the period to ALL. The next call restores it: a flag of false
	 * with period 2 still ends with period 2.
	 */
	public Builder newBuilder() {
		Builder builder = new Builder();

		builder.setBrandFilter(copyFilterList(this.brandFilter))
				.setQueryText(this.queryText)
				.setCountryFilter(copyFilterList(this.countryFilter))
				.setManufacturerFilter(copyFilterList(this.manufacturerFilter))
				.setFromHistory(this.fromHistory)
				.setFromHistoryPeriod(this.fromHistoryPeriod)
				.setHotOffer(this.hotOffer)
				.setWithSale(this.withSale)
				.setBestseller(this.bestseller)
				.setFavorites(this.favorites)
				.setNews(this.news)
				.setBargain(this.bargain)
				.setParentGroupId(this.parentGroupId)
				.setSubGroupId(this.subGroupId)
				.setCategoryGroupId(this.categoryGroupId)
				.setCategorySubGroupId(this.categorySubGroupId)
        .setStoryPageId(this.storyPageId)
				.setPromotionFilter(this.promotionFilter)
				.setProductTypeFilter(this.productTypeFilter)
				.setCategoryGroupFilter(this.categoryGroupFilter)
				.setOrderType(this.orderType);
		return builder;
	}

	/**
	 * A mutable builder whose defaults are an empty query, empty lists, null ids, all flags false,
	 * period ALL and POPULARITY order.
	 */
	public static class Builder {

		private String queryText = "";
		private String parentGroupId;
		private String subGroupId;
		private String categoryGroupId;
		private String categorySubGroupId;
		private List<FilterModel> manufacturerFilter = new ArrayList<>();
		private List<FilterModel> brandFilter = new ArrayList<>();
		private List<FilterModel> countryFilter = new ArrayList<>();
		private List<FilterModel> promotionFilter = new ArrayList<>();
		private List<FilterModel> productTypeFilter = new ArrayList<>();
		private List<FilterModel> categoryGroupFilter = new ArrayList<>();
		private String storyPageId;
		private boolean fromHistory;
		private int fromHistoryPeriod;
		private boolean bestseller;
		private boolean favorites;
		private boolean news;
		private boolean bargain;
		private boolean hotOffer;
		private boolean withSale;
		private OrderType orderType = OrderType.POPULARITY;

		/**
		 * Hands the builder's current lists to the new filter. Editing such a list afterwards also
		 * changes filters already built, while setters only replace the builder's own references.
		 */
		public CatalogFilter build() {
			return new CatalogFilter(
					queryText,
					parentGroupId,
					subGroupId,
					categoryGroupId,
					categorySubGroupId,
					storyPageId,
					manufacturerFilter,
					brandFilter,
					countryFilter,
					productTypeFilter,
					fromHistory,
					fromHistoryPeriod,
					hotOffer,
					withSale,
					bestseller,
					favorites,
					news,
					bargain,
					promotionFilter,
					categoryGroupFilter,
					orderType);
		}

		public Builder setBargain(boolean bargain) {
			this.bargain = bargain;
			return this;
		}

		public Builder setBestseller(boolean bestseller) {
			this.bestseller = bestseller;
			return this;
		}

		public Builder setBrandFilter(List<FilterModel> brandFilter) {
			this.brandFilter = brandFilter;
			return this;
		}

		public Builder setCategoryGroupFilter(List<FilterModel> categoryFilter) {
			this.categoryGroupFilter = categoryFilter;
			return this;
		}

		public Builder setCategoryGroupId(String categoryGroupId) {
			this.categoryGroupId = categoryGroupId;
			return this;
		}

		public Builder setCategorySubGroupId(String categorySubGroupId) {
			this.categorySubGroupId = categorySubGroupId;
			return this;
		}

		public Builder setCountryFilter(List<FilterModel> countryFilter) {
			this.countryFilter = countryFilter;
			return this;
		}

		public Builder setFavorites(boolean favorites) {
			this.favorites = favorites;
			return this;
		}

		/**
		 * Clearing the flag resets the period to FILTER_PERIOD_ALL, so a period set before
		 * setFromHistory(false) is lost. Setting the flag to true keeps the current period.
		 */
		public Builder setFromHistory(boolean fromHistory) {
			this.fromHistory = fromHistory;

			if (!fromHistory) {
				this.fromHistoryPeriod = FILTER_PERIOD_ALL;
			}

			return this;
		}

		/**
		 * Stores the int as given, with no check against the HistoryPeriod codes.
		 */
		public Builder setFromHistoryPeriod(int fromHistoryPeriod) {
			this.fromHistoryPeriod = fromHistoryPeriod;

			return this;
		}

		public Builder setHotOffer(boolean hotOffer) {
			this.hotOffer = hotOffer;
			return this;
		}

		public Builder setManufacturerFilter(List<FilterModel> manufacturerFilter) {
			this.manufacturerFilter = manufacturerFilter;
			return this;
		}

		public Builder setNews(boolean news) {
			this.news = news;
			return this;
		}

		public Builder setOrderType(OrderType orderType) {
			this.orderType = orderType;
			return this;
		}

		public Builder setParentGroupId(String parentGroupId) {
			this.parentGroupId = parentGroupId;
			return this;
		}

		public Builder setProductTypeFilter(List<FilterModel> productTypeFilter) {
			this.productTypeFilter = productTypeFilter;
			return this;
		}

		public Builder setPromotionFilter(List<FilterModel> promotionFilter) {
			this.promotionFilter = promotionFilter;
			return this;
		}

		public Builder setQueryText(String queryText) {
			this.queryText = queryText;
			return this;
		}

    public Builder setStoryPageId(String storyPageId) {
      this.storyPageId = storyPageId;
      return this;
    }

		public Builder setSubGroupId(String subGroupId) {
			this.subGroupId = subGroupId;
			return this;
		}

		public Builder setWithSale(boolean withSale) {
			this.withSale = withSale;
			return this;
		}
	}
}
