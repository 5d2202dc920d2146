/*
 * Holds one link attached to a partner, with its label, target URL, image URL and kind. It is read
 * from server JSON and stored in the partner_ref table through PartnerReferenceDAO. isDemoCatalog
 * and isMenuOptions test the kind string against fixed values, and showAlways is a separate stored
 * flag.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.PartnerReferenceDAO;

@DatabaseTable(daoClass = PartnerReferenceDAO.class, tableName = PartnerReference.TABLE_NAME)
public class PartnerReference {

    public static final String C_ID = "_id";
    public static final String C_PARTNER_CODE = "partner_code";
    public static final String C_URL = "url";
    public static final String C_URL_IMAGE = "url_image";
    public static final String C_PRESENTATION = "presentation";
    public static final String C_REFERENCE_TYPE = "reference_type";
    public static final String C_SHOW_ALWAYS = "show_always";
    public static final String TABLE_NAME = "partner_ref";

    /**
     * Generated by ORMLite on insert and also indexed; it is 0 until the row is created.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    /**
     * A plain int column, not an ORMLite foreign field, so no constraint ties it to a row of the
     * partner table.
     */
    @SerializedName("КодПартнера")
    @DatabaseField(columnName = C_PARTNER_CODE, dataType = DataType.INTEGER)
    private int partnerCode;

    @SerializedName("Представление")
    @DatabaseField(columnName = C_PRESENTATION, dataType = DataType.STRING)
    private String presentation;

    @SerializedName("ВидСсылки")
    @DatabaseField(columnName = C_REFERENCE_TYPE, dataType = DataType.STRING)
    private String referenceType;

    @SerializedName("ОтображатьВсегда")
    @DatabaseField(columnName = C_SHOW_ALWAYS, dataType = DataType.BOOLEAN)
    private boolean showAlways;

    @SerializedName("УРЛ")
    @DatabaseField(columnName = C_URL, dataType = DataType.STRING)
    private String url;

    @SerializedName("УРЛКартинки")
    @DatabaseField(columnName = C_URL_IMAGE, dataType = DataType.STRING)
    private String urlImage;

    public PartnerReference() {

    }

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
     * This is an exact, case-sensitive match. A referenceType of "ДемоКаталог" gives true here and
     * false in isMenuOptions, and a value matching neither literal gives false in both.
     */
    public boolean isDemoCatalog() {
         return referenceType.equals("ДемоКаталог");
    }

    public boolean isMenuOptions() {
        return referenceType.equals("ПунктМеню");
    }

    public boolean isShownAlways() {
        return showAlways;
    }
}
