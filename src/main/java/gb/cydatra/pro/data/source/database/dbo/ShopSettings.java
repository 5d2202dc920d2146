/*
 * ShopSettings is one row of "shop_settings": per-user display settings, namely the user
 * reference, whether support chat is shown, a personal name, and three titles for the shop-choice
 * screens. Gson fills it from the Cyrillic keys, and ORMLite stores it with a generated id. The
 * second constructor sets only the three titles, so it can supply text without any server data.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ShopSettingsDao;

@DatabaseTable(tableName = ShopSettings.TABLE_NAME, daoClass = ShopSettingsDao.class)
public class ShopSettings {

    public static final String TABLE_NAME = "shop_settings";
    public static final String C_NAME_INDIVIDUAL = "name_individual";
    public static final String C_ID = "_id";
    public static final String C_TITLE_SHOP_TYPE = "title_shop_type";
    public static final String C_TITLE_SHOP_TYPE_IND = "title_shop_type_individual";
    public static final String C_TITLE_SHOP_CHANGE = "title_shop_change";
    public static final String C_IS_AVAILABLE_CHAT_SUPPORT = "is_available_chat_support";
    public static final String C_USER_ID = "user_id";

    /**
     * Generated on insert and, unlike the id columns of the other tables, declared without an
     * index.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true)
    private int id;

    /**
     * User reference as a string; nothing here links it to another table.
     */
    @SerializedName("СсылкаПользователя")
    @DatabaseField(columnName = C_USER_ID, dataType = DataType.STRING)
    private String userId;

    /**
     * Primitive boolean, so a missing JSON key or a fresh object reads as false.
     */
    @SerializedName("ОтображатьЧатПоддержки")
    @DatabaseField(columnName = C_IS_AVAILABLE_CHAT_SUPPORT, dataType = DataType.BOOLEAN)
    private boolean availableChatSupport;

    /**
     * Held in the name_individual column, not in a column called name.
     */
    @SerializedName("ИмяФизЛица")
    @DatabaseField(columnName = C_NAME_INDIVIDUAL, dataType = DataType.STRING)
    private String name;

    @SerializedName("ЗаголовокВыбораМагазинаЮрЛица")
    @DatabaseField(columnName = C_TITLE_SHOP_TYPE, dataType = DataType.STRING)
    private String titleShopType;

    @SerializedName("ЗаголовокВыбораМагазинаФизЛица")
    @DatabaseField(columnName = C_TITLE_SHOP_TYPE_IND, dataType = DataType.STRING)
    private String titleShopTypeIndividual;

    @SerializedName("ЗаголовокВыбораМагазинаНижнийЛист")
    @DatabaseField(columnName = C_TITLE_SHOP_CHANGE, dataType = DataType.STRING)
    private String titleShopChange;

    /**
     * No-argument constructor, which ORMLite needs in order to build rows when reading the table.
     */
    public ShopSettings() {
    }

    /**
     * Sets only the titles; userId, name and id stay null or 0, and chat support stays false.
     */
    public ShopSettings(String titleShopType, String titleShopTypeIndividual, String titleShopChange) {
        this.titleShopType = titleShopType;
        this.titleShopTypeIndividual = titleShopTypeIndividual;
        this.titleShopChange = titleShopChange;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getAvailableChatSupport() {
        return availableChatSupport;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitleShopChange() {
        return titleShopChange;
    }

    public String getTitleShopType() {
        return titleShopType;
    }

    public String getTitleShopTypeIndividual() {
        return titleShopTypeIndividual;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Unboxes into a primitive field, so passing null throws NullPointerException.
     */
    public void setAvailableChatSupport(Boolean availableChatSupport) {
        this.availableChatSupport = availableChatSupport;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleShopChange(String titleShopChange) {
        this.titleShopChange = titleShopChange;
    }

    public void setTitleShopType(String titleShopType) {
        this.titleShopType = titleShopType;
    }

    public void setTitleShopTypeIndividual(String titleShopTypeIndividual) {
        this.titleShopTypeIndividual = titleShopTypeIndividual;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
