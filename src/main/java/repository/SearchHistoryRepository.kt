/*
 * Declares the suspending search history and suggestion calls; each takes imei, phone and shopId
 * first, all Strings, so swapped arguments still compile.
 */
package repository

import gb.cydatra.pro.domain.model.SearchHistory
import gb.cydatra.pro.domain.model.Suggests

/** The search history and suggestions of the backend (SearchHistoryRepositoryImpl). */
interface SearchHistoryRepository {
    suspend fun getSearchHistory(imei: String, phone: String, shopId: String): SearchHistory

    suspend fun deleteSearchHistory(imei: String, phone: String, shopId: String)

    suspend fun deleteSearchString(imei: String, phone: String, shopId: String, id: String)

    /**
     * keyword is the typed query, passed after the three common arguments.
     */
    suspend fun logSearchQuery(imei: String, phone: String, shopId: String, keyword: String)

    suspend fun getSuggests(imei: String, phone: String, shopId: String, keyword: String): Suggests
}
