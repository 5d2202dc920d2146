/*
 * Maps the reports response into a flat list of Report models. A null list gives an empty list,
 * and null fields default to an empty string, zero or false, while parent is copied unchanged.
 */
package gb.cydatra.pro.data.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.reports.GetReportsResponse
import gb.cydatra.pro.domain.model.reports.Report

fun GetReportsResponse.Data.toReports() =
    data?.map { it.toReport() } ?: emptyList()

fun GetReportsResponse.Data.Report.toReport() = Report(
    id = id.orEmpty(),
    name = name.orEmpty(),
    url = url.orEmpty(),
    code = code.orZero(),
    isGroup = isGroup ?: false,
    parent = parent,
)
