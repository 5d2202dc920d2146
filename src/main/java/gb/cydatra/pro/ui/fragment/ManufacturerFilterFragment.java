/*
 * Shows a manufacturer filter list through FilterListFragment and sends the chosen filters to a
 * ManufacturerFilterPresenter built from the client DI component. newInstance packs the full list,
 * the checked list and a from-cart flag into the arguments. When filters are applied, the
 * selection and that flag go to the presenter, and then the screen closes in whichever way it was
 * shown.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import base.FilterListFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.presentation.presenter.ManufacturerFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.di.ClientComponent;

public class ManufacturerFilterFragment extends FilterListFragment {

    private ClientComponent clientComponent;

    public static ManufacturerFilterFragment newInstance(@NonNull List<FilterModel> filterModels,
                                                         @NonNull List<FilterModel> checkedFilterModels,
                                                         boolean openFilterFromCart) {
        final Bundle bundle = new Bundle();
        // The casts throw ClassCastException unless the callers pass ArrayList instances. The
        // third key must match the one isOpenedFromCart reads.
        bundle.putParcelableArrayList("filter_model_list", (ArrayList) filterModels);
        bundle.putParcelableArrayList("checked_filter_model_list", (ArrayList) checkedFilterModels);
        bundle.putBoolean("open_filter_from_cart", openFilterFromCart);
        final ManufacturerFilterFragment manufacturerFilterFragment = new ManufacturerFilterFragment();
        manufacturerFilterFragment.setArguments(bundle);
        return manufacturerFilterFragment;
    }

    @Override
    protected void injectDependencies() {
        clientComponent = getAppComponent().getClientComponent();
    }

    @ProvidePresenter
    public ManufacturerFilterPresenter createPresenter() {
        return clientComponent.manufacturerFilterPresenter();
    }

    @InjectPresenter
    ManufacturerFilterPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    @Override
    protected void onFiltersApplied(@NonNull List<FilterModel> filterModels) {
        // The presenter gets the selection before the screen closes, so this step runs on every
        // path.
        presenter.applyManufacturerFilter(filterModels, isOpenedFromCart());
        // Closing is checked in order: a shown dialog is dismissed, an embedded screen asks its
        // host to close it, and otherwise hostPresenter closes the filter.
        if (getShowsDialog()) {
            dismiss();
        } else if (isEmbedded()) {
            getHostFragment().closeEmbedded();
        } else {
            hostPresenter.closeFilter();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.manufacturer);
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.search_by_manufacturer);
    }

    private boolean isOpenedFromCart() {
        // getArguments is null if the fragment was not built through newInstance, and then this
        // throws NullPointerException.
        return getArguments().getBoolean("open_filter_from_cart");
    }
}
