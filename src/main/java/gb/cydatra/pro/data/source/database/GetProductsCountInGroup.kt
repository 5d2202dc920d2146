/*
 * Returns a group's product count for the current shop, reading category groups when forCategory
 * is set and plain groups otherwise.
 */
package gb.cydatra.pro.data.source.database

suspend fun DatabaseRepositoryImpl.getProductsCountInGroup(forCategory: Boolean, groupCode: String): Int {
    // An unknown group code yields 0, not null.
    return if (!forCategory) {
        db.groupDao().getGroupByCode(shopId, groupCode)?.count ?: 0
    } else {
        db.categoryGroupDao().getCategoryGroupByCode(shopId, groupCode)?.count ?: 0
    }
}
