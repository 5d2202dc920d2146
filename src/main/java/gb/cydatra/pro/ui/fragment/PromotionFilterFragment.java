/*
 * Promotion filter screen on BaseFilterFragment that allows a single choice. It hides the search
 * field and the loading view, and marks every row single-choice after the base applies the checked
 * filters. On apply it hands the selected promotions to the presenter and navigates back.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.IAdapter;

import base.BaseFilterFragment;

import app.di.ClientComponent;

import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.presentation.presenter.PromotionFilterPresenter;

import items.FilterItem;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class PromotionFilterFragment extends BaseFilterFragment {

	@InjectPresenter
	PromotionFilterPresenter presenter;

	private ClientComponent component;

	/**
	 * The casts require both lists to be ArrayLists of Parcelable models.
	 */
	public static PromotionFilterFragment newInstance(List<FilterModel> filters, List<FilterModel> selectedFilters) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("filter_model_list", (ArrayList<? extends Parcelable>) filters);
		args.putParcelableArrayList("checked_filter_model_list", (ArrayList<? extends Parcelable>) selectedFilters);
		PromotionFilterFragment promotionFilterFragment = new PromotionFilterFragment();
		promotionFilterFragment.setArguments(args);
		return promotionFilterFragment;
	}

	@Override
	protected void injectComponent() {
		component = getAppComponent()
				.getClientComponent();
	}

	@ProvidePresenter
	public PromotionFilterPresenter createPresenter() {
		return component.promotionFilterPresenter();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateToolbar();
	}

	@Override
	protected void hideSearchField() {
		binding.searchView.setVisibility(View.GONE);
	}

	@Override
	protected void applyCheckedFilters(@NonNull List<FilterModel> filters, @NonNull List<FilterModel> checkedFilters) {
		// Runs after the base call, so the flag is set on the rows the adapter holds once the base
		// has applied the filters.
		super.applyCheckedFilters(filters, checkedFilters);
		for (FilterItem promotion : adapter.getAdapterItems()) {
			promotion.setSingleChoice(true);
		}
	}

	@Override
	protected void hideLoadingView() {
		binding.progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onFilterApplied(List<FilterModel> categories) {
		presenter.applyFilters(categories);
		// Closes only by navigating back through the host.
		host.navigateBack();
	}

	// Only one promotion can be checked at a time
	@Override
	public boolean onItemClick(View v, IAdapter<FilterItem> adapter, FilterItem item, int position) {
		// Example: clicking the checked row gives checked false, so after the loop it stays
		// unchecked; clicking another row unchecks all rows and checks only that one.
		final boolean checked = !item.isChecked();
		for (FilterItem promotion : items) {
			promotion.setChecked(false);
		}
		item.setChecked(checked);
		// A full refresh redraws every row whose check state the loop changed.
		adapter.getFastAdapter()
				.notifyAdapterDataSetChanged();
		// True marks the click as handled.
		return true;
	}
}
