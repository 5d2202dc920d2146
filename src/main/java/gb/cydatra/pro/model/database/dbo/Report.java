/*
 * Maps one report entry both to the ORMLite table report, handled by ReportDAO, and to a JSON
 * object with Cyrillic keys read by Gson, so the same instance can be parsed from a server
 * response and then stored. Setters return the instance so calls can be chained, and toString
 * shows the name.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.ReportDAO;

@DatabaseTable(tableName = Report.TABLE_NAME, daoClass = ReportDAO.class)
public class Report {
    public static final String TABLE_NAME = "report";
    public static final int REPORT_CODE_MUTUAL_SETTLEMENTS = 5;
    public static final int REPORT_CODE_AVOCADO = 71;
    /**
     * The two negative codes differ from each other and from the -1 default below, so a report
     * whose code was never set matches none of these constants.
     */
    public static final int REPORT_CODE_CART_HISTORY = -2;
    public static final int REPORT_CODE_BUY_RULE = -3;

    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_URL = "url";
    public static final String C_NAME = "name";
    public static final String C_CODE = "code";

    /**
     * ORMLite assigns id when the row is created, and it stays 0 until then.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("URL")
    @DatabaseField(columnName = C_URL, dataType = DataType.STRING)
    private String url;

    /**
     * Defaults to -1 when the JSON has no code key, because Gson keeps the field initializer when
     * it builds the object through the implicit no-argument constructor.
     */
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER)
    private int code = -1;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopReference;

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopReference() {
        return shopReference;
    }

    public String getUrl() {
        return url;
    }

    public Report setCode(int code) {
        this.code = code;
        return this;
    }

    public Report setName(String name) {
        this.name = name;
        return this;
    }

    public Report setShopReference(String shopReference) {
        this.shopReference = shopReference;
        return this;
    }

    public Report setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
