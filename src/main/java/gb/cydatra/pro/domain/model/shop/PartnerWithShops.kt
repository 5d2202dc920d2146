/*
 * Partner summary that also carries its list of shops.
 */
package gb.cydatra.pro.domain.model.shop

data class PartnerWithShops(
    val code: Int,
    val name: String,
    val logo: String,
    val order: Int,
    val shops: List<Shop>
) {

    /**
     * True only when exactly one shop exists and it is demo; an empty list gives false.
     */
    val hasOnlyDemoShop: Boolean
        get() = shops.size == 1 && shops.first().isDemo
}
