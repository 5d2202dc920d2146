/*
 * Describes one goods row that ORMLite stores in the goods_temp table and that Gson can fill from
 * a JSON object whose keys are the SerializedName values. The C_ constants supply column names to
 * the field annotations and can be reused in queries, while the table annotation ties the class to
 * GoodsTempDAO. Most fields carry both a JSON key and a column; id, historyDate, cartId and isDemo
 * have no SerializedName, so Gson fills them only from a key spelled exactly like the field and
 * otherwise they are set through their setters. copy builds a separate instance with every
 * persisted field repeated.
 */
package gb.cydatra.pro.model.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.temp.GoodsTempDAO;

/**
 * ORMLite takes the table name from TABLE_NAME and creates GoodsTempDAO when a DAO for this class
 * is requested, so changing the constant changes the table every query through that DAO reads and
 * writes.
 */
@DatabaseTable(tableName = GoodsTemp.TABLE_NAME, daoClass = GoodsTempDAO.class)
public class GoodsTemp {

    public static final String  TABLE_NAME = "goods_temp";

    /**
     * Column names used by the annotations below; queries built with these constants stay in step
     * with the schema, but renaming one changes the column ORMLite expects and no longer matches a
     * table already created under the old name.
     */
    public static final String C_ACTION_END_DATE = "action_end_date";
    public static final String C_BRAND = "brand";
    public static final String C_COUNTRY = "country";
    public static final String C_COUNT_IN_PLACE = "count_in_place";
    public static final String C_EXPIRE_IN = "expire_in";
    public static final String C_HISTORY = "history";
    public static final String C_HISTORY_DATE = "history_date";
    /**
     * _id is the primary key column name used by all four tables in this package.
     */
    public static final String C_ID = "_id";
    public static final String C_MANUFACTURER = "manufacturer";
    public static final String C_NAME = "name";
    public static final String C_POPULARITY = "popularity";
    public static final String C_PRICE = "price";
    public static final String C_PRICE_WITH_SALE = "price_with_sale";
    public static final String C_QUANTUM = "quantum";
    public static final String C_SALE = "sale";
    public static final String C_BESTSELLER = "bestseller";
    public static final String C_FAVORITE = "favorite";
    public static final String C_NEW = "new";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_SUBGROUP = "subgroup";
    public static final String C_UNIT = "unit";
    public static final String C_VENDOR_CODE = "vendor_code";
    public static final String C_WEIGHT = "weight";
    public static final String C_NOVELTY = "novelty";
    public static final String C_RATING_AVERAGE = "rating_average";
    public static final String C_RATINGS_COUNT = "ratings_count";
    public static final String C_MAX_COUNT = "max_count";
    public static final String C_CART_ID = "cart_id";
    public static final String C_IS_DEMO = "is_demo";

