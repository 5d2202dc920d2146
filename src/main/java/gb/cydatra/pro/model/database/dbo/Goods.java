/*
 * Holds one catalog item in two forms: a row of the goods table, read and written through
 * GoodsDAO, and a Gson object whose JSON keys are the SerializedName values. Only fields with a
 * DatabaseField annotation are stored as columns. The action list, cart line, query rank,
 * promotion data and two display flags are not filled by ORMLite when a row is read, so callers
 * set them afterwards. getColumns joins the same column names into one string. setupToCart copies
 * the current prices, sale and weight into an attached CartGoods.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.GoodsDAO;
import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;

import java.util.Arrays;
import java.util.List;

/**
 * The annotations use TABLE_NAME and the C_ constants, so renaming a column means changing its
 * constant, and that change also reaches getColumns.
 */
@DatabaseTable(tableName = Goods.TABLE_NAME, daoClass = GoodsDAO.class)
public class Goods {
    public static final String TABLE_NAME = "goods";

    public static final String C_ID = "_id";

    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_VENDOR_CODE = "vendor_code";
    public static final String C_NAME = "name";
    public static final String C_UNIT = "unit";
    public static final String C_QUANTUM = "quantum";
    public static final String C_PRICE = "price";
    public static final String C_PRICE_WITH_SALE = "price_with_sale";
    public static final String C_MANUFACTURER = "manufacturer";
    public static final String C_COUNT_IN_PLACE = "count_in_place";
    public static final String C_SUBGROUP = "subgroup";
    public static final String C_BRAND = "brand";
    public static final String C_COUNTRY = "country";
    public static final String C_WEIGHT = "weight";
    public static final String C_HISTORY = "history";
    public static final String C_HISTORY_DATE = "history_date";
    public static final String C_BESTSELLER = "bestseller";
    public static final String C_FAVORITE = "favorite";
    public static final String C_NEW = "new";
    public static final String C_ACTION_END_DATE = "action_end_date";
    public static final String C_EXPIRE_IN = "expire_in";
    public static final String C_SALE = "sale";
    public static final String C_NOVELTY = "novelty";
    public static final String C_POPULARITY = "popularity";
    public static final String C_CART_ID = "cart_id";
    public static final String C_MAX_COUNT = "max_count";
    public static final String C_RATING_AVERAGE = "rating_average";
    public static final String C_RATINGS_COUNT = "ratings_count";
    public static final String C_IS_DEMO = "is_demo";



