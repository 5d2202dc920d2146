/*
 * Defines a closed set of button variants, each holding a small and a large image URL plus its own
 * data. Because the class is sealed, a when over ButtonForMain can list every variant and needs no
 * else branch.
 */
package gb.cydatra.pro.domain.model

/**
 * The base properties are open so each data class can override them in its own constructor, which
 * makes both URLs part of that variant's equals, hashCode and copy.
 */
sealed class ButtonForMain(
    open val imageUrl: String,
    open val largeImageUrl: String
) {

    /**
     * Лояльность
     */
    data class Loyalty(
        override val imageUrl: String,
        override val largeImageUrl: String,
        val bonusesAmount: Int,
        val description: String,
        val assignmentsAmount: Int?
    ) : ButtonForMain(imageUrl, largeImageUrl)

    /**
     * Акции
     */
    data class Promotions(
        override val imageUrl: String,
        override val largeImageUrl: String,
        val articles: List<String>
    ) : ButtonForMain(imageUrl, largeImageUrl)

    /**
     * Акции SmartPro
     */
    data class PromotionsSmartPro(
        override val imageUrl: String,
        override val largeImageUrl: String,
        val articles: List<String>
    ) : ButtonForMain(imageUrl, largeImageUrl)

    /**
     * GarleRen
     */
    data class GarleRen(
        override val imageUrl: String,
        override val largeImageUrl: String
    ) : ButtonForMain(imageUrl, largeImageUrl)
}
