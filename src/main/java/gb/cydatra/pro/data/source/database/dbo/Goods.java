/*
 * Describes one catalog item that Gson parses from JSON through the @SerializedName keys and that
 * ORMLite stores as a row of the goods table, building its columns from the @DatabaseField
 * annotations and handing data access to GoodsDAO. The C_ constants name each column once, and
 * both the annotations and getColumns read them, so a column name is written in one place. Besides
 * the stored fields, the class holds in-memory state such as the cart count, tag entity, promotion
 * data, query rank and action list, none of which has a column. copy builds a new instance field
 * by field. getTags turns the stored comma-separated tags text into integers.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.GoodsDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = Goods.TABLE_NAME, daoClass = GoodsDAO.class )
public class Goods {

    public static final String TABLE_NAME = "goods";
    private final String kgUnit = "кг";
    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_ARTICLE = "vendor_code";
    public static final String C_NAME = "name";
    public static final String C_IMAGE_URL = "image_url";
    public static final String C_UNIT = "unit";
    public static final String C_QUANTUM = "quantum";
    public static final String C_PRICE = "price";
    public static final String C_BONUS_PRICE = "bonus_price";
    public static final String C_PRICE_WITH_SALE = "price_with_sale";
    public static final String C_MANUFACTURER = "manufacturer";
    public static final String C_COUNT_IN_PLACE = "count_in_place";
    public static final String C_SUBGROUP = "subgroup";
    public static final String C_BRAND = "brand";
    public static final String C_WEIGHT = "weight";
    public static final String C_HISTORY = "history";
    public static final String C_HISTORY_DATE = "history_date";
    public static final String C_COUNTRY = "country";
    public static final String C_SALE = "sale";
    public static final String C_BESTSELLER = "bestseller";
    public static final String C_FAVORITE = "favorite";
    public static final String C_NEW = "new";
    public static final String C_ACTION_END_DATE = "action_end_date";
    public static final String C_EXPIRE_IN = "expire_in";
    public static final String C_NOVELTY = "novelty";
    public static final String C_POPULARITY = "popularity";
    public static final String C_CART_ID = "cart_id";
    public static final String C_MAX_COUNT = "max_count";
    public static final String C_RATING_AVERAGE = "rating_average";
    public static final String C_RATINGS_COUNT = "ratings_count";
    public static final String C_FROZEN = "frozen";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_TAGS = "tags";

    /**
     * Joins every C_ constant into one comma-separated column list that begins
     * "_id,shop_reference,vendor_code,name". The order differs from the declaration order, with
     * is_demo placed before rating_average. A new column constant has to be added to this list by
     * hand before it appears in the result.
     */
    public static String getColumns(){
        List<String> array = Arrays.asList(
                C_ID, C_SHOP_REFERENCE, C_ARTICLE, C_NAME,
                C_IMAGE_URL, C_UNIT, C_QUANTUM, C_PRICE, C_BONUS_PRICE, C_PRICE_WITH_SALE, C_MANUFACTURER,
                C_COUNT_IN_PLACE, C_SUBGROUP, C_BRAND, C_WEIGHT, C_HISTORY, C_HISTORY_DATE, C_COUNTRY, C_SALE, C_BESTSELLER,
                C_FAVORITE, C_NEW, C_ACTION_END_DATE, C_EXPIRE_IN, C_NOVELTY, C_POPULARITY, C_CART_ID, C_MAX_COUNT, C_IS_DEMO,
                C_RATING_AVERAGE, C_RATINGS_COUNT, C_FROZEN, C_TAGS
        );
        // TextUtils.join puts a bare comma between items with no spaces, so the 33 names give a
        // string with 32 commas.
        return TextUtils.join(",", array);
    }

    /**
     * Each field in this block pairs a JSON key with a column: Gson fills the field from the key,
     * and ORMLite stores it under the named C_ column with the stated DataType.
     */
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_WEIGHT)
    @SerializedName("Вес")
    private double weight;
    @SerializedName(value = "ДатаОкончания")
    @DatabaseField(dataType = DataType.LONG, columnName = C_ACTION_END_DATE)
    private long actionEndDate;
    @SerializedName(value = "ЕдИзм")
    @DatabaseField(dataType = DataType.STRING, columnName = C_UNIT)
    private String unit;
    @SerializedName(value = "Артикул")
    @DatabaseField(dataType = DataType.STRING, index = true, columnName = C_ARTICLE)
    private String article;
    @SerializedName(value = "Магазин")
    @DatabaseField(dataType = DataType.STRING, columnName = C_SHOP_REFERENCE, index = true)
    private String shopRef;
    @SerializedName(value = "Производитель")
    @DatabaseField(dataType = DataType.INTEGER, index = true, columnName = C_MANUFACTURER)
    private int manufacturerRef;
    @DatabaseField(dataType = DataType.INTEGER, index = true, columnName = C_BRAND)
    @SerializedName(value = "Бренд")
    private int brandRef;
    /**
     * Held as a double, but getCountInPlace returns it narrowed to float.
     */
    @SerializedName(value = "ВМесте")
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_COUNT_IN_PLACE)
    private double countInPlace;
    @SerializedName(value = "Страна")
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_COUNTRY, index = true)
    private int countryRef;
    @SerializedName(value = "Подгруппа")
    @DatabaseField(dataType = DataType.STRING, columnName = C_SUBGROUP, index = true)
    private String subgroupRef;
    @SerializedName(value = "Наименование")
    @DatabaseField(dataType = DataType.STRING, columnName = C_NAME, index = true)
    private String name;
    @DatabaseField(columnName = C_NEW, dataType = DataType.BOOLEAN)
    @SerializedName(value = "Новинка")
    private boolean isNew;
    @SerializedName(value = "Новизна")
    @DatabaseField(columnName = C_NOVELTY, dataType = DataType.LONG)
    private long noveltyDate;

    /**
     * price, priceWithSale and sale are three separate stored values; nothing in this class
     * derives one from the others, so each keeps whatever was parsed or set.
     */
    @SerializedName(value = "Цена")
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_PRICE)
    private double price;
    @SerializedName(value = "URL")
    @DatabaseField(dataType = DataType.STRING, columnName = C_IMAGE_URL)
    private String imageUrl;
    @SerializedName(value = "ценаСоСкидкой")
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_PRICE_WITH_SALE)
    private double priceWithSale;
    @SerializedName(value = "Скидка")
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_SALE)
    private double sale;
    @SerializedName(value = "Квант")
    @DatabaseField(dataType = DataType.FLOAT, columnName = C_QUANTUM)
    private float quantum;
    @SerializedName(value = "МаксКолво")
    @DatabaseField(dataType = DataType.FLOAT, columnName = C_MAX_COUNT)
    private float maxCount;
    @SerializedName(value = "Популярность")
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_POPULARITY)
    private int popularity;

    @SerializedName(value = "История")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_HISTORY)
    private boolean history;
    @SerializedName(value = "ХитПродаж")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_BESTSELLER)
    private boolean bestseller;
    @SerializedName(value = "Избранный")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_FAVORITE)
    private boolean favorite;
    @SerializedName(value = "СрокГодности")
    @DatabaseField(dataType = DataType.STRING, columnName = C_EXPIRE_IN)
    private String expireIn;
    @SerializedName(value = "Рейтинг")
    @DatabaseField(dataType = DataType.FLOAT, columnName = C_RATING_AVERAGE)
    private float ratingAverage;
    @SerializedName(value = "Отзывов")
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_RATINGS_COUNT)
    private int ratingsCount;
    @SerializedName(value = "Заморозка")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_FROZEN)
    private boolean frozen;

    @SerializedName(value = "СуммаВБаллах")
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_BONUS_PRICE)
    private int bonusPrice;

    @DatabaseField(dataType = DataType.STRING, columnName = C_CART_ID, index = true)
    private String cartId;


    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_DEMO)
    private boolean isDemo;

    @DatabaseField(dataType = DataType.LONG, columnName = C_HISTORY_DATE)
    private long historyDate;

    /**
     * String primary key of the table; ORMLite finds the row by it on update and delete, so two
     * items with the same id map to a single row.
     */
    @DatabaseField(dataType = DataType.STRING, id = true, columnName = C_ID, index = true)
    private String id;

    private transient RecommendedGood recommendedGood;


    /**
     * Count of this item in the cart, boxed so that it can hold null; it starts at zero and has no
     * column, so an item read back from the database starts at zero again.
     */
    private Float countInCart = 0F;

    public Float getCountInCart() {
        return countInCart;
    }

    /**
     * Set only through checkCountInPlace(boolean); copy carries it to the new instance, and it has
     * no column.
     */
    private boolean checkCountInPlace = false;

    /**
     * Raw tags text exactly as stored in the column; setTags writes the text unchanged, while
     * getTags parses it into integers on every call.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_TAGS)
    private String tags;
    /**
     * Not annotated, so not stored; copy leaves it null in the new instance.
     */
    private TagEntity tagEntity;

    /**
     * These fields down to actionList have no column, so an item loaded from the database has them
     * at their defaults of false, zero and null until something sets them.
     */
    private boolean isShowDiscountInRub;
    private int promotionRating;
    private String promotionDesc;
    private int queryRank;
    private List<Action> actionList;

    /**
     * Only stores the flag; its name matches the field, but it reads nothing back.
     */
    public void checkCountInPlace(boolean checkCountInPlace) {
        this.checkCountInPlace = checkCountInPlace;
    }

    /**
     * Makes a shallow copy. Every stored field and most in-memory fields are assigned one by one,
     * but recommendedGood and tagEntity are not, so both are null in the result. A field added to
     * the class must also be added here, or its value is lost when the item is copied.
     */
    public Goods copy() {
        Goods goods = new Goods();
        goods.id = this.id;
        goods.shopRef = this.shopRef;
        goods.article = this.article;
        goods.name = this.name;
        goods.imageUrl = this.imageUrl;
        goods.unit = this.unit;
        goods.quantum = this.quantum;
        goods.price = this.price;
        goods.priceWithSale = this.priceWithSale;
        goods.sale = this.sale;
        goods.manufacturerRef = this.manufacturerRef;
        goods.countInPlace = this.countInPlace;
        goods.subgroupRef = this.subgroupRef;
        goods.brandRef = this.brandRef;
        goods.countryRef = this.countryRef;
        goods.weight = this.weight;
        goods.history = this.history;
        goods.historyDate = this.historyDate;
        goods.bestseller = this.bestseller;
        goods.favorite = this.favorite;
        goods.isNew = this.isNew;
        goods.actionEndDate = this.actionEndDate;
        goods.expireIn = this.expireIn;
        goods.noveltyDate = this.noveltyDate;
        goods.popularity = this.popularity;
        goods.maxCount = this.maxCount;
        goods.ratingAverage = this.ratingAverage;
        goods.ratingsCount = this.ratingsCount;
        goods.frozen = this.frozen;
        goods.bonusPrice = this.bonusPrice;
        goods.cartId = this.cartId;
        goods.isDemo = this.isDemo;
        goods.tags = this.tags;
        goods.countInCart = this.countInCart;
        goods.checkCountInPlace = this.checkCountInPlace;
        goods.isShowDiscountInRub = this.isShowDiscountInRub;
        goods.promotionRating = this.promotionRating;
        goods.promotionDesc = this.promotionDesc;
        goods.queryRank = this.queryRank;
        // The list itself is shared, not duplicated, so adding or removing an Action through
        // either object is seen by both.
        goods.actionList = this.actionList;
        return goods;
    }

    /**
     * Accepts null, which getCountInCart then returns as is; a caller that unboxes the result
     * needs a non-null value here.
     */
    public void setCountInCart(Float countInCart) {
        this.countInCart = countInCart;
    }

    /**
     * Returns whether unit exactly equals kgUnit, case-sensitively. The call is made on unit, so
     * unit must be set first; a null unit throws NullPointerException.
     */
    public Boolean isUnitKg() {
        return this.unit.equals(kgUnit);
    }

    public String getShopRef() {
        return shopRef;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }


    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Parses the tags text into integers and keeps only the entries that parse. For example
     * "3,5,x" yields [3, 5], and " 7" with a leading space is dropped because parseInt does not
     * trim.
     */
    public List<Integer> getTags() {
        // No tags text gives an immutable empty list, whereas the parsing path below returns a new
        // mutable ArrayList, so callers cannot count on being able to modify the result.
        if (tags == null) {
            return Collections.emptyList();
        }
        // split drops trailing empty strings, so "3,5," gives two entries. An empty string gives
        // one empty entry that fails to parse, which leaves an empty list; ",3" gives an empty
        // entry and then "3", so the result is [3].
        String[] split = tags.split(",");
        List<Integer> list = new ArrayList<>();

        for (String string : split) {
            try {
                // Numbers outside the int range also throw NumberFormatException and are skipped
                // like any other bad entry, so the result can be shorter than the number of commas
                // plus one.
                Integer number = Integer.parseInt(string);
                list.add(number);
            } catch (NumberFormatException e) {
                // non-numeric entries are skipped
            }
        }
        return list;
    }

    public TagEntity getTagEntity() {
        return tagEntity;
    }

    public void setTagEntity(TagEntity tagEntity) {
        this.tagEntity = tagEntity;
    }

    public String getSubgroupRef() {
        return subgroupRef;
    }

    public void setSubgroupRef(String subgroupRef) {
        this.subgroupRef = subgroupRef;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }


    public boolean isDemo() {
        return isDemo;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getQuantum() {
        return quantum;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String link) {
        this.imageUrl = link;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceWithSale() {
        return priceWithSale;
    }

    public void setPriceWithSale(double priceWithSale) {
        this.priceWithSale = priceWithSale;
    }

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

    public int getManufacturerRef() {
        return manufacturerRef;
    }

    public void setManufacturerRef(int manufacturerRef) {
        this.manufacturerRef = manufacturerRef;
    }

    /**
     * Narrows the stored double to float, so fractional values with many digits lose precision
     * here even though the setter takes a double.
     */
    public float getCountInPlace() {
        return (float) countInPlace;
    }

    public void setCountInPlace(double countInPlace) {
        this.countInPlace = countInPlace;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public boolean isBestseller() {
        return bestseller;
    }

    public void setBestseller(boolean bestseller) {
        this.bestseller = bestseller;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getActionEndDate() {
        return actionEndDate;
    }

    public void setActionEndDate(long actionEndDate) {
        this.actionEndDate = actionEndDate;
    }

    public int getBrandRef() {
        return brandRef;
    }

    public void setBrandRef(int brandRef) {
        this.brandRef = brandRef;
    }

    public int getCountryRef() {
        return countryRef;
    }

    public void setCountryRef(int countryRef) {
        this.countryRef = countryRef;
    }

    public long getNoveltyDate() {
        return noveltyDate;
    }

    public void setNoveltyDate(long noveltyDate) {
        this.noveltyDate = noveltyDate;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public void setRatingAverage(float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public int getRatingsCount() {
        return ratingsCount;
    }

    public void setRatingsCount(int ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public int getBonusPrice() {
        return bonusPrice;
    }

    public void setBonusPrice(int bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    /**
     * Named getIsNew rather than isNew, unlike the other boolean getters here.
     */
    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public long getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(long historyDate) {
        this.historyDate = historyDate;
    }

    public int getQueryRank() {
        return queryRank;
    }

    public void setQueryRank(int queryRank) {
        this.queryRank = queryRank;
    }

    /**
     * Only read and written in memory: because the field is transient and has no column, its value
     * is lost on a database round trip, on a JSON round trip and in copy.
     */
    public RecommendedGood getRecommendedGood() {
        return recommendedGood;
    }

    public void setRecommendedGood(RecommendedGood recommendedGood) {
        this.recommendedGood = recommendedGood;
    }

    public boolean isShowDiscountInRub() {
        return isShowDiscountInRub;
    }

    public void setShowDiscountInRub(boolean showDiscountInRub) {
        isShowDiscountInRub = showDiscountInRub;
    }

    public int getPromotionRating() {
        return promotionRating;
    }

    public void setPromotionRating(int promotionRating) {
        this.promotionRating = promotionRating;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    /**
     * Returns the same list object the item holds, so changes made by the caller show up in this
     * item and in any copy that shares the list.
     */
    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        // Lists most fields, including recommendedGood and actionList through their own toString,
        // but leaves out cartId, isDemo, countInCart, checkCountInPlace, tagEntity,
        // isShowDiscountInRub, promotionRating and promotionDesc.
        return "Goods{" +
                "id='" + id + '\'' +
                ", shopRef='" + shopRef + '\'' +
                ", article='" + article + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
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
                ", actionList=" + actionList +
                ", recommendedGood=" + recommendedGood +
                ", novelty=" + noveltyDate +
                ", popularity=" + popularity +
                ", max_count=" + maxCount +
                ", rating_average=" + ratingAverage +
                ", ratings_count=" + ratingsCount +
                ", frozen=" + frozen +
                ", bonusPrice=" + bonusPrice +
                ", tags=" + tags +
                '}';
    }
}
