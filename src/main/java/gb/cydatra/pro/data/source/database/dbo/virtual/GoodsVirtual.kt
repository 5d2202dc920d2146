/*
 * Maps an SQLite FTS4 full-text table of goods names and vendor codes through OrmLite, with raw
 * SQL to create, fill and drop it.
 */
package gb.cydatra.pro.data.source.database.dbo.virtual

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import gb.cydatra.pro.data.source.database.dao.virtual.GoodsVirtualDAO

@DatabaseTable(tableName = GoodsVirtual.TABLE_NAME, daoClass = GoodsVirtualDAO::class)
data class GoodsVirtual(
    @DatabaseField(dataType = DataType.STRING, columnName = C_NAME, index = true)
    var name: String = "",
    @DatabaseField(dataType = DataType.STRING, columnName = C_ARTICLE, index = true)
    var article: String = ""
) {
    companion object {
        const val TABLE_NAME = "goods_virtual"
        const val C_NAME = "name"
        const val C_ARTICLE = "vendor_code"

        /**
         * Built with raw SQL because it is an fts4 virtual table, which makes both columns
         * full-text searchable.
         */
        const val CREATE_QUERY = "CREATE VIRTUAL TABLE $TABLE_NAME USING fts4 ($C_NAME, $C_ARTICLE)"
        /**
         * Copies every row of goods, storing names in lowercase and vendor codes unchanged.
         */
        const val INSERT_QUERY = "INSERT INTO $TABLE_NAME ($C_NAME, $C_ARTICLE) SELECT " +
                "lower(name), vendor_code FROM goods"
        /**
         * IF EXISTS lets the drop run even if the table was never created.
         */
        const val DROP_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"
    }
}
