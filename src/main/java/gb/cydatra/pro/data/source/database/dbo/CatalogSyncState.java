/*
 * Records catalog synchronisation progress per shop: the shop reference is the primary key, so the
 * table keeps at most one row per shop, holding a state code and a long lastSync value.
 */
package gb.cydatra.pro.data.source.database.dbo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.data.source.database.dao.CatalogSyncDAO;

@DatabaseTable(daoClass = CatalogSyncDAO.class, tableName = CatalogSyncState.TABLE_NAME)
public class CatalogSyncState {

    public static final String TABLE_NAME = "catalog_sync_state";

    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_STATE = "state";
    public static final String C_LAST_SYNC = "last_sync";

    /**
     * Values for state; setState and the constructor accept any int without checking it against
     * this set.
     */
    public static final int STATE_NEW = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int NO_INTERNET = 4;

    @DatabaseField(id = true, index = true, dataType = DataType.STRING, columnName = C_SHOP_REFERENCE)
    private String shopRef;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_STATE)
    private int state;

    @DatabaseField(dataType = DataType.LONG, columnName = C_LAST_SYNC)
    private long lastSync;

    /**
     * No-argument constructor that ORMLite needs to create instances when reading rows.
     */
    public CatalogSyncState() {
    }

    /**
     * Fills all three columns at once, e.g. new CatalogSyncState(ref, STATE_PROGRESS, t).
     */
    public CatalogSyncState(String shopRef, int state, long lastSync) {
        this.shopRef = shopRef;
        this.state = state;
        this.lastSync = lastSync;
    }

    public long getLastSync() {
        return lastSync;
    }

    public String getShopRef() {
        return shopRef;
    }

    public int getState() {
        return state;
    }

    public void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setState(int state) {
        this.state = state;
    }

}
