/*
 * Adds or removes an article from the current user's favorites on the IO dispatcher, then tracks a
 * favorite-change event.
 */
package app.catalog2

import gb.cydatra.pro.domain.model.AppEvent
import app.events.tracking.AppEventTracker
import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogSyncApi

class FavoriteToggler(
    private val dispatcherIo: CoroutineDispatcher,
    private val catalogRepository: CatalogSyncApi,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val sendAppEventUseCase: AppEventTracker
) {
    suspend fun setFavorite(id: String, favorite: Boolean) {
        withContext(dispatcherIo) {
            // Fetched first because both repository calls key the favorite by the user's imei and
            // phone.
            val user = getUserInfoUseCase()

            // True and false go to different repository calls, addFavorite and deleteFavorite.
            if (favorite) {
                catalogRepository.addFavorite(
                    imei = user.imei,
                    phone = user.phone,
                    article = id
                )
            } else {
                catalogRepository.deleteFavorite(
                    imei = user.imei,
                    phone = user.phone,
                    article = id
                )
            }

            // Tracked after either branch with only the article id, so the event does not tell an
            // add from a remove; an exception from the repository call skips it.
            sendAppEventUseCase.track(AppEvent.FavoriteChange(id))
        }
    }
}
