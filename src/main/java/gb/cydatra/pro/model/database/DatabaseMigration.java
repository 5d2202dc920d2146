package gb.cydatra.pro.model.database;

import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;
import java.util.List;

class DatabaseMigration {

    /**
     * Supplies the ORMLite DAO for each DaoImpl constant, and that DAO's connection runs the raw
     * SQL.
     */
    private final DatabaseHelper helper;

    public DatabaseMigration(DatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * True when the DAO's table in the database has no column of this name. The ALTER is skipped otherwise,
     * so running a step again does not try to add the same column twice.
     */
    private boolean checkColumnIsNotCreated(DatabaseHelper.DaoImpl dao, String column) {
        BaseDaoImpl daoImpl = getDaoImplementation(dao);
        try {
            List<String[]> rows = daoImpl.queryRaw("PRAGMA table_info(`" + daoImpl.getTableInfo().getTableName() + "`)").getResults();
            for (String[] row : rows) {
                if (column.equalsIgnoreCase(row[1])) return false;
            }
            return true;
        } catch (SQLException e) {
            return true;
        }
    }

    private BaseDaoImpl getDaoImplementation(DatabaseHelper.DaoImpl daoType) {
        return helper.getDaoImplementation(daoType);
    }

    /**
     * Adds goods_count with default 0 to both favorite brand tables without a column check. The
     * second ALTER runs only if the first succeeds, since an exception leaves the method.
     */
    public void alterTableFor15() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.FAVORITE_BRAND).executeRaw("ALTER TABLE `favorite_brands`" +
                " ADD COLUMN goods_count " + "INTEGER" + " DEFAULT " + 0 + ";");
        getDaoImplementation(DatabaseHelper.DaoImpl.FAVORITE_BRAND_TEMP).executeRaw("ALTER TABLE " +
                "`favorite_brands_temp` ADD COLUMN goods_count " + "INTEGER" + " DEFAULT " + 0 +
                ";");
    }

    /**
     * SQLite stores the boolean as an integer, so existing cart rows read local_update as 0.
     */
    public void alterTableFor2() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CART_GOODS, "local_update"))
            getDaoImplementation(DatabaseHelper.DaoImpl.CART_GOODS).executeRaw("ALTER TABLE `cart_goods` ADD COLUMN " + "local_update" + " BOOLEAN DEFAULT 0;");
    }

    /**
     * Each table and column is checked on its own. If only rating_average was added earlier, only
     * ratings_count is added now.
     */
    public void alterTableFor3() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS, "rating_average"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` ADD COLUMN " + "rating_average" + " FLOAT DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS, "ratings_count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS).executeRaw("ALTER TABLE `goods` ADD COLUMN " + "ratings_count" + " INTEGER DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS_TEMP, "rating_average"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` ADD COLUMN " + "rating_average" + " FLOAT DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GOODS_TEMP, "ratings_count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GOODS_TEMP).executeRaw("ALTER TABLE `goods_temp` ADD COLUMN " + "ratings_count" + " INTEGER DEFAULT 0;");
    }

    /**
     * user_id gets no default, so existing rows hold NULL there, while the chat flag defaults to
     * 0.
     */
    public void alterTableFor4() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "user_id"))
            getDaoImplementation(DatabaseHelper.DaoImpl.SHOP_SETTINGS).executeRaw("ALTER TABLE `shop_settings` ADD COLUMN " + "user_id" + " TEXT;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "is_available_chat_support"))
            getDaoImplementation(DatabaseHelper.DaoImpl.SHOP_SETTINGS).executeRaw("ALTER TABLE `shop_settings` ADD COLUMN " + "is_available_chat_support" + " BOOLEAN DEFAULT 0;");
    }

    /**
     * Drops the table by the literal name shown, and the SHOP DAO only supplies the connection. IF
     * EXISTS makes a second run do nothing.
     */
    public void alterTableFor5() throws SQLException {
        getDaoImplementation(DatabaseHelper.DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS refund_order_poduct");
    }

    public void alterTableFor6() throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP, "count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GROUP).executeRaw("ALTER TABLE `groups` ADD COLUMN " + "count" + " INTEGER DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP_TEMP, "count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.GROUP_TEMP).executeRaw("ALTER TABLE `groups_temp` ADD COLUMN " + "count" + " INTEGER DEFAULT 0;");
    }

    public void alterTableFor8(int oldVersion) throws SQLException {
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP, "count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `category_groups` ADD COLUMN " + "count" + " INTEGER DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP, "count"))
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP).executeRaw("ALTER TABLE " + "`category_groups_temp` ADD COLUMN " + "count" + " INTEGER DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP, "item_order"))
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP).executeRaw("ALTER TABLE `category_groups` ADD COLUMN " + "item_order" + " INTEGER DEFAULT 0;");
        if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP, "item_order"))
            getDaoImplementation(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP).executeRaw("ALTER TABLE " + "`category_groups_temp` ADD COLUMN " + "item_order" + " INTEGER DEFAULT 0;");

        // The groups tables get item_order only on an upgrade from version 7. With oldVersion 6,
        // this step changes only the category group tables.
        if (oldVersion == 7) {
            if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP, "item_order"))
                getDaoImplementation(DatabaseHelper.DaoImpl.GROUP).executeRaw("ALTER TABLE `groups` ADD COLUMN " + "item_order" + " INTEGER DEFAULT 0;");
            if (checkColumnIsNotCreated(DatabaseHelper.DaoImpl.GROUP_TEMP, "item_order"))
                getDaoImplementation(DatabaseHelper.DaoImpl.GROUP_TEMP).executeRaw("ALTER TABLE `groups_temp` ADD COLUMN " + "item_order" + " INTEGER DEFAULT 0;");
        }
    }
}
