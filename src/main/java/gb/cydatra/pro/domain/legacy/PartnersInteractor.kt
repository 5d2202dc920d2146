/*
 * Wraps the repository's partner lookup for a shop in a lazy Single.
 */
package gb.cydatra.pro.domain.legacy

import io.reactivex.Single
import gb.cydatra.pro.data.source.database.DatabaseRepository
import gb.cydatra.pro.data.source.database.dbo.Partner

class PartnersInteractor(private val databaseRepository: DatabaseRepository) {



    /**
     * The lookup runs at each subscription, not on this call; a thrown exception reaches onError.
     */
    fun getPartner(partnerId: Int): Single<Partner> = Single.fromCallable {
        databaseRepository.getPartnerForShop(partnerId)
    }

}
