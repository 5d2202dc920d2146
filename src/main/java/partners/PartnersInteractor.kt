package partners

import gb.cydatra.pro.model.database.DatabaseRepository
import gb.cydatra.pro.model.database.dbo.Partner
import gb.cydatra.pro.model.database.dbo.Shop
import items.ShopListItem
import io.reactivex.Single

/**
 * The oldest version's partner lookup, over its ORMLite copy (the one the running program opens,
 * where the domain interceptor reads the partners too; `domain.legacy.PartnersInteractor` is the
 * same lookup over the middle copy, which can't be open beside it in one process).
 */
class PartnersInteractor(private val databaseRepository: DatabaseRepository) {
    fun getPartner(partnerId: Int): Single<Partner> = Single.fromCallable { databaseRepository.getPartnerForShop(partnerId) }

    /** The old select shop list's rows: each shop with its partner, the current shop's row selected. */
    fun getShopListItems(shops: List<Shop>, currentShop: Shop?): Single<List<ShopListItem>> = Single.fromCallable {
        shops.map { shop ->
            if (shop.partner == null) shop.setPartner(databaseRepository.getPartnerForShop(shop.partnerCode))
            ShopListItem(shop).apply { isSelected = shop.reference == currentShop?.reference }
        }
    }
}
