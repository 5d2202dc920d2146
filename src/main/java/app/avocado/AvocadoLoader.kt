package app.avocado

import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import repository.NewsApi

/** Loads the avocado club's sections (its buttons) from the backend. */
class AvocadoLoader(private val newsRepository: NewsApi) {
    suspend fun loadAvocado(): List<AvocadoSection> = newsRepository.getAvocadoButtons()
}
