/*
 * Parcelable bundle of a title, report type and URL; all three are nullable and none has a
 * default.
 */
package gb.cydatra.pro.ui.screen.reports.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import gb.cydatra.pro.domain.model.reports.ReportType

@Parcelize
data class ReportPayload(
    val title: String?,
    val reportType: ReportType?,
    val reportUrl: String?
) : Parcelable
