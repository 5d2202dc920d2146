/*
 * Describes one partner as both a row of the ORMLite "partner" table and an object that Gson fills
 * from JSON whose keys are the Russian names in the @SerializedName annotations. The same instance
 * can therefore be parsed from a server response and stored without conversion. The column
 * constants name the schema, the annotated fields carry the data, and the getters hand it out, a
 * few of them normalising values on the way. Two flags, isCurrentSelected and hasGroup, exist only
 * on the in-memory object and are set by callers after loading.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.PartnerDAO;

/**
 * daoClass makes ORMLite build a PartnerDAO when a DAO for this class is requested through
 * DaoManager, so partner-specific queries sit in that class rather than in a generic DAO.
 */
@DatabaseTable(tableName = Partner.TABLE_NAME, daoClass = PartnerDAO.class)
public class Partner {

    public static final String TABLE_NAME = "partner";

    /**
     * The column names are public so query code can refer to columns without repeating string
     * literals; changing one of these values changes the table schema, and rows already stored
     * under the old name would no longer map to the field.
     */
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_DESCRIPTION = "description";
    public static final String C_LOGO = "logo";
    public static final String C_LOGO_HEADER = "logo_header";
    public static final String C_DEMO_REFERENCE = "demo_shop_ref";
    public static final String C_POSURL = "pos_url";
    public static final String C_ORDER = "sort_order";
    public static final String C_TEXT_FAVORITE_BRANDS = "text_favorite_brands";
    public static final String C_TEXT_TRENDS = "text_trends";
    public static final String C_TEXT_NEWS = "text_news";
    public static final String C_TEXT_ACTIONS = "text_actions";
    public static final String C_BACKGROUND_URL = "background_url";
    public static final String C_EMAIL = "contact_email";
    public static final String C_GOODS_MAX_COUNT = "main_goods_max_count";
    public static final String C_REGISTRATION_DESC = "registration_desc";
    public static final String C_HONEST_SIGN_AVAILABLE = "honest_sign_available";
    public static final String C_WIALON_SERVER = "main_wialon_server";
    public static final String C_SIGNIFICANT_ECONOMY_PERCENT = "significant_economy_percent";
    public static final String C_TEXT_SHARE = "share_text";
    public static final String C_TOOLBAR_ICON_URL = "toolbar_icon_url";

    /**
     * Fallback headers returned by the four text getters whenever the matching field is null,
     * whether because the JSON key was absent or because the stored column holds null.
     */
    private static final String DEFAULT_TEXT_FAVORITE_BRANDS = "Любимые бренды";
    private static final String DEFAULT_TEXT_TRENDS = "В тренде";
    private static final String DEFAULT_TEXT_NEWS = "Новинки";
    private static final String DEFAULT_TEXT_ACTIONS = "Спецпредложение";