    /**
     * This is the primary key (id = true). ORMLite does not generate it, so setId must be called
     * before a create. It has no SerializedName, so Gson maps it by its field name under the
     * default naming policy.
     */
    @DatabaseField(columnName = C_ID, id = true, index = true, dataType = DataType.STRING)
    private String id;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, index = true, dataType = DataType.STRING)
    private String shopRef;

    @SerializedName("Артикул")
    @DatabaseField(columnName = C_VENDOR_CODE, index = true, dataType = DataType.STRING)
    private String vendorCode;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;

    @SerializedName("ЕдИзм")
    @DatabaseField(columnName = C_UNIT, dataType = DataType.STRING)
    private String unit;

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
     * Manufacturer, brand and country are kept as int references and indexed for lookups. When a
     * row or JSON object lacks them they read 0.
     */
    @SerializedName("Производитель")
    @DatabaseField(columnName = C_MANUFACTURER, index = true, dataType = DataType.INTEGER)
    private int manufacturerRef;

    /**
     * The column type is DOUBLE and setCountInPlace takes a double, but getCountInPlace narrows
     * the value to float.
     */
    @SerializedName("ВМесте")
    @DatabaseField(columnName = C_COUNT_IN_PLACE, dataType = DataType.DOUBLE)
    private double countInPlace;

    @SerializedName("Подгруппа")
    @DatabaseField(columnName = C_SUBGROUP, index = true, dataType = DataType.STRING)
    private String subgroupRef;

    @SerializedName("Бренд")
    @DatabaseField(columnName = C_BRAND, index = true, dataType = DataType.INTEGER)
    private int brandRef;

    @SerializedName("Страна")
    @DatabaseField(columnName = C_COUNTRY, index = true, dataType = DataType.INTEGER)
    private int countryRef;

    @SerializedName("Вес")
    @DatabaseField(columnName = C_WEIGHT, dataType = DataType.DOUBLE)
    private double weight;

    @SerializedName("СрокГодности")
    @DatabaseField(columnName = C_EXPIRE_IN, dataType = DataType.STRING)
    private String expireIn;

    @SerializedName("История")
    @DatabaseField(columnName = C_HISTORY, dataType = DataType.BOOLEAN)
    private boolean history;

    /**
     * This column has no SerializedName, so it is not filled from the server's JSON keys and has
     * to be set with setHistoryDate.
     */
    @DatabaseField(columnName = C_HISTORY_DATE, dataType = DataType.LONG)
    private long historyDate;

    @SerializedName("ХитПродаж")
    @DatabaseField(columnName = C_BESTSELLER, dataType = DataType.BOOLEAN)
    private boolean bestseller;

    @SerializedName("Избранный")
    @DatabaseField(columnName = C_FAVORITE, dataType = DataType.BOOLEAN)
    private boolean favorite;

    @SerializedName("Новинка")
    @DatabaseField(columnName = C_NEW, dataType = DataType.BOOLEAN)
    private boolean isNew;

    @SerializedName("ДатаОкончания")
    @DatabaseField(columnName = C_ACTION_END_DATE, dataType = DataType.LONG)
    private long actionEndDate;

    /**
     * These three fields have no DatabaseField annotation, so ORMLite neither stores nor loads
     * them. After a DAO read they are null, 0 and null until set.
     */
    private List<Action> actionList;
    private int queryRank;
    private CartGoods cartGoods;

    @SerializedName("Новизна")
    @DatabaseField(columnName = C_NOVELTY, dataType = DataType.LONG)
    private long noveltyDate;

    @SerializedName("Популярность")
    @DatabaseField(columnName = C_POPULARITY, dataType = DataType.INTEGER)
    private int popularity;

    @SerializedName("МаксКолво")
    @DatabaseField(columnName = C_MAX_COUNT, dataType = DataType.FLOAT)
    private float maxCount;

    @SerializedName("Рейтинг")
    @DatabaseField(columnName = C_RATING_AVERAGE, dataType = DataType.FLOAT)
    private float ratingAverage;

    @SerializedName("Отзывов")
    @DatabaseField(columnName = C_RATINGS_COUNT, dataType = DataType.INTEGER)
    private int ratingsCount;

    /**
     * This is stored locally with no SerializedName. It is passed to the image URL helper in
     * getImageUrl.
     */
    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    /**
     * Because the field is transient, Gson skips it by default in both directions. With no
     * DatabaseField it is not persisted either, so it exists only on the live object.
     */
    private transient RecommendedGood recommendedGood;
    /**
     * The promotion data and the two display flags below are in-memory state only.
     * checkCountInPlace starts as false on every new instance, including each one a DAO read
     * builds.
     */
    private String promotionDesc;
    private int promotionRating;
    private boolean checkCountInPlace = false;
    private boolean isShowDiscountInRub;

    /**
     * This is indexed and stored but has no SerializedName, so it is set locally through setCartId
     * rather than from JSON.
     */
    @DatabaseField(columnName = C_CART_ID, index = true, dataType = DataType.STRING)
    private String cartId;

    /**
     * Joins all 29 persisted column names with commas. The result begins
     * "_id,shop_reference,vendor_code,name,..." and ends
     * "...,is_demo,rating_average,ratings_count". The order does not follow the field order,
     * because country comes after history_date. A new DatabaseField column must be added here by
     * hand.
     */
    public static String getColumns() {
        List<String> columns = Arrays.asList(C_ID, C_SHOP_REFERENCE, C_VENDOR_CODE, C_NAME, C_UNIT, C_QUANTUM, C_PRICE, C_PRICE_WITH_SALE, C_MANUFACTURER, C_COUNT_IN_PLACE, C_SUBGROUP, C_BRAND, C_WEIGHT, C_HISTORY, C_HISTORY_DATE, C_COUNTRY, C_SALE, C_BESTSELLER, C_FAVORITE, C_NEW, C_ACTION_END_DATE, C_EXPIRE_IN, C_NOVELTY, C_POPULARITY, C_CART_ID, C_MAX_COUNT, C_IS_DEMO, C_RATING_AVERAGE, C_RATINGS_COUNT);
        return TextUtils.join(",", columns);
    }

    /**
     * Sets the in-memory flag that isCheckCountInPlace returns. The flag is never persisted, so it
     * resets to false on reload.
     */
    public void checkCountInPlace(boolean check){
        checkCountInPlace = check;
    }

    public long getActionEndDate() {
        return actionEndDate;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public int getBrandRef() {
        return brandRef;
    }

    public CartGoods getCartGoods() {
        return cartGoods;
    }

    public String getCartId() {
        return cartId;
    }

    /**
     * This narrows the stored double to float, so a value such as 0.1 comes back as the nearest
     * float, not the exact double.
     */
    public float getCountInPlace() {
        return (float) countInPlace;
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

    /**
     * TextUtils.isEmpty treats null and "" alike, so an item without a vendor code gets "" instead
     * of a URL. Otherwise the URL is built from the vendor code, shop and demo flag, with the last
     * argument always false here, whereas Group passes its tile flag.
     */
    public String getImageUrl() {
        if(!TextUtils.isEmpty(vendorCode)){
            return ImageUrlHelper.getGoodsCatalogImageUrl(vendorCode, shopRef, isDemo, false);
        }
        else{
            return "";
        }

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

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public int getPromotionRating() {
        return promotionRating;
    }

    public float getQuantum() {
        return quantum;
    }

    public int getQueryRank() {
        return queryRank;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingsCount() {
        return ratingsCount;
    }

    public RecommendedGood getRecommendedGood() {
        return recommendedGood;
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

    public boolean isCheckCountInPlace(){
        return checkCountInPlace;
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

    public boolean isShowDiscountInRub() {
        return isShowDiscountInRub;
    }



    public void setActionEndDate(long actionEndDate) {
        this.actionEndDate = actionEndDate;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setBestseller(boolean bestseller) {
        this.bestseller = bestseller;
    }

    public void setBrandRef(int brandRef) {
        this.brandRef = brandRef;
    }

    public void setCartGoods(CartGoods cartGoods) {
        this.cartGoods = cartGoods;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setManufacturerRef(int manufacturerRef) {
        this.manufacturerRef = manufacturerRef;
    }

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

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setPromotionRating(int promotionRating) {
        this.promotionRating = promotionRating;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    public void setQueryRank(int queryRank) {
        this.queryRank = queryRank;
    }

    public void setRatingAverage(float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingsCount(int ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    public void setRecommendedGood(RecommendedGood recommendedGood) {
        this.recommendedGood = recommendedGood;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setShowDiscountInRub(boolean showDiscountInRub) {
        isShowDiscountInRub = showDiscountInRub;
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

    /**
     * Precondition: setCartGoods must have been called first, because cartGoods is used without a
     * null check and a null value throws NullPointerException. The count comes from the caller,
     * and price, priceWithSale, sale and weight are copied from this item's current values, so
     * calling the price setters later does not update the cart line.
     */
    public void setupToCart(float count){
        cartGoods.setCount(count);
        cartGoods.setPrice(getPrice());
        cartGoods.setPriceWithSale(getPriceWithSale());
        cartGoods.setSale(getSale());
        cartGoods.setWeight(getWeight());
    }

    @Override
    public String toString() {
        // Builds a debug string of most fields, leaving out cartId, isDemo, the promotion fields
        // and the two display flags. Nested objects go through their own toString, and null
        // references print as "null".
        return "Goods{" +
                "id='" + id + '\'' +
                ", shopRef='" + shopRef + '\'' +
                ", vendorCode='" + vendorCode + '\'' +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", quantum=" + quantum +
                ", price=" + price +
                ", priceWithSale=" + priceWithSale +
                ", sale=" + sale +
                ", manufacturerRef=" + manufacturerRef +
                ", countInPlace=" + countInPlace +
                ", subgroupRef='" + subgroupRef + '\'' +
                ", brandRef=" + brandRef +
                ", countryRef=" + countryRef +
                ", weight=" + weight +
                ", expireIn='" + expireIn + '\'' +
                ", history=" + history +
                ", historyDate=" + historyDate +
                ", bestseller=" + bestseller +
                ", favorite=" + favorite +
                ", isNew=" + isNew +
                ", actionEndDate=" + actionEndDate +
                ", queryRank=" + queryRank +
                ", cartGoods=" + cartGoods +
                ", actionList=" + actionList +
                ", recommendedGood=" + recommendedGood +
                ", novelty=" + noveltyDate +
                ", popularity=" + popularity +
                ", max_count=" + maxCount +
                ", rating_average=" + ratingAverage +
                ", ratings_count=" + ratingsCount +
                '}';
    }
}
