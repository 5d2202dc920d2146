/*
 * Shows a category-group filter screen built on the shared filter-list base class. The base class
 * asks this class for the hint, title, component and what to do with the checked items.
 * applyFilters sends the selection and the opened-from-cart flag to the presenter's
 * applyCheckedFilters, then closes the screen the way it was opened.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;

import fragments.BaseFilterFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.presentation.presenter.CategoryGroupFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.di.ClientComponent;

public class CategoryGroupFilterFragment extends BaseFilterFragment {

    private ClientComponent component;

    @InjectPresenter
    CategoryGroupFilterPresenter presenter;

    /**
     * Both lists are cast to ArrayList for putParcelableArrayList, so passing another List type
     * throws ClassCastException.
     */
    public static CategoryGroupFilterFragment newInstance(List<FilterModel> filterModelList,
                                                          List<FilterModel> checkedFilterModelList,
                                                          boolean isOpenedFromCart) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("filter_model_list", (ArrayList) filterModelList);
        args.putParcelableArrayList("checked_filter_model_list", (ArrayList) checkedFilterModelList);
        args.putBoolean("open_filter_from_cart", isOpenedFromCart);

        CategoryGroupFilterFragment fragment = new CategoryGroupFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isOpenedFromCart() {
        // Reads the flag stored by newInstance; it is false if the key is absent.
        return getArguments().getBoolean("open_filter_from_cart");
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.search_by_category_group);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.category_group);
    }

    @Override
    protected void initComponent() {
        component = getAppComponent().getClientComponent();
    }

    @ProvidePresenter
    public CategoryGroupFilterPresenter createPresenter() {
        return component.categoryGroupFilterPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the toolbar on every resume.
        updateToolbar();
    }

    @Override
    protected void applyFilters(List<FilterModel> checkedModels) {
        // Filters are applied through the presenter before the screen closes.
        presenter.applyCheckedFilters(checkedModels, isOpenedFromCart());
        // Closing route: dismiss for a dialog, the router's back for a stacked fragment, otherwise
        // the navigator's goBack.
        if (getShowsDialog()) {
            dismiss();
        } else if (isStackedFragment()) {
            getRouter().back();
        } else {
            navigator.goBack();
        }
    }
}