    /**
     * The partner code comes from the server and is not generated by ORMLite; it is indexed for
     * lookups by code but is not declared as the ORMLite id column.
     */
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, generatedId = false, index = true)
    @SerializedName("Код")
    private int code;

    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    @SerializedName("Наименование")
    private String name;

    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
    @SerializedName("Описание")
    private String description;

    @DatabaseField(columnName = C_LOGO, dataType = DataType.STRING)
    @SerializedName("Логотип")
    private String logo;

    @DatabaseField(columnName = C_LOGO_HEADER, dataType = DataType.STRING)
    @SerializedName("ЛоготипЗаголовок")
    private String logo_header;

    @DatabaseField(columnName  = C_BACKGROUND_URL, dataType = DataType.STRING)
    @SerializedName("УрлБэкграунд")
    private String backgroundUrl;

    @DatabaseField(columnName = C_DEMO_REFERENCE, dataType = DataType.STRING)
    @SerializedName("Ссылка")
    private String demoShopReference;

    @DatabaseField(columnName = C_POSURL, dataType = DataType.STRING)
    @SerializedName("ПутьКСерверуPOS")
    private String posUrl;

    /**
     * Primitive int, so a partner whose JSON lacks this key keeps 0 rather than null, and sorting
     * by this column puts such partners together at 0.
     */
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    @SerializedName("Порядок")
    private int order;

    @DatabaseField(columnName = C_TEXT_FAVORITE_BRANDS, dataType = DataType.STRING)
    @SerializedName("ТекстЗаголовкаЛюбимыеБренды")
    private String textGarlaLor;

    @DatabaseField(columnName = C_TEXT_ACTIONS, dataType = DataType.STRING)
    @SerializedName("ТекстЗаголовкаСпецпредложения")
    private String textActions;

    @DatabaseField(columnName = C_TEXT_TRENDS, dataType = DataType.STRING)
    @SerializedName("ТекстЗаголовкаВТренде")
    private String textTrends;

    @DatabaseField(columnName = C_TEXT_NEWS, dataType = DataType.STRING)
    @SerializedName("ТекстЗаголовкаНовинки")
    private String textNews;

    @DatabaseField(columnName = C_EMAIL, dataType = DataType.STRING)
    @SerializedName("КонтактныйEmail")
    private String contactEmail;

    /**
     * Also a primitive, so a missing key yields 0 slides, not an absent value; callers that need a
     * cap must treat 0 themselves.
     */
    @DatabaseField(columnName = C_GOODS_MAX_COUNT, dataType = DataType.INTEGER)
    @SerializedName("МаксКолвоСлайдовНаГлавнойСтранице")
    private int maxGoodsCount;

    @DatabaseField(columnName = C_REGISTRATION_DESC, dataType = DataType.STRING)
    @SerializedName("ТекстЗаполнитьДанныеДляРегистрации")
    private String registrationText;

    /**
     * Stored as a boolean column; a missing JSON key leaves it false.
     */
    @DatabaseField(columnName = C_HONEST_SIGN_AVAILABLE, dataType = DataType.BOOLEAN)
    @SerializedName("ОтображатьРаботаСЧестнымЗнаком")
    private boolean belviDorAvailable;

    @DatabaseField(columnName = C_WIALON_SERVER, dataType = DataType.STRING)
    @SerializedName("ПутьКСерверуВиалон")
    private String vialonServer;

    @DatabaseField(columnName = C_SIGNIFICANT_ECONOMY_PERCENT, dataType = DataType.INTEGER)
    @SerializedName("ПроцентПоказаЭкономии")
    private int significantEconomyPercent;

    @DatabaseField(columnName = C_TEXT_SHARE, dataType = DataType.STRING)
    @SerializedName("ТекстПунктаПоделитьсяПриложением")
    private String shareText;

    @DatabaseField(columnName = C_TOOLBAR_ICON_URL, dataType = DataType.STRING)
    @SerializedName("УрлИконкаВерхнийБар")
    private String toolbarIconUrl;

    private boolean isCurrentSelected;
    private boolean hasGroup = false;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getCode() {
        return code;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getDemoShopReference() {
        return demoShopReference;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoHeader() {
        return logo_header;
    }

    public int getMaxGoodsCount() {
        return maxGoodsCount;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Normalises the empty string to null, so callers only need a null check to know whether a POS
     * server is configured; for example "" and null both return null, while any non-empty value is
     * returned unchanged.
     */
    public String getPosUrl() {
        if (posUrl == null || posUrl.isEmpty()) {
            return null;
        }
        return posUrl;
    }

    public String getRegistrationText()
    {
        return registrationText;
    }

    public String getShareText()
    {
        return shareText;
    }

    public int getSignificantEconomyPercent()
    {
        return significantEconomyPercent;
    }

    /**
     * Falls back to the default only on null; an empty string from the server is returned as is,
     * so an empty header stays empty instead of becoming DEFAULT_TEXT_ACTIONS.
     */
    public String getTextActions() {
        if (textActions != null) {
            return textActions;
        }
        return DEFAULT_TEXT_ACTIONS;
    }

    /**
     * Same rule as getTextActions: null gives DEFAULT_TEXT_FAVORITE_BRANDS, any other value,
     * including "", is passed through.
     */
    public String getTextGarlaLor() {
        if (textGarlaLor != null) {
            return textGarlaLor;
        }
        return DEFAULT_TEXT_FAVORITE_BRANDS;
    }

    /**
     * null gives DEFAULT_TEXT_NEWS; any non-null value is returned unchanged.
     */
    public String getTextNews() {
        if (textNews != null) {
            return textNews;
        }
        return DEFAULT_TEXT_NEWS;
    }

    /**
     * null gives DEFAULT_TEXT_TRENDS; any non-null value is returned unchanged.
     */
    public String getTextTrends() {
        if (textTrends != null) {
            return textTrends;
        }
        return DEFAULT_TEXT_TRENDS;
    }

    public String getToolbarIconUrl()
    {
        return toolbarIconUrl;
    }

    public String getVialonServer()
    {
        return vialonServer;
    }

    /**
     * Returns only what setCurrentSelected last stored on this instance, since the flag is not
     * persisted.
     */
    public boolean isCurrentSelected() {
        return isCurrentSelected;
    }

    public boolean isHasGroup() {
        return hasGroup;
    }

    public boolean isBelviDorAvailable() {
        return belviDorAvailable;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setContactEmail(String contactEmail)
    {
        this.contactEmail = contactEmail;
    }

    public void setCurrentSelected(boolean currentSelected) {
        isCurrentSelected = currentSelected;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    public void setBelviDorAvailable(boolean belviDorAvailable) {
        this.belviDorAvailable = belviDorAvailable;
    }

    public void setMaxGoodsCount(int maxGoodsCount)
    {
        this.maxGoodsCount = maxGoodsCount;
    }

    public void setPosUrl(String value)
    {
        posUrl = value;
    }

    public void setRegistrationText(String value)
    {
        registrationText = value;
    }

    public void setShareText(String value)
    {
        shareText = value;
    }

    public void setTextActions(String textActions)
    {
        this.textActions = textActions;
    }

    public void setTextGarlaLor(String value)
    {
        textGarlaLor = value;
    }

    public void setTextNews(String value)
    {
        textNews = value;
    }

    public void setTextTrends(String value)
    {
        textTrends = value;
    }

    public void setToolbarIconUrl(String value)
    {
        toolbarIconUrl = value;
    }

    /**
     * Returns the raw description exactly as getDescription does, with no fallback or formatting;
     * showingLogo and showingName below likewise mirror getLogo and getName.
     */
    public String showingDesc() {
        return description;
    }

    public String showingLogo() {
        return logo;
    }

    public String showingName() {
        return name;
    }
}
