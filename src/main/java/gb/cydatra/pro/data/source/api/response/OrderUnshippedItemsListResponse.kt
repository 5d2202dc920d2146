/*
 * Models a server reply that lists a shop's unshipped order items, with a shop identifier and a
 * list of Item rows. The companion also builds sample items in code, with no network call or
 * parsing. It creates one base Item and derives the other samples from it with copy. Each variant
 * therefore keeps the base's shipping date, unit, price, quantities and cost unless a copy
 * overrides them. Values are carried as read, with no calculation or validation.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Both properties stay null when their keys are missing from the JSON, so callers must handle a
 * null list as well as an empty one.
 */
data class OrderUnshippedItemsListResponse(
    @SerializedName("Магазин")
    val shopId: String?,

    @SerializedName("НеотгруженыеТовары")
    val list: List<Item>?
): BaseResponse() {
    /**
     * Sample data that can stand in for a parsed response wherever a list of Item rows is needed.
     */
    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a fresh Item and no caller
         * shares an instance. Its bonus fields, 0 and false, make it an ordinary row that was not
         * bought with bonuses.
         */
        val testItem: Item
            get() = Item(
                shippingDate = "2024-12-16T00:00:00",
                article ="132003",
                nomenclature = "Сметана 20% 300г п/ст Молочный Край",
                unit ="шт",
                price = 69.9f,
                countOrder = 2.0f,
                cost = 130.0f,
                countRealisation = 0.0f,
                countConfirmed = 0.0f,
                photo = "https://cdn.example/photoOfgoods/preview/125519.jpg",
                bonusesCost = 0,
                forBonuses = false
            )

        /**
         * This is also rebuilt on every read and returns nine entries: the base item followed by
         * eight copies. Two entries share article 90879 and differ only in bonusesCost 102 and
         * forBonuses true, so the article alone does not make a row unique. Only one copy changes
         * shippingDate, and the rest keep the base's date.
         */
        val testItems: List<Item>
            get() = testItem.let {t -> listOf(
                t,
                t.copy(
                    article = "10092",
                    nomenclature = "Вода Минеральная Питьевая Архыз Vita Газированная 0,5л пэт",
                    photo = "https://cdn.example/photoOfgoods/preview/10092.jpg"
                ),
                t.copy(
                    article = "130176",
                    nomenclature = "Гель для Душа Детский Моя Прелесть 250мл",
                    photo = "https://cdn.example/photoOfgoods/preview/130176.jpg"
                ),
                t.copy(
                    article = "90879",
                    nomenclature = "Круассаны Chipicao 50",
                    photo = "https://cdn.example/photoOfgoods/90879.jpg"
                ),
                t.copy(
                    article = "90879",
                    nomenclature = "Круассаны Chipicao 50",
                    photo = "https://cdn.example/photoOfgoods/90879.jpg",
                    bonusesCost = 102,
                    forBonuses = true
                ),
                t.copy(
                    article = "11492",
                    nomenclature = "Вафли Kinder 39г",
                    photo = "https://cdn.example/photoOfgoods/11492.jpg",
                    bonusesCost = 180,
                    forBonuses = true
                ),
                t.copy(
                    shippingDate = "2024-11-13T00:00:00",
                    article = "120062",
                    nomenclature = "Корм Влажный Феликс Сенсейшен в Желе для Кошек Курица Морковь 75г",
                    photo = "https://cdn.example/photoOfgoods/preview/120062.jpg"
                ),
                t.copy(
                    article = "108424",
                    nomenclature = "Кофе Растворимый Black In Black Сублимированный 85г",
                    photo = "https://cdn.example/photoOfgoods/preview/108424.jpg"
                ),
                t.copy(
                    article = "000",
                    nomenclature = "Мороженое Oreo 72гр Рожок",
                    photo = "https://cdn.example/photoOfgoods/preview/23899.jpg"
                )
            )
        }
    }

    /**
     * Gson fills these by the Cyrillic JSON keys, not by property name. Every field is nullable
     * because an absent key is left null.
     */
    data class Item(
        @SerializedName("ДатаОтгрузки")
        val shippingDate: String?,

        @SerializedName("Артикул")
        val article: String?,

        @SerializedName("Номенклатура")
        val nomenclature: String?,

        @SerializedName("ЕдиницаИзмерения")
        val unit: String?,

        @SerializedName("Цена")
        val price: Float?,

        @SerializedName("КоличествоЗаказ")
        val countOrder: Float?,

        @SerializedName("Сумма")
        val cost: Float?,

        @SerializedName("КоличествоРеализация")
        val countRealisation: Float?,

        @SerializedName("КоличествоПодтвержденное")
        val countConfirmed: Float?,

        @SerializedName("Превью")
        val photo: String?,

        @SerializedName("СуммаПотраченныеБонусы")
        val bonusesCost: Int?,

        @SerializedName("ЗаБонусы")
        val forBonuses: Boolean?
    )
}
