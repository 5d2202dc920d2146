/*
 * Describes one row of the tags_temp table for ORMLite, which builds the table from the
 * @DatabaseField annotations and uses TagEntityTempDAO for it. Each row is keyed by a string id
 * and carries a shop id, so the tags of one shop can be found through that indexed column. The
 * remaining columns are display attributes held as plain values.
 */
package gb.cydatra.pro.data.source.database.dbo.temp;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.temp.TagEntityTempDAO;

@DatabaseTable(tableName = TagEntityTemp.TABLE_NAME, daoClass = TagEntityTempDAO.class)
public class TagEntityTemp {

    public static final String TABLE_NAME = "tags_temp";
    public static final String C_ID = "_id";
    public static final String C_SHOP_ID = "shop_id";
    public static final String C_CODE = "code";
    public static final String C_TAG_TEXT = "tag_text";
    public static final String C_BORDER = "border";
    public static final String C_BORDER_COLOR = "border_color";
    public static final String C_TEXT_COLOR = "text_color";
    public static final String C_ICON_URL = "icon_url";

    @DatabaseField(columnName = C_ID,
            id = true,
            index = true,
            dataType = DataType.STRING)
    private String id;

    /**
     * Indexed, so queries that filter tags by shop can use the index instead of scanning the
     * table.
     */
    @DatabaseField(columnName = C_SHOP_ID,
            index = true,
            dataType = DataType.STRING)
    private String shopId;

    @DatabaseField(columnName = C_CODE,
            dataType = DataType.INTEGER)
    private int code;

    @DatabaseField(columnName = C_TAG_TEXT,
            dataType = DataType.STRING)
    private String tagText;

    /**
     * The primitive boolean and int columns read as false and 0 when nothing has set them, because
     * a new instance starts with Java defaults.
     */
    @DatabaseField(columnName = C_BORDER,
            dataType = DataType.BOOLEAN)
    private boolean border;

    /**
     * The colours and the icon URL are kept as the strings they were set to; nothing here parses
     * or checks their format.
     */
    @DatabaseField(columnName = C_BORDER_COLOR,
            dataType = DataType.STRING)
    private String borderColor;

    @DatabaseField(columnName = C_TEXT_COLOR,
            dataType = DataType.STRING)
    private String textColor;

    @DatabaseField(columnName = C_ICON_URL,
            dataType = DataType.STRING)
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public int getCode() {
        return code;
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * Named getBorder rather than isBorder. ORMLite reads the field directly by default, so the
     * accessor name does not affect what is stored.
     */
    public boolean getBorder() {
        return border;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
