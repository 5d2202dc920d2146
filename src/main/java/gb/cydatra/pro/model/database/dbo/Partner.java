/*
 * Holds one partner's branding and settings as received in server JSON, stored in the partner
 * table through PartnerDAO. Gson fills the annotated fields by their SerializedName keys, and
 * ORMLite maps them to the C_ columns. Two flags, isCurrentSelected and hasGroup, have no column
 * and live only on the object in memory. Several getters adjust raw values: getPosUrl turns an
 * empty string into null, and the four header-text getters fall back to fixed defaults when their
 * field is null.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.PartnerDAO;

@DatabaseTable(daoClass = PartnerDAO.class, tableName = Partner.TABLE_NAME)
public class Partner {

    public static final String TABLE_NAME = "partner";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";
    public static final String C_DEMO_REFERENCE = "demo_shop_ref";

    public static final String C_DESCRIPTION = "description";
    public static final String C_LOGO = "logo";
    public static final String C_WIALON_SERVER = "main_wialon_server";
    public static final String C_GOODS_MAX_COUNT = "main_goods_max_count";
    public static final String C_ORDER = "sort_order";
    public static final String C_EMAIL = "contact_email";
    public static final String C_POSURL = "pos_url";
    public static final String C_TEXT_SHARE = "share_text";
    public static final String C_REGISTRATION_DESC = "registration_desc";
    public static final String C_TEXT_TRENDS = "text_trends";
    public static final String C_TEXT_NEWS = "text_news";
    public static final String C_TEXT_ACTIONS = "text_actions";
    public static final String C_TEXT_FAVORITE_BRANDS = "text_favorite_brands";
    public static final String C_LOGO_HEADER = "logo_header";
    public static final String C_TOOLBAR_ICON_URL = "toolbar_icon_url";
    public static final String C_BACKGROUND_URL = "background_url";

    /**
     * Fallback header texts returned by getTextTrends, getTextNews, getTextActions and
     * getTextGarlaLor when the matching field is null; they are never written to the table.
     */
    private static final String DEFAULT_TEXT_TRENDS = "В тренде";
    private static final String DEFAULT_TEXT_NEWS = "Новинки";
    private static final String DEFAULT_TEXT_ACTIONS = "Спецпредложение";
    private static final String DEFAULT_TEXT_FAVORITE_BRANDS = "Любимые бренды";

    @SerializedName("УрлБэкграунд")
    @DatabaseField(columnName = C_BACKGROUND_URL, dataType = DataType.STRING)
    private String backgroundUrl;

    /**
     * This is the only indexed column, and the class declares no ORMLite id field, so rows are
     * found by queries on columns such as this one rather than by id.
     */
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
    private int code;

    @SerializedName("КонтактныйEmail")
    @DatabaseField(columnName = C_EMAIL, dataType = DataType.STRING)
    private String contactEmail;

    /**
     * The value for this JSON key is stored in the demo_shop_ref column (C_DEMO_REFERENCE), so
     * queries must use that column name.
     */
    @SerializedName("Ссылка")
    @DatabaseField(columnName = C_DEMO_REFERENCE, dataType = DataType.STRING)
    private String demoShopReference;

    @SerializedName("Описание")
    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
    private String description;

    @SerializedName("Логотип")
    @DatabaseField(columnName = C_LOGO, dataType = DataType.STRING)
    private String logo;

    @SerializedName("ЛоготипЗаголовок")
    @DatabaseField(columnName = C_LOGO_HEADER, dataType = DataType.STRING)
    private String logo_header;

    @SerializedName("УрлИконкаВерхнийБар")
    @DatabaseField(columnName = C_TOOLBAR_ICON_URL, dataType = DataType.STRING)
    private String toolbarIconUrl;

    /**
     * Int fields such as this one stay 0 when the JSON key is absent, because Gson leaves a field
     * untouched when its key is missing.
     */
    @SerializedName("МаксКолвоСлайдовНаГлавнойСтранице")
    @DatabaseField(columnName = C_GOODS_MAX_COUNT, dataType = DataType.INTEGER)
    private int maxGoodsCount;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("Порядок")
    @DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
    private int order;

    @SerializedName("ПутьКСерверуPOS")
    @DatabaseField(columnName = C_POSURL, dataType = DataType.STRING)
    private String posUrl;

    @SerializedName("ТекстЗаполнитьДанныеДляРегистрации")
    @DatabaseField(columnName = C_REGISTRATION_DESC, dataType = DataType.STRING)
    private String registrationText;

    @SerializedName("ТекстПунктаПоделитьсяПриложением")
    @DatabaseField(columnName = C_TEXT_SHARE, dataType = DataType.STRING)
    private String shareText;

    @SerializedName("ТекстЗаголовкаСпецпредложения")
    @DatabaseField(columnName = C_TEXT_ACTIONS, dataType = DataType.STRING)
    private String textActions;

    @SerializedName("ТекстЗаголовкаЛюбимыеБренды")
    @DatabaseField(columnName = C_TEXT_FAVORITE_BRANDS, dataType = DataType.STRING)
    private String textGarlaLor;

    @SerializedName("ТекстЗаголовкаНовинки")
    @DatabaseField(columnName = C_TEXT_NEWS, dataType = DataType.STRING)
    private String textNews;

    @SerializedName("ТекстЗаголовкаВТренде")
    @DatabaseField(columnName = C_TEXT_TRENDS, dataType = DataType.STRING)
    private String textTrends;

    @SerializedName("ПутьКСерверуВиалон")
    @DatabaseField(columnName = C_WIALON_SERVER, dataType = DataType.STRING)
    private String vialonServer;

    /**
     * Neither flag has a DatabaseField annotation, so ORMLite never stores them. A Partner read
     * back from the table starts with both set to false.
     */
    private boolean isCurrentSelected;
    private boolean hasGroup;

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads. hasGroup starts false
     * on every new instance.
     */
    public Partner() {
        hasGroup = false;
    }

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
     * Lets callers rely on a single null check: null and "" both return null, while any other
     * string, even one made only of spaces, comes back unchanged.
     */
    public String getPosUrl() {
        String url = posUrl;
        if(url == null || url.isEmpty()) {
            return null;
        }
        return url;
    }

    public String getRegistrationText() {
        return registrationText;
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * Only null triggers the default. An empty string from the server is returned as is, so a
     * header sent as "" shows as empty rather than as DEFAULT_TEXT_ACTIONS.
     */
    public String getTextActions() {
        return textActions == null? DEFAULT_TEXT_ACTIONS: textActions;
    }

    /**
     * Uses the same null-only fallback as getTextActions, here to DEFAULT_TEXT_FAVORITE_BRANDS.
     */
    public String getTextGarlaLor() {
        return textGarlaLor == null? DEFAULT_TEXT_FAVORITE_BRANDS: textGarlaLor;
    }

    public String getTextNews() {
        return textNews == null? DEFAULT_TEXT_NEWS: textNews;
    }

    public String getTextTrends() {
        return textTrends == null? DEFAULT_TEXT_TRENDS: textTrends;
    }

    public String getToolbarIconUrl() {
        return toolbarIconUrl;
    }

    public String getVialonServer() {
        return vialonServer;
    }

    /**
     * Reflects only what setCurrentSelected last set on this instance; the value is lost when the
     * object is stored and reloaded.
     */
    public boolean isCurrentSelected() {
        return isCurrentSelected;
    }

    public boolean isHasGroup() {
        return hasGroup;
    }

    /**
     * Only some fields have setters. Name, code, logo and the other fields without setters change
     * only when JSON or a table row is read.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCurrentSelected(boolean currentSelected) {
        this.isCurrentSelected = currentSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    public void setMaxGoodsCount(int maxGoodsCount) {
        this.maxGoodsCount = maxGoodsCount;
    }

    public void setPosUrl(String posUrl) {
        this.posUrl = posUrl;
    }

    public void setRegistrationText(String registrationText) {
        this.registrationText = registrationText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setTextActions(String textActions) {
        this.textActions = textActions;
    }

    public void setTextGarlaLor(String textGarlaLor) {
        this.textGarlaLor = textGarlaLor;
    }

    public void setTextNews(String textNews) {
        this.textNews = textNews;
    }

    public void setTextTrends(String textTrends) {
        this.textTrends = textTrends;
    }

    public void setToolbarIconUrl(String toolbarIconUrl) {
        this.toolbarIconUrl = toolbarIconUrl;
    }

    /**
     * The showing methods return the raw description, logo and name with no fallback, the same
     * values as getDescription, getLogo and getName.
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