    /**
     * name is indexed, as are the other columns below marked index = true, which speeds lookups
     * and filters on them at the cost of extra work on each insert.
     */
    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, index = true)
    private String name;
    @SerializedName("ЕдИзм")
    @DatabaseField(columnName = C_UNIT, dataType = DataType.STRING)
    private String unit;
    /**
     * quantum and maxCount are FLOAT columns while prices and weight are DOUBLE, so values stored
     * in these two keep only single precision.
     */
    @SerializedName("Квант")
    @DatabaseField(columnName = C_QUANTUM, dataType = DataType.FLOAT)
    private float quantum;
    @SerializedName("Цена")
    @DatabaseField(columnName = C_PRICE, dataType = DataType.DOUBLE)
    private double price;
    @SerializedName("ценаСоСкидкой")
    @DatabaseField(columnName = C_PRICE_WITH_SALE, dataType = DataType.DOUBLE)
    private double priceWithSale;
    @SerializedName("Скидка")
    @DatabaseField(columnName = C_SALE, dataType = DataType.DOUBLE)
    private double sale;
    /**
     * manufacturerRef, brandRef and countryRef are int references while subgroupRef and shopRef
     * are strings; when the JSON omits one of the int keys the field stays 0, and 0 is what gets
     * stored.
     */
    @SerializedName("Производитель")
    @DatabaseField(columnName = C_MANUFACTURER, dataType = DataType.INTEGER, index = true)
    private int manufacturerRef;
    @SerializedName("ВМесте")
    @DatabaseField(columnName = C_COUNT_IN_PLACE, dataType = DataType.DOUBLE)
    private double countInPlace;
    @SerializedName("Подгруппа")
    @DatabaseField(columnName = C_SUBGROUP, dataType = DataType.STRING, index = true)
    private String subgroupRef;
    @SerializedName("Бренд")
    @DatabaseField(columnName = C_BRAND, dataType = DataType.INTEGER, index = true)
    private int brandRef;
    @SerializedName("Страна")
    @DatabaseField(columnName = C_COUNTRY, dataType = DataType.INTEGER, index = true)
    private int countryRef;
    @SerializedName("Вес")
    @DatabaseField(columnName = C_WEIGHT, dataType = DataType.DOUBLE)
    private double weight;

    /**
     * history comes from JSON, but historyDate below has no key, so after parsing it stays 0 until
     * setHistoryDate is called.
     */
    @SerializedName("История")
    @DatabaseField(columnName = C_HISTORY, dataType = DataType.BOOLEAN)
    private boolean history;

    @DatabaseField(columnName = C_HISTORY_DATE, dataType = DataType.LONG)
    private long historyDate;
    @SerializedName("Артикул")
    @DatabaseField(columnName = C_VENDOR_CODE, dataType = DataType.STRING, index = true)
    private String vendorCode;

    /**
     * Primary key: ORMLite identifies the row by this string. With no SerializedName, Gson leaves
     * it null unless the JSON has a key named id, so it normally arrives through setId.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, id = true, index = true)
    private String id;

    /**
     * This false initializer and the 0 ones below equal the Java defaults; Gson creates the object
     * through the no-argument constructor, so a key missing from the JSON leaves these values
     * unchanged.
     */
    @SerializedName("ХитПродаж")
    @DatabaseField(columnName = C_BESTSELLER, dataType = DataType.BOOLEAN)
    private boolean bestseller = false;

    @SerializedName("Избранный")
    @DatabaseField(columnName = C_FAVORITE, dataType = DataType.BOOLEAN)
    private boolean favorite;

	@SerializedName("Новинка")
	@DatabaseField(columnName = C_NEW, dataType = DataType.BOOLEAN)
	private boolean isNew = false;

    /**
     * actionEndDate and noveltyDate are LONG columns, while expireIn is a STRING column, so
     * whatever text the JSON carries is stored as is.
     */
    @SerializedName("ДатаОкончания")
    @DatabaseField(columnName = C_ACTION_END_DATE, dataType = DataType.LONG)
    private long actionEndDate;

    @SerializedName("СрокГодности")
    @DatabaseField(columnName = C_EXPIRE_IN, dataType = DataType.STRING)
    private String expireIn;

    @SerializedName("Новизна")
    @DatabaseField(columnName = C_NOVELTY, dataType = DataType.LONG)
    private long noveltyDate = 0;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING, index = true)
    private String shopRef;

    @SerializedName("Популярность")
    @DatabaseField(columnName = C_POPULARITY, dataType = DataType.INTEGER)
	private int popularity;

    /**
     * cartId and isDemo have no JSON key and are set from code; cartId is indexed so rows can be
     * selected by cart quickly.
     */
    @DatabaseField(columnName = C_CART_ID, dataType = DataType.STRING, index = true)
    private String cartId;

    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    /**
     * maxCount is a FLOAT column, so a JSON number with more digits than single precision holds is
     * rounded when parsed.
     */
    @SerializedName("МаксКолво")
    @DatabaseField(columnName = C_MAX_COUNT, dataType = DataType.FLOAT)
	private float maxCount;

	/**
	 * The rating fields default to 0, so goods whose JSON lacks these keys are stored with a zero
	 * average and zero count rather than null.
	 */
	@SerializedName("Рейтинг")
	@DatabaseField(columnName = C_RATING_AVERAGE, dataType = DataType.FLOAT)
	private float ratingAverage = 0;

	@SerializedName("Отзывов")
	@DatabaseField(columnName = C_RATINGS_COUNT, dataType = DataType.INTEGER)
	private int ratingsCount = 0;

    /**
     * Returns a new instance whose 29 persisted fields are each set through their setter from this
     * object; strings are shared by reference, which is sound because String is immutable. The
     * copy keeps the same id, so it maps to the same primary key as the source. A field added to
     * the class needs a line here too, or copies will carry its default value instead.
     */
    public GoodsTemp copy() {
        GoodsTemp copy = new GoodsTemp();
        copy.setId(id);
        copy.setShopRef(shopRef);
        copy.setVendorCode(vendorCode);
        copy.setName(name);
        copy.setUnit(unit);
        copy.setQuantum(quantum);
        copy.setPrice(price);
        copy.setPriceWithSale(priceWithSale);
        copy.setSale(sale);
        copy.setManufacturerRef(manufacturerRef);
        copy.setCountInPlace(countInPlace);
        copy.setSubgroupRef(subgroupRef);
        copy.setBrandRef(brandRef);
        copy.setCountryRef(countryRef);
        copy.setWeight(weight);
        copy.setHistory(history);
        copy.setHistoryDate(historyDate);
        copy.setBestseller(bestseller);
        copy.setFavorite(favorite);
        copy.setIsNew(isNew);
        copy.setActionEndDate(actionEndDate);
        copy.setExpireIn(expireIn);
        copy.setNoveltyDate(noveltyDate);
        copy.setPopularity(popularity);
        copy.setMaxCount(maxCount);
		copy.setRatingAverage(ratingAverage);
		copy.setRatingsCount(ratingsCount);
        copy.setCartId(cartId);
        copy.setDemo(isDemo);
        return copy;
    }

    public long getActionEndDate() {
        return actionEndDate;
    }

    public int getBrandRef() {
        return brandRef;
    }

    public String getCartId() {
        return cartId;
    }

    public double getCountInPlace() {
        return countInPlace;
    }

    public int getCountryRef() {
        return countryRef;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public long getHistoryDate() {
        return historyDate;
    }

    public String getId() {
        return id;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public int getManufacturerRef() {
        return manufacturerRef;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public String getName() {
        return name;
    }

    public long getNoveltyDate() {
        return noveltyDate;
    }

    public int getPopularity() {
        return popularity;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceWithSale() {
        return priceWithSale;
    }

    public float getQuantum() {
        return quantum;
    }

	public float getRatingAverage() {
		return ratingAverage;
	}

	public int getRatingsCount() {
		return ratingsCount;
	}

	public double getSale() {
        return sale;
    }

    public String getShopRef() {
        return shopRef;
    }

    public String getSubgroupRef() {
        return subgroupRef;
    }

    public String getUnit() {
        return unit;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isBestseller() {
        return bestseller;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHistory() {
        return history;
    }

    public void setActionEndDate(long actionEndDate) {
        this.actionEndDate = actionEndDate;
    }

    public void setBestseller(boolean bestseller) {
        this.bestseller = bestseller;
    }

    public void setBrandRef(int brandRef) {
        this.brandRef = brandRef;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCountInPlace(double countInPlace) {
        this.countInPlace = countInPlace;
    }

    public void setCountryRef(int countryRef) {
        this.countryRef = countryRef;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setHistoryDate(long historyDate) {
        this.historyDate = historyDate;
    }

    /**
     * ORMLite update and delete match rows by this id, so changing it on an object that was
     * already stored points those calls at a different row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setManufacturerRef(int manufacturerRef) {
        this.manufacturerRef = manufacturerRef;
    }

    /**
     * The float argument is stored as given; callers passing a double must narrow it first, losing
     * precision beyond single.
     */
    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoveltyDate(long noveltyDate) {
        this.noveltyDate = noveltyDate;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceWithSale(double priceWithSale) {
        this.priceWithSale = priceWithSale;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    /**
     * Pairs with setRatingsCount; both are set separately, so nothing here keeps the average
     * consistent with the count.
     */
    public void setRatingAverage(float ratingAverage) {
	    this.ratingAverage = ratingAverage;
	}

	public void setRatingsCount(int ratingsCount) {
	    this.ratingsCount = ratingsCount;
	}

	public void setSale(double sale) {
        this.sale = sale;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setSubgroupRef(String subgroupRef) {
        this.subgroupRef = subgroupRef;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

}
