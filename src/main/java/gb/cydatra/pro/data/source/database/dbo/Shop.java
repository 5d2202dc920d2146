/*
 * Shop is one row of the "shop" table, mapped by ORMLite annotations, and also a Gson target whose
 * JSON keys are the Cyrillic names in @SerializedName. Column constants feed the annotations and
 * can be reused in queries against the table. The partner, group and isCurrent fields are not
 * columns: callers attach them after a load, so a freshly loaded shop has them null or false. The
 * group reference falls back to a sentinel, and getGroupReference and hasGroup both read that
 * sentinel to decide whether a group exists. createDemoShop builds an unsaved demo entry from a
 * partner.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ShopDAO;

@DatabaseTable(tableName = Shop.TABLE_NAME, daoClass = ShopDAO.class)
public class Shop {

    public static final String C_AGENT_CODE = "agent_code";
    public static final String C_NAME_ON_SERVER = "name_on_server";
    public static final String C_CODE = "code";
    public static final String C_REFERENCE = "reference";
    public static final String C_NAME = "name";
    public static final String C_ADDRESS = "address";
    public static final String C_PARTNER_CODE = "partner_code";
    public static final String C_GROUP_REF = "group_ref";
    public static final String C_LATITUDE = "latitude";
    public static final String C_LONGITUDE = "longitude";
    public static final String C_AVOCADO = "avocado";
    public static final String C_EMAIL = "email";
    public static final String C_IS_AVAILABLE_ANALOGS = "is_available_analogs";
    public static final String C_AUTO_ORDER_ENABLED = "auto_order_enabled";
    public static final String C_IS_AVOCADO = "is_avocado";
    public static final String C_IS_DEMO = "is_demo_shop";
    public static final String TABLE_NAME= "shop";
    public static final String C_ID = "_id";

    /**
     * Sentinel group reference: getGroupReference returns it in place of null, and hasGroup treats
     * it the same as no group.
     */
    private static final String DEFAULT_GROUP = "00000000-0000-0000-0000-000000000000";

    /**
     * ORMLite assigns this on insert, so it stays 0 on any shop built in code until it is created
     * through the DAO.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER)
    private int code;

    @SerializedName("Ссылка")
    @DatabaseField(columnName = C_REFERENCE, dataType = DataType.STRING)
    private String reference;

    @SerializedName("НаименованиеНаСервере")
    @DatabaseField(columnName = C_NAME_ON_SERVER, dataType = DataType.STRING)
    private String nameOnServer;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("КодКонтрагента")
    @DatabaseField(columnName = C_AGENT_CODE, dataType = DataType.INTEGER)
    private int agentCode;

    @SerializedName("ФактАдрес")
    @DatabaseField(columnName = C_ADDRESS, dataType = DataType.STRING)
    private String address;

    /**
     * Latitude and longitude are primitive doubles, so a JSON payload without them leaves 0.0,
     * which is indistinguishable from a real zero coordinate.
     */
    @SerializedName("ГеографическаяДолгота")
    @DatabaseField(columnName = C_LONGITUDE, dataType = DataType.DOUBLE)
    private double longitude;

    @SerializedName("ГеографическаяШирота")
    @DatabaseField(columnName = C_LATITUDE, dataType = DataType.DOUBLE)
    private double latitude;

    @SerializedName("ГруппаМагазинов")
    @DatabaseField(columnName = C_GROUP_REF, dataType = DataType.STRING)
    private String groupReference;

    @SerializedName("АвтозаказРазрешен")
    @DatabaseField(columnName = C_AUTO_ORDER_ENABLED, dataType = DataType.BOOLEAN)
    private boolean autoOrderEnabled;

    @SerializedName("Партнер")
    @DatabaseField(columnName = C_PARTNER_CODE, dataType = DataType.INTEGER)
    private int partnerCode;

    @SerializedName("АналогиДоступны")
    @DatabaseField(columnName = C_IS_AVAILABLE_ANALOGS, dataType = DataType.BOOLEAN)
    private boolean availableAnalogs;

    @SerializedName("ЭтоАвокадо")
    @DatabaseField(columnName = C_IS_AVOCADO, dataType = DataType.BOOLEAN)
    private boolean isAvocado;

    @SerializedName("Авокадо")
    @DatabaseField(columnName = C_AVOCADO, dataType = DataType.STRING)
    private String avocado;

    @SerializedName("ЭлектроннаяПочта")
    @DatabaseField(columnName = C_EMAIL, dataType = DataType.STRING)
    private String email;

    /**
     * Has no server key of its own; demo shops get it from createDemoShop, and it is persisted
     * like the other flags.
     */
    @DatabaseField(columnName = C_IS_DEMO, dataType = DataType.BOOLEAN)
    private boolean isDemo;

    /**
     * Not a column, so loading from the table leaves it null; callers must set it, as
     * createDemoShop does.
     */
    private Partner partner;

    /**
     * Not a column and not tied to groupReference: setting one does not update the other.
     */
    private ShopGroup group;

    /**
     * In-memory marker only; it is never stored, so every shop read from the table starts as not
     * current.
     */
    private boolean isCurrent = false;

    /**
     * Returns an unsaved shop flagged as demo with analogs turned off. With a non-null partner it
     * copies the partner's demo reference and code and links the partner. With a null partner,
     * reference stays null, partnerCode stays 0 and getPartner returns null.
     */
    public static Shop createDemoShop(Partner partner) {
        Shop shop = new Shop();
        shop.setDemo(true);
        shop.setName("Демокаталог");
        shop.setAvailableAnalogs(false);
        if (partner != null) {
            shop.setReference(partner.getDemoShopReference());
            shop.setPartnerCode(partner.getCode());
            shop.setPartner(partner);
        }
        return shop;
    }

    public String getAddress() {
        return address;
    }

    public int getAgentCode() {
        return agentCode;
    }

    public String getAvocado() {
        return avocado;
    }

    public int getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public ShopGroup getGroup() {
        return group;
    }

    /**
     * Never returns null: a shop whose group_ref column is empty yields the sentinel, so callers
     * can compare or key on it without a null check.
     */
    public String getGroupReference() {
        return groupReference != null ? groupReference : DEFAULT_GROUP;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNameOnServer() {
        return nameOnServer;
    }

    public Partner getPartner() {
        return partner;
    }

    public int getPartnerCode() {
        return partnerCode;
    }

    public String getReference() {
        return reference;
    }

    /**
     * False both for a null reference and for the sentinel. For example, after
     * setGroupReference(null), getGroupReference returns the sentinel and hasGroup returns false.
     */
    public boolean hasGroup() {
        return groupReference != null && !groupReference.equals(DEFAULT_GROUP);
    }

    public boolean isAutoOrderEnabled() {
        return autoOrderEnabled;
    }

    public boolean isAvailableAnalogs() {
        return availableAnalogs;
    }

    public boolean isAvocado() {
        return isAvocado;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoOrderEnabled(boolean autoOrderEnabled) {
        this.autoOrderEnabled = autoOrderEnabled;
    }

    public void setAvailableAnalogs(boolean availableAnalogs) {
        this.availableAnalogs = availableAnalogs;
    }

    /**
     * Writes the boolean read by isAvocado(), not the string returned by getAvocado().
     */
    public void setAvocado(boolean avocado) {
        isAvocado = avocado;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroup(ShopGroup group) {
        this.group = group;
    }

    /**
     * Passing null or the sentinel makes hasGroup return false.
     */
    public void setGroupReference(String groupReference) {
        this.groupReference = groupReference;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public void setPartnerCode(int partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
