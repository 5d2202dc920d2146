/*
 * Stores Bonus rows keyed by a String id for each shop, matched by the shop_reference column.
 * refreshBonusTable makes a shop's rows follow a given list. It first deletes rows whose vendor
 * code is not in the list, then links each bonus to the goods row whose cart_id equals the bonus
 * id and upserts it. SQLException goes to ErrorHandler.processErrorSilent and is not rethrown.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Bonus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BonusDAO extends BaseDaoImpl<Bonus, String> {

    public BonusDAO(Class<Bonus> dataClass) throws SQLException {
        super(dataClass);
    }

    public BonusDAO(ConnectionSource connectionSource, Class<Bonus> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BonusDAO(ConnectionSource connectionSource, DatabaseTableConfig<Bonus> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Collects vendor codes into a set, so duplicates in the list collapse to one entry.
     */
    private Set<String> setIds(List<Bonus> bonuses){
        Set<String> set = new HashSet<>();
        for (Bonus bonus: bonuses  ) {
            set.add(bonus.getVendorCode());
        }
        return set;
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Bonus.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void deleteBonusesForShop(List<Bonus> bonuses, String shopRef) {
        DeleteBuilder<Bonus, String> deleteBuilder =
                deleteBuilder();
        try {

            Set<String> cartGoodsRefSet = setIds(bonuses);
            // Keeps rows whose vendor code is listed. With bonuses for A and B and stored rows A
            // and C, only C is deleted.
            deleteBuilder.where().eq("shop_reference", shopRef).and().notIn("vendor_code", cartGoodsRefSet);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public List<Bonus> getBonusListForShop(String shopRef) {
        try {
            return queryForEq("shop_reference", shopRef);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }


    public void refreshBonusTable(List<Bonus> bonuses, GoodsDAO goodsDAO, String shopRef) {
        deleteBonusesForShop(bonuses, shopRef);
        try {
            for (Bonus bonus: bonuses) {
                // queryForFirst gives null when no goods row has this cart_id, and the bonus is
                // then stored without goods. There is no transaction, and the first failure stops
                // the loop.
                bonus.setGoods(goodsDAO.queryBuilder().where().eq("cart_id", bonus.getId()).queryForFirst());
                createOrUpdate(bonus);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
