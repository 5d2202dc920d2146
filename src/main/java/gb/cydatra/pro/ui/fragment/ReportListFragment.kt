/*
 * Shows the list of reports in a RecyclerView through a FastAdapter and switches between the list,
 * a progress bar and a placeholder. The presenter feeds showReports, showLoading, showRetry and
 * the error methods. Updates are diffed against the current items with ReportDiffCallback instead
 * of replacing the whole list. Tapping a report logs an analytics event and passes its code and
 * name to fragmentPresenter. In dialog mode the tap also closes the dialog, and onStart sizes that
 * dialog.
 */
package gb.cydatra.pro.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import app.di.ClientComponent

import extensions.gone
import extensions.visible

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentReportListBinding
import gb.cydatra.pro.presentation.presenter.ReportListPresenter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import report.ReportItem

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import view.ReportListView

import java.io.IOException

class ReportListFragment : BaseFragment(), ReportListView {

    @InjectPresenter
    lateinit var presenter: ReportListPresenter

    private lateinit var clientComponent: ClientComponent
    private var adapter: FastItemAdapter<ReportItem>? = null
    private val binding by viewBinding(FragmentReportListBinding::bind)

    @ProvidePresenter
    fun createPresenter(): ReportListPresenter = clientComponent.reportListPresenter

    private fun setupRecyclerView() = with(binding) {
        // The adapter is created in onViewCreated. setReports does nothing if it is called before
        // this point, because it goes through adapter?.let.
        adapter = FastItemAdapter()
        reportList.layoutManager = LinearLayoutManager(activity)
        reportList.adapter = adapter
        reportList.itemAnimator = null
        reportList.setHasFixedSize(true)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        reportList.addItemDecoration(divider)
        // The listener returns true to mark the click as consumed.
        adapter?.onClickListener = { _, _, item, _ ->
            val report = item.report
            AnalyticsTracker.logEvent(AnalyticsEvent.REPORTS, report.name)
            fragmentPresenter?.onReportSelected(report.code, report.name)
            if (isDialogMode) {
                dismiss()
            }
            true
        }
    }

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun showReports(reports: List<ReportItem>) {
        binding.progressBar.gone()
        // An empty list shows the empty state instead of an empty RecyclerView.
        if (reports.isNotEmpty()) {
            setReports(reports)
        } else {
            showEmpty()
        }
    }

    private fun showEmpty() {
        binding.reportList.gone()
        binding.placeHolder.showEmptyState()
    }

    private fun setReports(reports: List<ReportItem>) {
        binding.placeHolder.hide()
        binding.reportList.visible()
        // The final false turns off move detection, so reordered items are dispatched as removals
        // and insertions.
        adapter?.let { FastAdapterDiffUtil.set(it.itemAdapter, reports, ReportDiffCallback(), false) }
    }

    override fun showLoading() = with(binding) {
        progressBar.visible()
        reportList.gone()
        placeHolder.hide()
    }

    override fun showRetry() = with(binding) {
        reportList.gone()
        placeHolder.showRetry { presenter.loadReports() }
    }

    override fun showError(e: Throwable) {
        binding.progressBar.gone()
        // Only I/O failures replace the list with a retry placeholder. Any other error keeps the
        // list and whatever it already showed.
        if (e is IOException) {
            binding.reportList.gone()
            binding.placeHolder.showErrorWithRetry {
                presenter.loadReports()
            }
        } else {
            binding.reportList.visible()
            binding.placeHolder.hide()
        }
    }

    override fun showErrorMessage(e: Throwable) {
        handleError(e)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_report_list, container, false)

    override fun onStart() {
        super.onStart()
        if (isDialogMode) {
            val densityDpi = resources.displayMetrics.densityDpi
            // This converts 540×456 dp to pixels with integer division. At densityDpi 480 it gives
            // 540·480/160 = 1620 and 456·480/160 = 1368.
            val width: Int = 540 * densityDpi / DisplayMetrics.DENSITY_DEFAULT
            val height: Int = 456 * densityDpi / DisplayMetrics.DENSITY_DEFAULT
            dialog?.window?.setLayout(width, height)
            dialog?.window?.setBackgroundDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        if (isDialogMode) {
            // The binding field is nullable, so the button exists only in some layout variants.
            // The safe call skips it where it is absent.
            binding.imageButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    private class ReportDiffCallback : DiffCallback<ReportItem> {
        /**
         * An item keeps its identity through its report id.
         */
        override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean = oldItem.report.id == newItem.report.id

        /**
         * Only the name is compared, so a change to any other report field does not rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean = TextUtils.equals(oldItem.report.name, newItem.report.name)

        /**
         * A null payload makes changed rows rebind fully.
         */
        override fun getChangePayload(oldItem: ReportItem, oldItemPosition: Int, newItem: ReportItem, newItemPosition: Int): Any? = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): ReportListFragment = ReportListFragment()
    }
}
