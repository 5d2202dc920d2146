/*
 * Applies schema changes to an existing SQLite database, one public method per batch, each
 * labelled by a number in its name. Every change is raw SQL run through a DAO taken from the
 * helper; the DAO only supplies the connection, since the SQL names its own table. Some batches
 * first ask SQLite for the table's columns and add a column only when it is absent, so they can be
 * re-run. The others alter unconditionally and throw SQLException if the column is already there.
 * No method here decides which batches run or in what order.
 */
package gb.cydatra.pro.data.source.database;

import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;
import java.util.List;

/*
  Class for migrations of database.
 */
class DatabaseMigration {

    /**
     * Source of the per-table DAOs used to execute every statement.
     */
    private final DatabaseHelper helper;

    public DatabaseMigration(DatabaseHelper helper) {
        this.helper = helper;
    }

    /*
        Checks whether the column is missing from the table in the database.
     */
    private boolean checkColumnIsNotCreated(DatabaseHelper.DaoImpl table, String column) {
        // Reports true when no column of the table matches the name, so the caller should add it.
        BaseDaoImpl daoImpl = getDaoImplementation(table);
        try {
            // The table name comes from the DAO's table info rather than a literal, so this check
            // always inspects the table backing the given DAO.
            List<String[]> rows = daoImpl.queryRaw("PRAGMA table_info(`" + daoImpl.getTableInfo().getTableName() + "`)").getResults();
            for (String[] row : rows) {
                if (column.equalsIgnoreCase(row[1])) return false;
            }
            return true;
        } catch (SQLException e) {
            // A failed lookup reports the column as missing, so the caller goes on to attempt the
            // ALTER, which then decides the outcome.
            return true;
        }
    }

    /**
     * Thin indirection so every statement obtains its DAO through the shared helper.
     */
    private BaseDaoImpl getDaoImplementation(DatabaseHelper.DaoImpl table) {
        return helper.getDaoImplementation(table);
    }

