/*
 * Stores single URLs in the ORMLite table url_for_browser via UrlForBrowserDao, with each row
 * holding a generated id and the URL text. The static helper turns a list of strings into unsaved
 * entities ready to be written.
 */
package gb.cydatra.pro.model.database.dbo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.UrlForBrowserDao;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = UrlForBrowser.TABLE_NAME, daoClass = UrlForBrowserDao.class)
public class UrlForBrowser {
    public static final String TABLE_NAME =         "url_for_browser";

    public static final String C_ID =               "_id";
    public static final String C_URL =              "url";

    @DatabaseField(dataType = DataType.INTEGER, generatedId = true, index = true, columnName = C_ID)
    private int id;

    @DatabaseField(dataType = DataType.STRING, columnName = C_URL)
    private String url;

    public UrlForBrowser() {
    }

    public UrlForBrowser(String url){
        this.url=url;
    }

    /**
     * Keeps input order and duplicates, creating one entity per string, and each new entity has id
     * 0 until ORMLite creates its row. An empty list gives an empty result, and a null list throws
     * NullPointerException.
     */
    public static List<UrlForBrowser> getUrlForBrowserFromList(List<String> listOfUrls){
        List<UrlForBrowser> urlsForBrowser = new ArrayList<>();
        for (String value: listOfUrls ) {
            urlsForBrowser.add(new UrlForBrowser(value));
        }
        return urlsForBrowser;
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
}
