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

import items.ReportItem

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import mvp.ReportListView

import java.io.IOException

class ReportListFragment : BaseFragment(), ReportListView {

    @InjectPresenter
    lateinit var presenter: ReportListPresenter

    private lateinit var clientComponent: ClientComponent
    private var adapter: q3.a_2<ReportItem>? = null
    private val binding by viewBinding(FragmentReportListBinding::bind)

    @ProvidePresenter
    fun createPresenter(): ReportListPresenter = clientComponent.reportListPresenter

    private fun setupRecyclerView() = with(binding) {
        adapter = q3.a_2()
        reportList.layoutManager = LinearLayoutManager(activity)
        reportList.adapter = adapter
        reportList.itemAnimator = null
        reportList.setHasFixedSize(true)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        reportList.addItemDecoration(divider)
        adapter?.W { _, _, item, _ ->
            val report = item.report
            AnalyticsTracker.track(AnalyticsEvent.REPORTS, report.name)
            fragmentPresenter?.onReportSelected(report.code, report.name)
            if (isDialogMode) {
                dismiss()
            }
            return@W true
        }
    }

    override fun injectClientComponent() {
        clientComponent = componentManager.clientComponent
    }

    override fun showReports(reports: List<ReportItem>) {
        binding.progress.gone()
        if (reports.isNotEmpty()) {
            setReports(reports)
        } else {
            showEmpty()
        }
    }

    private fun showEmpty() {
        binding.reportList.gone()
        binding.placeHolder.showEmpty()
    }

    private fun setReports(reports: List<ReportItem>) {
        binding.placeHolder.reset()
        binding.reportList.visible()
        j8.a_2.d(adapter?.e0(), reports, ReportDiffCallback(), false)
    }

    override fun showLoading() = with(binding) {
        progress.visible()
        reportList.gone()
        placeHolder.reset()
    }

    override fun showRetry() = with(binding) {
        reportList.gone()
        placeHolder.show(fragmentPresenter)
    }

    override fun showError(e: Throwable) {
        binding.progress.gone()
        if (e is IOException) {
            binding.reportList.gone()
            binding.placeHolder.setOnRetryListener {
                presenter.loadReports()
            }
        } else {
            binding.reportList.visible()
            binding.placeHolder.reset()
        }
    }

    override fun showErrorMessage(e: Throwable) {
        showErrorDialog(e)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_report_list, container, false)

    override fun onStart() {
        super.onStart()
        if (isDialogMode) {
            val densityDpi = resources.displayMetrics.densityDpi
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
            binding.imageButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    private class ReportDiffCallback : r3.b_2<ReportItem>() {
        override fun b(oldItem: ReportItem, newItem: ReportItem): Boolean = oldItem.report.id == newItem.report.id

        override fun c(oldItem: ReportItem, newItem: ReportItem): Boolean = TextUtils.equals(oldItem.report.name, newItem.report.name)
    }

    companion object {

        @JvmStatic
        fun newInstance(): ReportListFragment = ReportListFragment()
    }
}
