/*
 * ORMLite DAO for Delivery rows keyed by Integer: it clears the table or lists one shop's
 * deliveries, passing any SQLException to ErrorHandler.processErrorSilent.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.data.source.database.dbo.Delivery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeliveryDAO extends BaseDaoImpl<Delivery, Integer>{

	public DeliveryDAO(Class<Delivery> dataClass) throws SQLException {
		super(dataClass);
	}

	public DeliveryDAO(ConnectionSource connectionSource, Class<Delivery> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DeliveryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Delivery> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public void deleteAll() {
		try{
			ConnectionSource connectionSource = getConnectionSource();
			// Removes the deliveries of all shops, not only one.
			TableUtils.clearTable(connectionSource, Delivery.class);
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
		}
	}

	public List<Delivery> getDeliveriesForShop(String shopRef) {
		try{
			// Matches on the shop_reference column; an error gives an empty list, the same as a
			// shop with no deliveries.
			return queryForEq("shop_reference", shopRef);
		}catch (SQLException e){
			ErrorHandler.processErrorSilent(e);
			return new ArrayList<>();
		}
	}
}
