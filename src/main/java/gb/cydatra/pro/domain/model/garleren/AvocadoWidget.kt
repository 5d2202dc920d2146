/*
 * Immutable widget record typed by AvocadoWidgetType, with optional plan and fact integers held in
 * Data.
 */
package gb.cydatra.pro.domain.model.garleren

data class AvocadoWidget(
    val type: AvocadoWidgetType,
    val title: String,
    val percent: Int,
    val dataPresentation: String,
    val reportUrl: String,
    val data: Data?,
) {
    data class Data(
        val plan: Int,
        val fact: Int,
    )
}
