/*
 * Maps an FTS4 full-text table of goods names and vendor codes, and holds raw SQL to create it,
 * fill it from the goods table and drop it.
 */
package gb.cydatra.pro.model.database.dbo.virtual

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import gb.cydatra.pro.model.database.dao.virtual.GoodsVirtualDAO

@DatabaseTable(tableName = GoodsVirtual.TABLE_NAME, daoClass = GoodsVirtualDAO::class)
data class GoodsVirtual(
        @DatabaseField(
                columnName = C_NAME,
                dataType = DataType.STRING,
                index = true
        )
        var name: String = "",

        @DatabaseField(
                columnName = C_VENDOR_CODE,
                dataType = DataType.STRING,
                index = true
        )
        var vendorCode: String = ""
) {

    companion object {
        const val TABLE_NAME = "goods_virtual"
        const val C_NAME = "name"
        const val C_VENDOR_CODE = "vendor_code"

        const val CREATE_QUERY = "CREATE VIRTUAL TABLE $TABLE_NAME USING fts4 ($C_NAME, $C_VENDOR_CODE)"
        /**
         * Copies every goods row with the name lowercased; running it again without dropping the
         * table first adds duplicate rows.
         */
        const val INSERT_QUERY = "INSERT INTO $TABLE_NAME ($C_NAME, $C_VENDOR_CODE) SELECT lower(name)," +
                " vendor_code FROM goods"

        const val DROP_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"
    }
}
