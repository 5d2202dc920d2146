/*
 * Carries the loyalty header data: bonus balance, optional assignment count and banner, rules and
 * info links, an availability flag and error text. The companion supplies a fixed sample instance.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

data class LoyaltyHeaderInfo(
    val bonusesAmount: Int,
    val assignmentsAmount: Int?,
    val banner: Banner?,
    val rulesUrl: String,
    val moreInfoUrl: String,
    val isLoyaltyAvailable: Boolean,
    val errorText: String,
) {
    /**
     * Title, body and background colour are required, while tag, image and icon may be null.
     */
    data class Banner(
        val title: String,
        val tag: String?,
        val body: String,
        val image: String?,
        val backgroundColorHex: String,
        val icon: String?,
    )

    companion object {
        /**
         * Being a getter, every access builds a new instance, though the instances are equal under
         * data-class equality.
         */
        val testItem: LoyaltyHeaderInfo
            get() = LoyaltyHeaderInfo(
                bonusesAmount = 325,
                assignmentsAmount = 30,
                banner = Banner(
                    title = "Ферреро",
                    tag = "Новое задание",
                    body = "Приобрети продукцию Ферреро на 2 500 руб. и получи 500 баллов и подарок и длинное",
                    image = "",
                    backgroundColorHex = "#F9F9F9",
                    icon = ""
                ),
                rulesUrl = "",
                moreInfoUrl = "",
                isLoyaltyAvailable = true,
                errorText = ""
            )
    }
}
