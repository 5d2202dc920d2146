/*
 * Product-type filter screen built on BaseFilterFragment: it supplies the title and search hint
 * and injects its presenter. When the user applies a selection, it passes the chosen types and the
 * from-cart flag to the presenter, then closes itself in whichever way it was shown.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import base.BaseFilterFragment;

import app.di.ClientComponent;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.presentation.presenter.ProductTypeFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class ProductTypeFilterFragment extends BaseFilterFragment {

	@InjectPresenter
	ProductTypeFilterPresenter presenter;

	private ClientComponent component;

	/**
	 * The casts require both lists to be ArrayLists of Parcelable models; any other List type
	 * fails with a ClassCastException.
	 */
	public static ProductTypeFilterFragment newInstance(List<FilterModel> filters, List<FilterModel> selectedFilters, boolean openFilterFromCart){
		Bundle args = new Bundle();
		args.putParcelableArrayList("filter_model_list", (ArrayList<? extends Parcelable>) filters);
		args.putParcelableArrayList("checked_filter_model_list", (ArrayList<? extends Parcelable>) selectedFilters);
		args.putBoolean("open_filter_from_cart", openFilterFromCart);
		ProductTypeFilterFragment productTypeFilterFragment = new ProductTypeFilterFragment();
		productTypeFilterFragment.setArguments(args);
		return productTypeFilterFragment;
	}

	@Override
	protected void injectComponent() {
		component = getAppComponent()
				.getClientComponent();
	}

	@ProvidePresenter
	public ProductTypeFilterPresenter createPresenter(){
		return component.productTypeFilterPresenter();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateToolbar();
	}

	@Override
	protected void onFilterApplied(List<FilterModel> types) {
		// The presenter receives the filter before the screen closes, so the selection is handed
		// over in every presentation mode.
		presenter.applyFilter(types, isOpenedFromCart());

		// Closing depends on presentation: dismissed as a dialog, closed through the parent filter
		// host when embedded, otherwise navigated back through the host.
		if (getShowsDialog()) {
			dismiss();
		} else if (isEmbedded()) {
			getParentFilterHost().closeFilter();
		} else {
			host.navigateBack();
		}
	}

	@Override
	protected String getTitle() {
		return getString(R.string.product_type);
	}

	@Override
	protected String getSearchHint() {
		return getString(R.string.search_by_product_type);
	}

	/**
	 * A missing argument reads as false.
	 */
	private boolean isOpenedFromCart() {
		return getArguments().getBoolean("open_filter_from_cart");
	}
}
