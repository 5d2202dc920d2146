/*
 * Holds an amount both as a number and as ready-to-show text; nothing here keeps the two in step.
 */
package gb.cydatra.pro.ui.model.product

data class Amount(
    val amount: Float,
    val amountString: String
)
