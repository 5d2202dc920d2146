/*
 * Stores one link attached to a partner, parsed by Gson from JSON with Russian keys and kept in
 * the ORMLite "partner_ref" table. partnerCode holds the partner's code, which is how a link is
 * tied to a Partner row. Two type checks sort links into kinds by comparing referenceType with
 * fixed literals.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.PartnerReferenceDAO;

@DatabaseTable(daoClass = PartnerReferenceDAO.class, tableName = PartnerReference.TABLE_NAME)
public class PartnerReference {

    public static final String TABLE_NAME = "partner_ref";

    public static final String C_ID = "_id";
    public static final String C_URL_IMAGE = "url_image";
    public static final String C_PRESENTATION = "presentation";
    public static final String C_URL = "url";
    public static final String C_REFERENCE_TYPE = "reference_type";
    public static final String C_PARTNER_CODE = "partner_code";
    public static final String C_SHOW_ALWAYS = "show_always";

    /**
     * Generated by the database rather than read from JSON, so a freshly parsed object has id 0
     * until ORMLite assigns a value when the row is created.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @DatabaseField(columnName = C_PARTNER_CODE, dataType = DataType.INTEGER)
    @SerializedName("КодПартнера")
    private int partnerCode;

    @DatabaseField(columnName = C_PRESENTATION, dataType = DataType.STRING)
    @SerializedName("Представление")
    private String presentation;

    @DatabaseField(columnName = C_URL, dataType = DataType.STRING)
    @SerializedName("УРЛ")
    private String url;

    @DatabaseField(columnName = C_URL_IMAGE, dataType = DataType.STRING)
    @SerializedName("УРЛКартинки")
    private String urlImage;

    @DatabaseField(columnName = C_REFERENCE_TYPE, dataType = DataType.STRING)
    @SerializedName("ВидСсылки")
    private String referenceType;

    @DatabaseField(columnName = C_SHOW_ALWAYS, dataType = DataType.BOOLEAN)
    @SerializedName("ОтображатьВсегда")
    private boolean showAlways;

    public int getPartnerCode() {
        return partnerCode;
    }

    public String getPresentation() {
        return presentation;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImage() {
        return urlImage;
    }

    /**
     * Exact, case-sensitive comparison of the stored type with a fixed literal, so referenceType
     * must be non-null; a value differing only in case or spacing counts as not a demo catalog.
     */
    public boolean isDemoCatalog() {
        return referenceType.equals("ДемоКаталог");
    }

    /**
     * Same exact comparison against the menu-item literal; a link can match at most one of the two
     * checks, and a link matching neither is neither kind.
     */
    public boolean isMenuOptions() {
        return referenceType.equals("ПунктМеню");
    }

    public boolean isShownAlways() {
        return showAlways;
    }
}
