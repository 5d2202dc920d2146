/*
 * Fetches every report from the user repository on the given dispatcher and sorts them into
 * groups. Reports flagged as groups become empty ReportGroup entries keyed by id, and each other
 * report is then appended to the group its parent names. Reports with no parent, or with a parent
 * that is not a known group, go into one extra group with id "ungroupedReports", placed last.
 */
package app.reports2

import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserApi

class ReportGroupLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi
) {

    suspend fun loadReportGroups(): List<ReportGroup> = withContext(dispatcherDefault) {
        val allReports = userRepository.getReports()

        // mutableMapOf keeps insertion order, so groups come out in the order they first appear,
        // and a repeated group id keeps one entry.
        val groups = mutableMapOf<String, ReportGroup>()
        val reportsByParent = mutableListOf<Report>()
        val ungroupedReports = mutableListOf<Report>()

        // Separate groups from the other reports
        allReports.forEach { report ->
            if (report.isGroup) {
                groups[report.id] = ReportGroup(report.id, report.name, emptyList())
            } else {
                reportsByParent.add(report)
            }
        }

        // Organize reports into groups or ungrouped
        reportsByParent.forEach { report ->
            val parentId = report.parent
            if (parentId.isNullOrEmpty() || !groups.contains(parentId)) {
                ungroupedReports.add(report)
            } else {
                val group = groups[parentId]!!
                // Each addition copies the group with a new list, keeping reports in repository
                // order.
                groups[parentId] = group.copy(reports = group.reports + report)
            }
        }

        val result = groups.values.toMutableList()
        if (ungroupedReports.isNotEmpty()) {
            result.add(ReportGroup("ungroupedReports", "", ungroupedReports))
        }

        return@withContext result.toList()
    }

    companion object
}
