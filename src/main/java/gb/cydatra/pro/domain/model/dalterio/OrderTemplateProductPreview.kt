/*
 * Describes a compact order template product line with a fractional amount, and provides one fixed
 * sample instance.
 */
package gb.cydatra.pro.domain.model.dalterio

data class OrderTemplateProductPreview(
    val article: String,
    val amount: Float,
    val image: String,
    val name: String,
) {
    companion object {
        val testItem = OrderTemplateProductPreview(
            article = "1",
            amount = 1f,
            image = "",
            name = "",
        )
    }
}
