/*
 * Bundles a product with per-card UI state for picking an amount: bonus or money pricing, the step
 * mode and the count editor's fields. Companion extension functions turn the step mode into a step
 * size and turn a count into a total.
 */
package gb.cydatra.pro.ui.model

import gb.cydatra.pro.domain.model.goods.Product
import kotlin.math.ceil
import kotlin.random.Random

data class ProductCard(
    val id: String,
    val forBonuses: Boolean,
    val product: Product,
    val quantumState: QuantumState = QuantumState.STANDARD,
    val countControlState: CountControlState = CountControlState()
) {

    /**
     * Immutable editor state; the defaults describe a collapsed, unfocused editor with zero count,
     * zero total and empty text.
     */
    data class CountControlState(
        val isExpanded: Boolean = false,
        val currentCount: Float = 0f,
        val currentTotal: Float = 0f,
        val textValue: String = "",
        val isFocused: Boolean = false
    )

    enum class QuantumState() {
        STANDARD,
        EXTENDED
    }

    companion object {

        // Count step: the product's quantum or, in extended mode, the count per place
        fun ProductCard.getQuantum(): Float {
            return when (quantumState) {
                QuantumState.STANDARD -> {
                    product.quantum
                }
                QuantumState.EXTENDED -> {
                    product.countInPlace
                }
            }
        }

        // Bonus totals are rounded up to whole bonuses
        fun ProductCard.getTotal(count: Float, forBonuses: Boolean): Float {
            // Branches on the passed flag, not on the card's own forBonuses property.
            return if (forBonuses) {
                // Example: a count of 3 at a bonus price of 2.5 gives ceil(7.5) = 8.
                ceil(count * product.bonusPrice)
            } else {
                count * product.priceWithSale.toFloat()
            }
        }

        /**
         * The getter builds a new card with a fresh random id on every access.
         */
        val testItem: ProductCard get() {
            return ProductCard(
                id = Random.nextInt().toString(),
                forBonuses = false,
                product = Product.testItem
            )
        }

    }
}
