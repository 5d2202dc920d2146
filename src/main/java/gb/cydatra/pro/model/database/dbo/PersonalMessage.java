/*
 * Represents one personal message, keyed by the server's reference string and stored in
 * personal_messages through FenmeNiaDAO. Gson fills the annotated fields from JSON, or the
 * five-argument constructor builds a message locally. isValid reports whether all the fields it
 * requires are present.
 */
package gb.cydatra.pro.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.FenmeNiaDAO;

@DatabaseTable(daoClass = FenmeNiaDAO.class, tableName = PersonalMessage.TABLE_NAME)
public class PersonalMessage {

    public static final String C_ID = "_id";
    public static final String C_DATE = "date";
    public static final String C_REFERENCE = "reference";
    private static final String C_CONTENT_URL = "content_url";
    private static final String C_SHORT_DESCRIPTION = "short_description";
    private static final String C_POPUP = "popup";
    public static final String C_UNREAD = "unread";
    public static final String C_NUMBER = "msg_number";
    private static final String C_ICON = "icon";
    public static final String C_TITLE = "title";
    public static final String TABLE_NAME = "personal_messages";

    /**
     * The date is kept as the server's string; nothing here parses or orders it.
     */
    @SerializedName("Дата")
    @DatabaseField(columnName = C_DATE, dataType = DataType.STRING)
    private String date;

    /**
     * The server reference is the primary key (id = true), so each reference maps to at most one
     * row and there is no generated id.
     */
    @SerializedName("Ссылка")
    @DatabaseField(columnName = C_REFERENCE, dataType = DataType.STRING, id = true, index = true)
    private String reference;

    @SerializedName("Номер")
    @DatabaseField(columnName = C_NUMBER, dataType = DataType.STRING)
    private String number;

    @SerializedName("УРЛ")
    @DatabaseField(columnName = C_CONTENT_URL, dataType = DataType.STRING)
    private String contentUrl;

    @SerializedName("Заголовок")
    @DatabaseField(columnName = C_TITLE, dataType = DataType.STRING)
    private String title;

    @SerializedName("КраткоеОписание")
    @DatabaseField(columnName = C_SHORT_DESCRIPTION, dataType = DataType.STRING)
    private String shortDescription;

    /**
     * Boolean objects are used instead of boolean so that a key missing from the JSON stays null,
     * which isValid can tell apart from false.
     */
    @SerializedName("Всплывающее")
    @DatabaseField(columnName = C_POPUP, dataType = DataType.BOOLEAN_OBJ)
    private Boolean popup;

    @SerializedName("НеПрочитано")
    @DatabaseField(columnName = C_UNREAD, dataType = DataType.BOOLEAN_OBJ, index = true)
    private Boolean unread;

    @SerializedName("Иконка")
    @DatabaseField(columnName = C_ICON, dataType = DataType.STRING)
    private String iconUrl;

    public PersonalMessage() {

    }

    /**
     * Leaves number, shortDescription, popup and iconUrl null, so a message built only through
     * this constructor fails isValid on shortDescription and popup.
     */
    public PersonalMessage(String reference, String contentUrl, String date, boolean isNew, String title) {
        this.reference = reference;
        this.unread = isNew;
        this.contentUrl = contentUrl;
        this.title = title;
        this.date = date;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDate() {
        return date;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNumber() {
        return number;
    }

    public String getReference() {
        return reference;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPopup() {
        return popup;
    }

    /**
     * Returns the Boolean object, which is null when unread was never set.
     */
    public Boolean isUnread() {
        return unread;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Title, number and iconUrl are not checked, so a
     * message with no title can still be valid. Example: reference, date, URL and description all
     * set, unread false and popup null gives false.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(reference) &&
                !TextUtils.isEmpty(date) &&
                !TextUtils.isEmpty(contentUrl) &&
                !TextUtils.isEmpty(shortDescription) &&
                unread != null &&
                popup != null;
    }
}
