/*
 * Stores the set of browser URLs, letting callers replace the whole set at once or read it back.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import gb.cydatra.pro.data.source.database.entity.UrlForBrowserEntity

@Dao
interface UrlForBrowserDao : BaseDao<UrlForBrowserEntity> {

    // Replaces all stored URLs with the given list
    @Transaction
    suspend fun saveUrlsForBrowser(list: List<UrlForBrowserEntity>) {
        // Deleting before inserting inside one transaction leaves exactly the new list; a failed
        // insert rolls back the delete, and an empty list clears the table.
        deleteAll()
        insertList(list)
    }

    @Query("SELECT * FROM UrlForBrowserEntity")
    suspend fun getUrlsForBrowser(): List<String>

    @Query("DELETE FROM UrlForBrowserEntity")
    suspend fun deleteAll()

}
