/*
 * Checks the pure mappers from domain goods and cart models to UI models, with no Android runtime.
 * One test item serves throughout: its carousel card id and total depend on whether the feed is
 * priced in bonuses. A card is replaced only when its cart count differs, and the cart shows its
 * economy only from a share of its total.
 */
package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.goods.Carousel
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.ui.model.CarouselUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductCardUiMappingTest {
    private val product = Product.testItem // 2.5 in the cart, 169 bonuses, 169.3532 with sale

    @Test
    fun bonusFeedsPriceTheirCardsInWholeBonuses() {
        fun carousel(algorithm: ProductFeedFormingAlgorithm) = Carousel(
            ProductFeed("feed", 1, algorithm, emptyList()),
            listOf(Carousel.CarouselItem.ProductItem(product))
        ).toUiModel().items.single() as CarouselUiModel.CarouselItem.Product

        // In a BONUS feed the card id is the article followed by the flag true, and the total is
        // counted in bonuses: 2.5 × 169.
        val bonus = carousel(ProductFeedFormingAlgorithm.BONUS).item
        assertEquals("${product.article}true", bonus.id)
        assertEquals(423f, bonus.countControlState.currentTotal) // 422.5 rounded up
        // A NEW feed prices in money, so the total keeps the fractional sale price, 2.5 × 169.3532
        // ≈ 423.38, and the count shows as 2.5.
        val money = carousel(ProductFeedFormingAlgorithm.NEW).item
        assertEquals(2.5f * 169.3532f, money.countControlState.currentTotal, 0.001f)
        assertEquals("2.5", money.countControlState.textValue)
    }

    @Test
    fun cartCountsReachTheCardsThatChanged() {
        val card = product.toProductCard(forBonuses = false)
        // A cart entry with the card's own count gives back the same instance; a card missing from
        // the cart gets both counts reset to zero.
        assertSame(card, card.updateFromCart(listOf(cartProduct(card.id, 2.5f))))
        val updated = card.updateFromCart(emptyList())
        assertEquals(0f, updated.product.countInCart)
        assertEquals(0f, updated.countControlState.currentCount)
    }

    @Test
    fun theCartShowsItsEconomyOnlyFromItsSignificantShare() {
        fun cart(economy: Double) =
            CartModel(listOf(CartProduct.testItem), emptyList(), 500.0, 3, 1.5, economy, 0f, 10)
        assertTrue(cart(50.0).toUiModel().showEconomy) // 10 % of 500
        // 49 is under a tenth of the 500 total, so the economy is hidden.
        assertFalse(cart(49.0).toUiModel().showEconomy)
        // The bar's goods count of 3 comes from the cart's constructor argument, not from its one
        // listed product, and the bar shows even with no economy, while the empty cart hides it.
        val bar = cart(0.0).toCartBarUiModel()
        assertEquals(3, bar.goodsCount)
        assertTrue(bar.cartBarIsVisible)
        assertFalse(CartModel.empty.toCartBarUiModel().cartBarIsVisible)
    }

    /**
     * Copies the test cart item under the card's id so that updateFromCart can match it.
     */
    private fun cartProduct(id: String, count: Float) = CartProduct.testItem.copy(uniqueId = id, count = count)
}
