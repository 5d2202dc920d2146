/*
 * Maps a contact block to the contact_information table through ORMLite and from JSON through
 * Gson. The persisted columns are a block code, name, sort order and partner code; the list of
 * ContactInformationDetails is not a column, so rows read from the table come back with details
 * null until setDetails is called. No field is marked as id, so the table has no primary key for
 * ORMLite's id-based operations.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.ContactInformationDAO;

import java.util.List;

@DatabaseTable(daoClass = ContactInformationDAO.class, tableName = ContactInformation.TABLE_NAME)
public class ContactInformation {

    public static final String TABLE_NAME = "contact_information";

    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_SORT = "sort_order";
    public static final String C_PARTNER_CODE = "partner_code";

    /**
     * Indexed block code; ContactInformationDetails declares a code column under the same JSON
     * key, so detail rows can be matched to their block by this value.
     */
    @DatabaseField(index = true, dataType = DataType.INTEGER, columnName = C_CODE)
    @SerializedName("КодБлокаКонтактов")
    private int code;

    @DatabaseField(dataType = DataType.STRING, columnName = C_NAME)
    @SerializedName("НаименованиеБлокаКонтактов")
    private String name;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_SORT)
    @SerializedName("СортировкаБлока")
    private int order;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_PARTNER_CODE)
    @SerializedName("КодПартнера")
    private int partnerCode;

    private List<ContactInformationDetails> details;

    public int getCode() {
        return code;
    }

    /**
     * Returns the list reference held in the field, or null if setDetails was never called.
     */
    public List<ContactInformationDetails> getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getPartnerCode() {
        return partnerCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetails(List<ContactInformationDetails> details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPartnerCode(int partnerCode) {
        this.partnerCode = partnerCode;
    }

}
