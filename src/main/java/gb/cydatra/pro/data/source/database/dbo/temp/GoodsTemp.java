/*
 * Holds one product record that Gson fills from JSON through the Cyrillic keys in @SerializedName
 * and that ORMLite stores as a row of goods_temp, with access going through GoodsTempDAO. Each
 * column name sits in a C_ constant that the @DatabaseField annotations reference, so changing a
 * constant's value renames the column. The fields cover catalogue data taken from the JSON,
 * per-user flags such as favorite, history and frozen, and service fields that have no JSON key
 * and are filled only through setters. copy() builds a detached duplicate field by field.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.GoodsTempDAO;

/**
 * The class keeps Java's implicit no-argument constructor. ORMLite uses it to build the rows it
 * reads, and Gson calls it before it fills fields. As a result, initializers such as bestseller =
 * false or noveltyDate = 0 remain in place whenever a JSON object lacks that key.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = GoodsTemp.TABLE_NAME, daoClass = GoodsTempDAO.class)
public class GoodsTemp {
    public static final String TABLE_NAME = "goods_temp";
    /**
     * Primary-key column name, shared by the annotation on id.
     */
    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    /**
     * The column is vendor_code even though the constant and field say article, so raw SQL must
     * use this constant's value rather than the field name.
     */
    public static final String C_ARTICLE = "vendor_code";
    public static final String C_NAME = "name";
    public static final String C_UNIT = "unit";
    public static final String C_PRICE = "price";
    public static final String C_MANUFACTURER = "manufacturer";
    public static final String C_COUNT_IN_PLACE = "count_in_place";
    public static final String C_SUBGROUP = "subgroup";
    public static final String C_BRAND = "brand";
    public static final String C_COUNTRY = "country";
    public static final String C_WEIGHT = "weight";
    public static final String C_BESTSELLER = "bestseller";
    public static final String C_FAVORITE = "favorite";
    public static final String C_HISTORY = "history";
    /**
     * history_date is persisted but has no JSON counterpart.
     */
    public static final String C_HISTORY_DATE = "history_date";
    public static final String C_IMAGE_URL = "image_url";
    /**
     * The column literally named new stores the isNew flag.
     */
    public static final String C_NEW = "new";
    public static final String C_ACTION_END_DATE = "action_end_date";
    public static final String C_EXPIRE_IN = "expire_in";
    public static final String C_NOVELTY = "novelty";
    public static final String C_POPULARITY = "popularity";
    public static final String C_QUANTUM = "quantum";
    public static final String C_MAX_COUNT = "max_count";
    public static final String C_RATING_AVERAGE = "rating_average";
    public static final String C_PRICE_WITH_SALE = "price_with_sale";
    public static final String C_SALE = "sale";
    public static final String C_RATINGS_COUNT = "ratings_count";
    public static final String C_FROZEN = "frozen";
    public static final String C_CART_ID = "cart_id";
    public static final String C_IS_DEMO = "is_demo";
    public static final String C_BONUS_PRICE = "bonus_price";
    public static final String C_TAGS = "tags";
    //id
    @SuppressWarnings("unused")
    @DatabaseField(columnName = C_ID, index = true, id = true, dataType = DataType.STRING)
    private String id;
    //goods parameters
    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, index = true, dataType = DataType.STRING)
    private String shopRef;
    /**
     * Article, name and shop are all indexed text columns, so lookups that filter on them use an
     * index rather than a full scan.
     */
    @SerializedName("Артикул")
    @DatabaseField(columnName = C_ARTICLE, index = true, dataType = DataType.STRING)
    private String article;
    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, index = true, dataType = DataType.STRING)
    private String name;
    /**
     * Stored as plain text; nothing here checks or rewrites the URL.
     */
    @SerializedName("URL")
    @DatabaseField(columnName = C_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;
    @SerializedName("ЕдИзм")
    @DatabaseField(columnName = C_UNIT, dataType = DataType.STRING)
    private String unit;
    /**
     * Quantum and maxCount are floats with about seven significant digits, while prices and weight
     * use double.
     */
    @SerializedName("Квант")
    @DatabaseField(columnName = C_QUANTUM, dataType = DataType.FLOAT)
    private float quantum;
    @SerializedName("Цена")
    @DatabaseField(columnName = C_PRICE, dataType = DataType.DOUBLE)
    private double price;
    /**
     * priceWithSale and sale are stored as received and are not derived from price. With price 100
     * and sale 10, this class does not compute 90; it keeps whatever the JSON or a setter gave.
     */
    @SerializedName("ценаСоСкидкой")
    @DatabaseField(columnName = C_PRICE_WITH_SALE, dataType = DataType.DOUBLE)
    private double priceWithSale;
    @SerializedName("Скидка")
    @DatabaseField(columnName = C_SALE, dataType = DataType.DOUBLE)
    private double sale;
    /**
     * Stored as an indexed integer, the same type as the code column of ManufacturerTemp.
     */
    @SerializedName("Производитель")
    @DatabaseField(columnName = C_MANUFACTURER, index = true, dataType = DataType.INTEGER)
    private int manufacturerRef;
    @SerializedName("ВМесте")
    @DatabaseField(columnName = C_COUNT_IN_PLACE, dataType = DataType.DOUBLE)
    private double countInPlace;
    /**
     * Brand and country are indexed integers, unlike subgroupRef below, which is indexed text.
     */
    @SerializedName("Бренд")
    @DatabaseField(columnName = C_BRAND, index = true, dataType = DataType.INTEGER)
    private int brandRef;
    @SerializedName("Вес")
    @DatabaseField(columnName = C_WEIGHT, dataType = DataType.DOUBLE)
    private double weight;
    @SerializedName("Страна")
    @DatabaseField(columnName = C_COUNTRY, index = true, dataType = DataType.INTEGER)
    private int countryRef;
    @SerializedName("Подгруппа")
    @DatabaseField(columnName = C_SUBGROUP, index = true, dataType = DataType.STRING)
    private String subgroupRef;
    /**
     * The explicit false matches Java's default and stays in place when the JSON lacks the key.
     */
    @SerializedName("ХитПродаж")
    @DatabaseField(columnName = C_BESTSELLER, dataType = DataType.BOOLEAN)
    private boolean bestseller = false;
    /**
     * Held as a long, so the JSON must give a number here. The unit of the value is not fixed by
     * this class.
     */
    @SerializedName("ДатаОкончания")
    @DatabaseField(columnName = C_ACTION_END_DATE, dataType = DataType.LONG)
    private long actionEndDate;
    /**
     * Kept as free text; it is not parsed into a number or a date.
     */
    @SerializedName("СрокГодности")
    @DatabaseField(columnName = C_EXPIRE_IN, dataType = DataType.STRING)
    private String expireIn;
    @SerializedName("Новинка")
    @DatabaseField(columnName = C_NEW, dataType = DataType.BOOLEAN)
    private boolean isNew = false;
    /**
     * Stays 0 when the JSON has no such key, because Gson runs the initializer through the
     * no-argument constructor.
     */
    @SerializedName("Новизна")
    @DatabaseField(columnName = C_NOVELTY, dataType = DataType.LONG)
    private long noveltyDate = 0;
    @SerializedName("Популярность")
    @DatabaseField(columnName = C_POPULARITY, dataType = DataType.INTEGER)
    private int popularity;
    /**
     * A float like quantum. Nothing in this class checks how the two relate.
     */
    @SerializedName("МаксКолво")
    @DatabaseField(columnName = C_MAX_COUNT, dataType = DataType.FLOAT)
    private float maxCount;
    /**
     * Both rating fields start at zero, so a product with no rating data reads as average 0 from 0
     * reviews.
     */
    @SerializedName("Рейтинг")
    @DatabaseField(columnName = C_RATING_AVERAGE, dataType = DataType.FLOAT)
    private float ratingAverage = 0.0f;
    @SerializedName("Отзывов")
    @DatabaseField(columnName = C_RATINGS_COUNT, dataType = DataType.INTEGER)
    private int ratingsCount = 0;
    //table fields
    @SerializedName("Избранный")
    @DatabaseField(columnName = C_FAVORITE, dataType = DataType.BOOLEAN)
    private boolean favorite;
    /**
     * The flag comes from JSON, but its companion historyDate does not. A record parsed with
     * history true therefore has historyDate 0 until setHistoryDate is called.
     */
    @SerializedName("История")
    @DatabaseField(columnName = C_HISTORY, dataType = DataType.BOOLEAN)
    private boolean history;
    @DatabaseField(columnName = C_HISTORY_DATE, dataType = DataType.LONG)
    private long historyDate;
    /**
     * Per-user flag that is both received in JSON and persisted.
     */
    @SerializedName("Заморозка")
    @DatabaseField(columnName = C_FROZEN, dataType = DataType.BOOLEAN)
    private boolean frozen;
    //service variables
    @DatabaseField(columnName = C_CART_ID, index = true, dataType = DataType.STRING)
    private String cartId;
    /**
     * Service flag with no JSON key, set only through setDemo.
     */
    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;
    /**
     * An integer column. Gson rejects a fractional JSON value such as 12.5 here instead of
     * rounding it.
     */
    @SerializedName("СуммаВБаллах")
    @DatabaseField(columnName = C_BONUS_PRICE, dataType = DataType.INTEGER)
    private int bonusPrice;
    /**
     * All tags are kept in one text column. This class does not split them.
     */
    @SerializedName("Теги")
    @DatabaseField(columnName = C_TAGS, dataType = DataType.STRING)
    private String tags;

    /**
     * Copies every one of the 33 persisted fields, so a field added later must also be added here
     * or the copy silently drops it. The copy keeps the same id, so persisting it targets the same
     * primary key as the original. The String fields are shared, which is harmless because Java
     * strings are immutable.
     */
    public GoodsTemp copy() {
        GoodsTemp goods = new GoodsTemp();
        goods.id = id;
        goods.shopRef = shopRef;
        goods.article = article;
        goods.name = name;
        goods.imageUrl = imageUrl;
        goods.unit = unit;
        goods.quantum = quantum;
        goods.price = price;
        goods.priceWithSale = priceWithSale;
        goods.sale = sale;
        goods.manufacturerRef = manufacturerRef;
        goods.countInPlace = countInPlace;
        goods.subgroupRef = subgroupRef;
        goods.brandRef = brandRef;
        goods.countryRef = countryRef;
        goods.weight = weight;
        goods.history = history;
        goods.historyDate = historyDate;
        goods.bestseller = bestseller;
        goods.favorite = favorite;
        goods.isNew = isNew;
        goods.actionEndDate = actionEndDate;
        goods.expireIn = expireIn;
        goods.noveltyDate = noveltyDate;
        goods.popularity = popularity;
        goods.maxCount = maxCount;
        goods.ratingAverage = ratingAverage;
        goods.ratingsCount = ratingsCount;
        goods.frozen = frozen;
        goods.cartId = cartId;
        goods.isDemo = isDemo;
        goods.bonusPrice = bonusPrice;
        goods.tags = tags;
        return goods;
    }

    public long getActionEndDate() {
        return actionEndDate;
    }

    public String getArticle() {
        return article;
    }

    public int getBonusPrice() {
        return bonusPrice;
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

    /**
     * Uses the get prefix, while the other boolean accessors use is.
     */
    public boolean getFrozen() {
        return frozen;
    }

    public long getHistoryDate() {
        return historyDate;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getTags() {
        return tags;
    }

    public String getUnit() {
        return unit;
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

    public void setArticle(String article) {
        this.article = article;
    }

    public void setBestseller(boolean bestseller) {
        this.bestseller = bestseller;
    }

    public void setBonusPrice(int bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    public void setBrandRef(int brandRef) {
        this.brandRef = brandRef;
    }

    /**
     * The only way cartId gets a value, because the field has no JSON key.
     */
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

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    /**
     * The only way historyDate is filled, so a caller that sets history should set this too.
     */
    public void setHistoryDate(long historyDate) {
        this.historyDate = historyDate;
    }

    /**
     * The id is a plain id and not a generated one, so ORMLite does not assign it. It must be set
     * before the row is created.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Writes the isNew field that is stored in the column named new.
     */
    public void setIsNew(boolean aNew) {
        isNew = aNew;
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

    /**
     * Changes only price; priceWithSale and sale keep their old values.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceWithSale(double priceWithSale) {
        this.priceWithSale = priceWithSale;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    public void setRatingAverage(float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingsCount(int ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    /**
     * Changes only the stored sale value; priceWithSale is not recomputed.
     */
    public void setSale(double sale) {
        this.sale = sale;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setSubgroupRef(String subgroupRef) {
        this.subgroupRef = subgroupRef;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
