/*
 * Holds a push notification payload. Gson fills the fields from JSON with Cyrillic keys, and the
 * Parcelable implementation lets the result travel through Android bundles and intents. WindowName
 * selects a screen, and the other fields carry identifiers and an image URL.
 */
package gb.cydatra.pro.ui.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushData(
    @SerializedName("Источник")
    val source: String?,
    @SerializedName("ИмяОкна")
    val windowName: WindowName?,
    @SerializedName("Автомобиль")
    val autoId: String?,
    @SerializedName("GUID")
    val notificationId: String?,
    @SerializedName("СписокЗаказов")
    val orderIds: List<String>?,
    @SerializedName("Артикул")
    val article: String?,
    @SerializedName("Подгруппа")
    val groupCode: String?,
    @SerializedName("История")
    val storyId: String?,
    @SerializedName("URLИзображения")
    val image: String?
) : Parcelable {

    /**
     * Gson matches JSON strings against each constant's SerializedName, and a string that matches
     * none reads as null; readableName holds the same text for use in code.
     */
    enum class WindowName(val readableName: String) {
        @SerializedName("Главная")
        MAIN("Главная"),
        @SerializedName("Корзина")
        CART("Корзина"),
        @SerializedName("Уведомление")
        NOTIFICATION("Уведомление"),
        @SerializedName("Уведомления")
        NOTIFICATIONS("Уведомления"),
        @SerializedName("Заказ")
        ORDER("Заказ"),
        @SerializedName("Заказы")
        ORDERS("Заказы"),
        @SerializedName("Доставка")
        DELIVERY("Доставка"),
        @SerializedName("Продукт")
        PRODUCT("Продукт"),
        @SerializedName("Подгруппа")
        SUBGROUP("Подгруппа"),
        @SerializedName("История")
        STORY("История"),
        @SerializedName("Задания")
        ASSIGNMENTS("Задания"),
        @SerializedName("Лояльность")
        LOYALTY("Лояльность")
    }
}
