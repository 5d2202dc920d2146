/*
 * Names where sharing the app was started from. Each fixed case carries a constant source string,
 * and Custom carries any string the caller gives.
 */
package gb.cydatra.pro.domain.model

sealed class ShareAppSource(val source: String) {

    /**
     * Each object is a singleton, so its fixed source string is the same on every use.
     */
    object MainInfo: ShareAppSource("УведомлениеПриВходеВПриложение")
    object Home: ShareAppSource("Главная")
    object Stories: ShareAppSource("ИзСторис")
    object Order: ShareAppSource("ПослеСозданияЗаказа")
    object Profile: ShareAppSource("ЛичныйКабинет")

    /**
     * Custom passes its string up as source, so callers read source the same way for fixed and
     * custom cases.
     */
    data class Custom(val customSource: String): ShareAppSource(customSource)

}
