/*
 * Wraps one stored Report as a FastAdapter item: the adapter builds a ViewHolder around the bound
 * item_report view, and bindView hands the report to that binding.
 */
package report

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemReportBinding
import gb.cydatra.pro.model.database.dbo.Report

/** One row of the report list: the stored report it shows, drawn by ItemReportBinding. */
class ReportItem(val report: Report) : AbstractItem<ReportItem.ViewHolder>() {
    /**
     * The layout id doubles as the view type, so every ReportItem shares one view type and any
     * recycled row fits any report.
     */
    override val type: Int get() = R.layout.item_report
    override val layoutRes: Int get() = R.layout.item_report

    override fun getViewHolder(v: View) = ViewHolder(ItemReportBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setReport(report)
        // Applies the binding at once, so the row shows this report as soon as it is bound.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root)
}
