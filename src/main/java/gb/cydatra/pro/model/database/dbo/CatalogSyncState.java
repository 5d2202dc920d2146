/*
 * ORMLite table mapping for the catalog sync status of each shop. The shop reference is the
 * primary key, so each shop has at most one row. Each row holds one of the int state constants and
 * a lastSync long.
 */
package gb.cydatra.pro.model.database.dbo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.pro.model.database.dao.CatalogSyncDAO;

@DatabaseTable(daoClass = CatalogSyncDAO.class, tableName = CatalogSyncState.TABLE_NAME)
public class CatalogSyncState {
	public static final String TABLE_NAME = "catalog_sync_state";

	/**
	 * Plain int codes written to the state column. NO_INTERNET continues the same numbering, so
	 * changing any value would change what existing rows mean.
	 */
	public static final int STATE_NEW = 0;
	public static final int STATE_PROGRESS = 1;
	public static final int STATE_SUCCESS = 2;
	public static final int STATE_FAILED = 3;
	public static final int NO_INTERNET = 4;

	public static final String C_SHOP_REFERENCE = "shop_reference";
	public static final String C_STATE = "state";
	public static final String C_LAST_SYNC = "last_sync";

	@DatabaseField(columnName = C_SHOP_REFERENCE, id = true, index = true, dataType = DataType.STRING)
	private String shopRef;
	@DatabaseField(columnName = C_STATE, dataType = DataType.INTEGER)
	private int state;
	@DatabaseField(columnName = C_LAST_SYNC, dataType = DataType.LONG)
	private long lastSync;

	/**
	 * No-argument constructor, which ORMLite needs to build objects through reflection when it
	 * reads rows.
	 */
	public CatalogSyncState() {
	}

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
