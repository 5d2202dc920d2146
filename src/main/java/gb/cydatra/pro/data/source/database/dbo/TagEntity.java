/*
 * TagEntity is one row of "tags": a shop's tag with a numeric code, text, border and text colours,
 * an icon URL and a border flag. The primary key is a string the caller supplies, not a generated
 * one. There are no Gson annotations, so the values come from code through the setters. getColumns
 * returns the table's column list as one comma-separated string.
 */
package gb.cydatra.pro.data.source.database.dbo;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.TagEntityDAO;

import java.util.Arrays;

@DatabaseTable(tableName = TagEntity.TABLE_NAME, daoClass = TagEntityDAO.class)
public class TagEntity {

    public static final String TABLE_NAME = "tags";

    public static final String C_ID = "_id";
    public static final String C_SHOP_ID = "shop_id";
    public static final String C_CODE = "code";
    public static final String C_TAG_TEXT = "tag_text";
    public static final String C_BORDER_COLOR = "border_color";
    public static final String C_TEXT_COLOR = "text_color";
    public static final String C_ICON_URL = "icon_url";
    public static final String C_BORDER = "border";

    /**
     * Used as the primary key (id = true), so it must be set before insert, and a second row with
     * the same id collides with the existing one.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.STRING, id = true, index = true)
    private String id;

    /**
     * Shop identifier kept as a string and indexed, so tags can be selected per shop.
     */
    @DatabaseField(columnName = C_SHOP_ID, dataType = DataType.STRING, index = true)
    private String shopId;

    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER)
    private int code;

    @DatabaseField(columnName = C_TAG_TEXT, dataType = DataType.STRING)
    private String tagText;

    /**
     * Colours are stored as raw strings; nothing here checks their format.
     */
    @DatabaseField(columnName = C_BORDER_COLOR, dataType = DataType.STRING)
    private String borderColor;

    @DatabaseField(columnName = C_TEXT_COLOR, dataType = DataType.STRING)
    private String textColor;

    @DatabaseField(columnName = C_ICON_URL, dataType = DataType.STRING)
    private String iconUrl;

    @DatabaseField(columnName = C_BORDER, dataType = DataType.BOOLEAN)
    private boolean border;

    /**
     * Joins the names in declaration order, giving
     * "_id,shop_id,code,tag_text,border_color,text_color,icon_url,border". A new column must be
     * added to this list by hand, or it will be left out of the result.
     */
    public static String getColumns() {
        return TextUtils.join(",", Arrays.asList(
                C_ID, C_SHOP_ID, C_CODE, C_TAG_TEXT, C_BORDER_COLOR,
                C_TEXT_COLOR, C_ICON_URL, C_BORDER));
    }

    /**
     * Named get rather than is, but it returns the border flag like any boolean getter.
     */
    public boolean getBorder() {
        return border;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTagText() {
        return tagText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
