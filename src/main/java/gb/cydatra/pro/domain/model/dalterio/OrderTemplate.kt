/*
 * Holds the summary fields of a saved order template, plus sample instances whose image count
 * always matches their product count.
 */
package gb.cydatra.pro.domain.model.dalterio

import kotlin.random.Random

data class OrderTemplate(
    val id: String,
    val name: String,
    val description: String,
    val updateDate: String,
    val productImages: List<String>,
    val productsAmount: Int,
    val info: String? = null,
) {
    companion object {
        val testItemEmpty: OrderTemplate = OrderTemplate(
            id = "",
            name = "Название шаблона",
            description = "Description",
            updateDate = "2025-06-11T09:51:12Z",
            productImages = listOf(),
            productsAmount = 0,
        )
        val testItem: OrderTemplate
            get() {
                // Random.nextInt(5) yields 0 to 4, so subList keeps that many of the five empty
                // strings; a draw of 3 gives three images and productsAmount 3.
                val productImagesSize = Random.nextInt(5)
                return testItemEmpty.copy(
                    productImages = (1..5).map { "" }.subList(0, productImagesSize),
                    productsAmount = productImagesSize,
                )
            }
    }

}
