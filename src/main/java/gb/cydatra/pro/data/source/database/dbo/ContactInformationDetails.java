/*
 * Maps one contact entry, with person name, phone and email, to the contact_information_details
 * table through ORMLite and from JSON through Gson. Its code carries the same JSON key as
 * ContactInformation's block code, and sort_order gives its position. No field is marked as id, so
 * the table has no primary key for ORMLite's id-based operations.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ContactInformationDetailsDAO;

@DatabaseTable(daoClass = ContactInformationDetailsDAO.class, tableName = ContactInformationDetails.TABLE_NAME)
public class ContactInformationDetails {

    public static final String TABLE_NAME = "contact_information_details";

    public static final String C_SORT = "sort_order";
    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_PHONE = "phone";
    public static final String C_EMAIL = "email";

    /**
     * Indexed, like the code column of ContactInformation, so the details of one block can be
     * queried by code.
     */
    @DatabaseField(index = true, dataType = DataType.INTEGER, columnName = C_CODE)
    @SerializedName("КодБлокаКонтактов")
    private int code;

    @DatabaseField(dataType = DataType.STRING, columnName = C_NAME)
    @SerializedName("ФИО")
    private String name;

    @DatabaseField(dataType = DataType.STRING, columnName = C_PHONE)
    @SerializedName("Телефон")
    private String phone;

    @DatabaseField(dataType = DataType.STRING, columnName = C_EMAIL)
    @SerializedName("ЭлектроннаяПочта")
    private String email;

    /**
     * Uses the same sort_order column name as ContactInformation, but a different JSON key.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_SORT)
    @SerializedName("СортировкаКонтакта")
    private int order;

    /**
     * Not a column, so rows loaded from the table have a null title until setTitle sets one.
     */
    private String title;

    public int getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
