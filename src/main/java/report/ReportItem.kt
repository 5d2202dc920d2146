package report

import gb.cydatra.pro.model.database.dbo.Report

/** One row of the report list: the stored report it shows. */
class ReportItem(val report: Report)
