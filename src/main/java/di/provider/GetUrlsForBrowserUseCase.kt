package di.provider

import repository.ConsentApi

/**
 * The addresses that open in the browser rather than in the app: the stored ones, or fetched (and
 * stored) when forceLoad is set or none are stored.
 */
class GetUrlsForBrowserUseCase(private val urlsRepository: ConsentApi) {
    suspend operator fun invoke(forceLoad: Boolean = false): List<String> = urlsRepository.getUrlsForBrowser(forceLoad)
}
