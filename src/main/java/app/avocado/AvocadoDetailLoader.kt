package app.avocado

import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import repository.NewsApi

/** Loads the avocado club's widgets (the special offers with their reports) from the backend. */
class AvocadoDetailLoader(private val newsRepository: NewsApi) {
    suspend fun loadAvocadoDetails(): List<AvocadoWidget> = newsRepository.getSpecialOffer()
}
