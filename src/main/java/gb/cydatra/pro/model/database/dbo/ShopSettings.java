/*
 * Stores shop-selection settings in the ORMLite table shop_settings through ShopSettingsDao and
 * receives them from JSON with Cyrillic keys via Gson: three title texts, a chat-support flag, an
 * individual's name and a user reference. Column names come from the C_ constants, so queries
 * elsewhere can refer to the same strings. The three-argument constructor fills only the titles,
 * leaving the rest for setters or a later parse.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.ShopSettingsDao;

@DatabaseTable(tableName = ShopSettings.TABLE_NAME, daoClass = ShopSettingsDao.class)
public class ShopSettings {
    public static final String TABLE_NAME =                     "shop_settings";

    public static final String C_ID =                           "_id";
    public static final String C_TITLE_SHOP_TYPE =              "title_shop_type";
    public static final String C_TITLE_SHOP_TYPE_IND =          "title_shop_type_individual";
    public static final String C_TITLE_SHOP_CHANGE =            "title_shop_change";
    public static final String C_IS_AVAILABLE_CHAT_SUPPORT =    "is_available_chat_support";
    public static final String C_NAME_INDIVIDUAL =              "name_individual";
    public static final String C_USER_ID =                      "user_id";

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_ID, generatedId = true)
    private int id;

    @SerializedName("ЗаголовокВыбораМагазинаЮрЛица")
    @DatabaseField(dataType = DataType.STRING, columnName = C_TITLE_SHOP_TYPE)
    private String titleShopType;

    @SerializedName("ЗаголовокВыбораМагазинаФизЛица")
    @DatabaseField(dataType = DataType.STRING, columnName = C_TITLE_SHOP_TYPE_IND)
    private String titleShopTypeIndividual;

    @SerializedName("ЗаголовокВыбораМагазинаНижнийЛист")
    @DatabaseField(dataType = DataType.STRING, columnName = C_TITLE_SHOP_CHANGE)
    private String titleShopChange;

    /**
     * Stored as a primitive, so it reads as false when the JSON omits the key or before any setter
     * runs.
     */
    @SerializedName("ОтображатьЧатПоддержки")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_AVAILABLE_CHAT_SUPPORT)
    private boolean availableChatSupport;

    @SerializedName("ИмяФизЛица")
    @DatabaseField(dataType = DataType.STRING, columnName = C_NAME_INDIVIDUAL)
    private String name;

    @SerializedName("СсылкаПользователя")
    @DatabaseField(dataType = DataType.STRING, columnName = C_USER_ID)
    private String userId;

    /**
     * ORMLite needs a no-argument constructor to build instances from rows, and Gson uses it when
     * present, so field defaults apply.
     */
    public ShopSettings() {
    }

    /**
     * Leaves id at 0, name and userId null, and availableChatSupport false.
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
     * The argument is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setAvailableChatSupport(Boolean availableChatSupport) {
        this.availableChatSupport = availableChatSupport;
    }

    /**
     * ORMLite matches rows by id on update and delete, so an id set here selects which stored row
     * those calls affect.
     */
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