    /**
     * No existence check, so this batch must run at most once per database; a second run fails on
     * the duplicate column and the SQLException reaches the caller. The same holds for every batch
     * from here through alterTableFor26.
     */
    public void alterTableFor15() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.FAVORITE_BRAND).executeRaw("ALTER TABLE `favorite_brands` " +
                "ADD COLUMN goods_count INTEGER DEFAULT 0;");
        getDaoImplementation(DatabaseHelper.DaoImpl.FAVORITE_BRAND_TEMP).executeRaw("ALTER TABLE `favorite_brands_temp` " +
                "ADD COLUMN goods_count INTEGER DEFAULT 0;");
    }

    public void alterTableFor16() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` " +
                "ADD COLUMN frozen BOOLEAN DEFAULT 0;");
        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` " +
                "ADD COLUMN frozen BOOLEAN DEFAULT 0;");
    }

    /**
     * If the first ALTER fails, the later ones are skipped, and any already applied stay in place.
     */
    public void alterTableFor17() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.GROUP).executeRaw("ALTER TABLE `groups` " +
                "ADD COLUMN loyalty BOOLEAN DEFAULT 0;");
        getDaoImplementation(DatabaseHelper.DaoImpl.GROUP_TEMP).executeRaw("ALTER TABLE `groups_temp` " +
                "ADD COLUMN loyalty BOOLEAN DEFAULT 0;");

        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` " +
                "ADD COLUMN bonus_price INTEGER DEFAULT NULL;");
        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` " +
                "ADD COLUMN bonus_price INTEGER DEFAULT NULL;");
    }

    public void alterTableFor21() throws SQLException {
        // All four statements go through the CATEGORY_GROUP DAO's connection, yet they alter
        // `groups`, `groups_temp`, `goods` and `goods_temp` as named in the SQL.
        getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `groups` " +
                "ADD COLUMN image_url TEXT DEFAULT NULL;");
        getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `groups_temp` " +
                "ADD COLUMN image_url TEXT DEFAULT NULL;");

        getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `goods` " +
                "ADD COLUMN image_url TEXT DEFAULT NULL;");
        getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `goods_temp` " +
                "ADD COLUMN image_url TEXT DEFAULT NULL;");
    }

    public void alterTableFor22() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.SHOP).executeRaw("ALTER TABLE `shop` " +
                "ADD COLUMN is_avocado BOOLEAN DEFAULT 0;");
    }

    public void alterTableFor23() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` " +
                "ADD COLUMN tags TEXT DEFAULT NULL;");
        getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` " +
                "ADD COLUMN tags TEXT DEFAULT NULL;");
    }

    public void alterTableFor25() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` " +
                "ADD COLUMN honest_sign_available BOOLEAN DEFAULT 0;");
    }

    public void alterTableFor26() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` " +
                "ADD COLUMN significant_economy_percent INTEGER DEFAULT 0;");
    }

    /**
     * Each column is checked and added separately per table, so a partly applied earlier run
     * completes without error. For example, if `goods` already has rating_average but not
     * ratings_count, only the second ALTER runs.
     */
    public void alterTableFor3() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS, "rating_average")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` " +
                    "ADD COLUMN rating_average FLOAT DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS, "ratings_count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` " +
                    "ADD COLUMN ratings_count INTEGER DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS_TEMP, "rating_average")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` " +
                    "ADD COLUMN rating_average FLOAT DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS_TEMP, "ratings_count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` " +
                    "ADD COLUMN ratings_count INTEGER DEFAULT 0;");
        }
    }

    public void alterTableFor4() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "user_id")) {
            // Unlike the other additions, user_id has no DEFAULT, so existing rows get NULL.
            getDaoImplementation(DatabaseHelper.DaoImpl.SHOP_SETTINGS).executeRaw("ALTER TABLE `shop_settings` " +
                    "ADD COLUMN user_id TEXT;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "is_available_chat_support")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.SHOP_SETTINGS).executeRaw("ALTER TABLE `shop_settings` " +
                    "ADD COLUMN is_available_chat_support BOOLEAN DEFAULT 0;");
        }
    }

    public void alterTableFor5() throws SQLException {
        // Drops a table by the name written here; IF EXISTS makes the statement harmless when that
        // table is absent.
        getDaoImplementation(DatabaseHelper.DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS refund_order_poduct");
    }

    public void alterTableFor6() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP, "count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GROUP).executeRaw("ALTER TABLE `groups` " +
                    "ADD COLUMN count INTEGER DEFAULT 0;");
        }

        // Each branch tests the table that its own statement touches.
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP_TEMP, "count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.GROUP_TEMP).executeRaw("ALTER TABLE `groups_temp` " +
                    "ADD COLUMN count INTEGER DEFAULT 0;");
        }
    }

    /**
     * oldVersion only decides whether the `groups` tables also get item_order; the category group
     * columns are checked and added whatever its value.
     */
    public void alterTableFor8(int oldVersion) throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP, "count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `category_groups` " +
                    "ADD COLUMN count INTEGER DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP, "count")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP).executeRaw("ALTER TABLE `category_groups_temp` " +
                    "ADD COLUMN count INTEGER DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP, "item_order")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `category_groups` " +
                    "ADD COLUMN item_order INTEGER DEFAULT 0;");
        }

        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP, "item_order")) {
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP).executeRaw("ALTER TABLE `category_groups_temp` " +
                    "ADD COLUMN item_order INTEGER DEFAULT 0;");
        }
        // Only an upgrade starting exactly at 7 adds item_order to `groups` and `groups_temp`. Any
        // other value, such as 6, leaves those two tables untouched here.
        if (oldVersion == 7){
            if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP, "item_order")) {
                getDaoImplementation(DatabaseHelper.DaoImpl.GROUP).executeRaw("ALTER TABLE `groups` " +
                        "ADD COLUMN item_order INTEGER DEFAULT 0;");
            }

            if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP_TEMP, "item_order")) {
                getDaoImplementation(DatabaseHelper.DaoImpl.GROUP_TEMP).executeRaw("ALTER TABLE `groups_temp` " +
                        "ADD COLUMN item_order INTEGER DEFAULT 0;");
            }
        }
    }
}
