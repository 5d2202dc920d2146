/*
 * Pairs an id and name with a list of Report items; both sample groups reuse the same
 * Report.testData list.
 */
package gb.cydatra.pro.domain.model.reports

data class ReportGroup(
    val id: String,
    val name: String,
    val reports: List<Report>
) {

    companion object {

        /**
         * Both samples have an empty id, so only the name tells them apart.
         */
        val testData = listOf(
            ReportGroup(
                id = "",
                name = "Служебные",
                Report.testData
            ),
            ReportGroup(
                id = "",
                name = "Печать",
                Report.testData
            ),
        )
    }
}
