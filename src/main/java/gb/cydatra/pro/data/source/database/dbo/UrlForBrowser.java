/*
 * UrlForBrowser is one row of "url_for_browser", holding a single URL string under a generated id.
 * getUrlForBrowserFromList wraps plain strings into unsaved rows, ready for a DAO to insert.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.UrlForBrowserDao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
@DatabaseTable(tableName = UrlForBrowser.TABLE_NAME, daoClass = UrlForBrowserDao.class)
public class UrlForBrowser {

    public static final String TABLE_NAME = "url_for_browser";
    public static final String C_URL = "url";
    public static final String C_ID = "_id";

    /**
     * Generated on insert, so rows built by the factory or the constructors carry 0 until they are
     * saved.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @DatabaseField(columnName = C_URL, dataType = DataType.STRING)
    private String url;

    /**
     * Keeps input order and gives one entity per string; an empty list gives an empty result, a
     * null entry gives an entity with a null url, and a null list throws NullPointerException.
     */
    public static List<UrlForBrowser> getUrlForBrowserFromList(List<String> strings) {
        List<UrlForBrowser> list =  new ArrayList<>();
        for (String string : strings) {
            list.add(new UrlForBrowser(string));
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No-argument constructor, which ORMLite needs to build rows when reading the table.
     */
    public UrlForBrowser() {
    }

    public UrlForBrowser(String url) {
        this.url = url;
    }
}
