package repository

import gb.cydatra.pro.domain.model.SearchHistory
import gb.cydatra.pro.domain.model.Suggests

/** The search history and suggestions of the backend (SearchHistoryRepositoryImpl). */
interface SearchHistoryRepository {
    suspend fun getSearchHistory(searchType: String, skip: String, take: String): SearchHistory

    suspend fun deleteSearchHistory(searchType: String, skip: String, take: String)

    suspend fun deleteSearchString(searchType: String, skip: String, take: String, searchString: String)

    suspend fun logSearchQuery(searchType: String, skip: String, take: String, keyword: String)

    suspend fun getSuggests(searchType: String, skip: String, take: String, keyword: String): Suggests
}
