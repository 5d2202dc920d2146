/*
 * Describes one shop entry with its selection state and the code and name of its partner.
 */
package gb.cydatra.pro.ui.model.selectshop

data class ShopUiModel(
    val isDemo: Boolean,
    val reference: String,
    val name: String,
    val isSelected: Boolean,
    val partnerCode: Int,
    val partnerName: String,
) {
    companion object {
        /**
         * Builds a non-demo shop whose reference is "shopid" followed by the name, so name "A"
         * gives "shopidA". Partner code 1 and the partner name are fixed.
         */
        fun getShopUiModel(
            name: String,
            isSelected: Boolean = false,
        ) = ShopUiModel(
            isDemo = false,
            reference = "shopid$name",
            name = name,
            isSelected = isSelected,
            partnerCode = 1,
            partnerName = "Демо-партнёр",
        )
    }
}
