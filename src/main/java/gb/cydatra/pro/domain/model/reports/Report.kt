/*
 * Immutable report entry with an id, name, url, integer code, a group flag and an optional parent
 * id.
 */
package gb.cydatra.pro.domain.model.reports

data class Report(
    val id: String,
    val name: String,
    val url: String,
    val code: Int,
    val isGroup: Boolean,
    val parent: String?
) {

    companion object {
        /**
         * Three sample non-group reports, each with an empty url and parent and code 0.
         */
        val testData = listOf(
            Report("1", "Отчет 1", "", 0, isGroup = false, parent = ""),
            Report("2", "Отчет 2", "", 0, isGroup = false, parent = ""),
            Report("3", "Отчет 3", "", 0, isGroup = false, parent = ""),
        )

    }
}
