/*
 * Wraps the report-problem message and the share text into domain info objects. The share text
 * becomes an empty string when null, while message is passed through unchanged.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.ReportProblemResponse
import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import gb.cydatra.pro.domain.model.ReportProblemInfo
import gb.cydatra.pro.domain.model.ShareAppInfo

fun ReportProblemResponse.toReportProblemInfo() =
    ReportProblemInfo(message)

fun ShareAppResponse.toShareAppInfo() =
    ShareAppInfo(shareText.orEmpty())
