/*
 * Plain data for one button: position, type, id and nullable action data.
 */
package gb.cydatra.pro.domain.model.maininfo

data class MainInfoButton(
    val position: Int,
    val type: String,
    val buttonId: String,
    val data: MainInfoButtonData?
)
