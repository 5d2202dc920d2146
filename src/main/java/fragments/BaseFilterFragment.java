package fragments;

import android.content.Context;

import androidx.annotation.NonNull;

import base.Navigator;
import base.Router;

import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.util.List;

/**
 * base.BaseFilterFragment under the names that the brand, category group and country filter screens
 * call: their components (initComponent), the checked values handed on (applyFilters), and their
 * ways back: the router's stack where the screen stands in a filter panel, else the host's
 * navigator.
 */
public abstract class BaseFilterFragment extends base.BaseFilterFragment {

    protected Navigator navigator;

    protected abstract void initComponent();

    protected abstract void applyFilters(List<FilterModel> checkedModels);

    @Override
    protected void injectComponent() {
        initComponent();
    }

    @Override
    protected void onFilterApplied(List<FilterModel> checkedFilters) {
        applyFilters(checkedFilters);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = context instanceof Navigator ? (Navigator) context : null;
    }

    protected boolean isStackedFragment() {
        return isEmbedded();
    }

    protected Router getRouter() {
        return router;
    }
}
