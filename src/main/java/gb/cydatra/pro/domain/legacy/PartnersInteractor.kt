package gb.cydatra.pro.domain.legacy

import C9.o_2
import gb.cydatra.pro.data.source.database.DatabaseRepository
import gb.cydatra.pro.data.source.database.dbo.Partner

/**
 * Partner lookups go through getPartnerForShop on the repository.
 */
class PartnersInteractor(private val databaseRepository: DatabaseRepository) {



    fun getPartner(partnerId: Int): o_2<Partner> = o_2.o {
        databaseRepository.getPartnerForShop(partnerId)
    }

}
