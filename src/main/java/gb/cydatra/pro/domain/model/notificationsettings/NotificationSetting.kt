/*
 * Describes one notification setting: display name, description, delivery channel as an enum plus
 * a separate string id, and whether email is also sent; the companion holds a three-item sample
 * list.
 */
package gb.cydatra.pro.domain.model.notificationsettings

data class NotificationSetting(
    val name: String,
    val description: String,
    val type: Type,
    val typeId: String,
    val sendEmail: Boolean
) {
    /**
     * Delivery channel; nothing in this class ties the chosen value to typeId.
     */
    enum class Type {
        SMS, PUSH, SILENT
    }

    companion object {
        /**
         * Built once with the companion, so every read returns the same list; its typeIds run 1 to
         * 3 and the last two entries share a name.
         */
        val testItems: List<NotificationSetting> = listOf(
            NotificationSetting(
                name = "Создана заявка",
                description = "1 Происходит, когда торговый представитель создаёт заказ-заявку или заказ-заявка создана из мобильного приложения",
                type = Type.SMS,
                typeId = "1",
                sendEmail = true
            ),
            NotificationSetting(
                name = "Изменился статус договора",
                description = "2 Происходит, когда торговый представитель создаёт заказ-заявку или заказ-заявка создана из мобильного приложения",
                type = Type.SILENT,
                typeId = "2",
                sendEmail = false
            ),
            NotificationSetting(
                name = "Изменился статус договора",
                description = "3 Происходит, когда торговый представитель создаёт заказ-заявку или заказ-заявка создана из мобильного приложения",
                type = Type.PUSH,
                typeId = "3",
                sendEmail = false
            )
        )
    }
}
