/*
 * ORMLite DAO for FavoriteBrand rows scoped by shop_ref: it deletes one shop's rows, lists a
 * shop's rows by rating, and collects brand codes for a given code. Errors are logged through
 * ExceptionLogger and turned into empty lists or no effect.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FavoriteBrandDao extends BaseDaoImpl<FavoriteBrand, String> {

	public FavoriteBrandDao(Class<FavoriteBrand> dataClass) throws SQLException {
		super(dataClass);
	}

	public FavoriteBrandDao(ConnectionSource connectionSource, Class<FavoriteBrand> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public FavoriteBrandDao(ConnectionSource connectionSource, DatabaseTableConfig<FavoriteBrand> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	/**
	 * Removes every FavoriteBrand row whose shop_ref equals shopRef; a failure is only logged, so
	 * rows may remain.
	 */
	public void deleteGarlaLorForShop(String shopRef) {
		DeleteBuilder<FavoriteBrand, String> db = deleteBuilder();
		try{
			db.where().eq("shop_ref", shopRef);
			delete(db.prepare());
		}catch (SQLException e){
			ExceptionLogger.log(e);
		}
	}

	/**
	 * Returns getCodeBrand of each row matching both shop and code, in query order; e.g. two
	 * matching rows with brand codes 5 and 9 give [5, 9], and no match or an SQL error gives an
	 * empty list.
	 */
	public List<Integer> getBrandsByCode(String shopRef, int code) {
		try{
			ArrayList<Integer> list = new ArrayList<>();
			QueryBuilder<FavoriteBrand, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", shopRef).and()
					.eq("code", code);
			PreparedQuery<FavoriteBrand> preparedQuery = queryBuilder.prepare();
			List<FavoriteBrand> brandList = query(preparedQuery);
			for(FavoriteBrand b : brandList){
				list.add(b.getCodeBrand());
			}
			return list;
		}catch (SQLException e){
			ExceptionLogger.log(e);
			return new ArrayList<>();
		}
	}

	public List<FavoriteBrand> getFavoriteList(String storeRef) {
		try{
			QueryBuilder<FavoriteBrand, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("shop_ref", storeRef);
			// false means descending, so the highest rating comes first.
			queryBuilder.orderBy("rating", false);
			PreparedQuery<FavoriteBrand> preparedQuery = queryBuilder.prepare();
			return query(preparedQuery);
		}catch (SQLException e){
			ExceptionLogger.log(e);
			return new ArrayList<>();
		}
	}
}
