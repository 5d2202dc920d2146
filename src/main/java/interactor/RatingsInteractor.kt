package interactor

import app.ratings2.RatingsByUserLoader
import gb.cydatra.pro.domain.model.RatingsOrderType
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/** The old screens' way to the ratings, as Rx requests: the order types the user's ratings offer. */
class RatingsInteractor(private val ratingsByUserLoader: RatingsByUserLoader) {

    fun orderTypes(): Single<List<RatingsOrderType>> =
        Single.fromCallable { runBlocking { ratingsByUserLoader.loadRatingsByUser() } }
}
