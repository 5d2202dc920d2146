package base;

import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.util.List;

/**
 * BaseFilterFragment under the names that the manufacturer filter screen calls: its components
 * (injectDependencies), the checked values handed on (onFiltersApplied), the panel that embeds it
 * (getHostFragment) and the host that closes it (hostPresenter).
 */
public abstract class FilterListFragment extends BaseFilterFragment {

    protected abstract void onFiltersApplied(List<FilterModel> filterModels);

    @Override
    protected void onFilterApplied(List<FilterModel> checkedFilters) {
        onFiltersApplied(checkedFilters);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        hostPresenter = host;
    }

    protected FilterContainer hostPresenter;

    protected FilterContainer getHostFragment() {
        return getParentFilterHost();
    }
}
