package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import gb.cydatra.pro.databinding.FragmentFilterChooserBinding;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.ui.view.SearchView;

import items.FilterItem;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpView;

/**
 * The old screens' list of one filter's values (brands, countries, promotions, ...), as the
 * screens open it: the values and the ones already checked come in the arguments
 * ("filter_model_list", "checked_filter_model_list"); a tap checks or unchecks a value, the search
 * field narrows the list by name, "check all" checks or unchecks every value shown, and the apply
 * button hands the checked values to onFilterApplied, where each screen passes them to its
 * presenter and closes. The title stands in the landscape layout's title, else in the host's.
 */
public abstract class BaseFilterFragment extends BaseFragment implements MvpView {

    protected FragmentFilterChooserBinding binding;
    protected final FastItemAdapter<FilterItem> adapter = new FastItemAdapter<>();
    /** Every value of the filter, shown or narrowed out by the search. */
    protected final List<FilterItem> items = new ArrayList<>();
    /** The host activity as the container that the screen steps back in, when it is one. */
    protected FilterContainer host;

    protected abstract void onFilterApplied(List<FilterModel> checkedFilters);

    /** Takes the components that the screen's presenter comes from. */
    protected void injectComponent() {
    }

    @Override
    protected void injectDependencies() {
        injectComponent();
    }

    protected String getTitle() {
        return null;
    }

    /** A screen with no search hint has no search field. */
    protected String getSearchHint() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return getTitle();
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        host = context instanceof FilterContainer ? (FilterContainer) context : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFilterChooserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.itemRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener((v, itemAdapter, item, position) -> onItemClick(v, itemAdapter, item, position));
        binding.checkAllLayout.setOnClickListener(v -> checkAll(!binding.checkAllCheckBox.isChecked()));
        binding.checkAllCheckBox.setClickable(false);
        binding.applyButton.setOnClickListener(v -> onFilterApplied(getCheckedFilters()));
        if (getSearchHint() == null) {
            hideSearchField();
        } else {
            binding.searchView.setHint(getSearchHint());
            binding.searchView.setOnQueryChangeListener(new SearchView.OnQueryChangeListener() {
                @Override
                public void onQueryTextChange(String newText) {
                    showItems(newText);
                }

                @Override
                public void onQueryTextSubmit(String query) {
                    showItems(query);
                }
            });
        }
        ArrayList<FilterModel> filters = requireArguments().getParcelableArrayList("filter_model_list");
        ArrayList<FilterModel> checked = requireArguments().getParcelableArrayList("checked_filter_model_list");
        applyCheckedFilters(filters == null ? new ArrayList<>() : filters, checked == null ? new ArrayList<>() : checked);
    }

    /** Builds the rows of the values, the checked ones checked, and shows them. */
    protected void applyCheckedFilters(@NonNull List<FilterModel> filters, @NonNull List<FilterModel> checkedFilters) {
        items.clear();
        for (FilterModel filter : filters) {
            FilterItem item = new FilterItem(filter);
            for (FilterModel checked : checkedFilters) {
                if (sameValue(filter, checked)) {
                    item.setChecked(true);
                }
            }
            items.add(item);
        }
        showItems(null);
        hideLoadingView();
    }

    private static boolean sameValue(FilterModel a, FilterModel b) {
        return a.getValue() == b.getValue() && String.valueOf(a.getStringValue()).equals(String.valueOf(b.getStringValue()));
    }

    private void showItems(@Nullable String query) {
        List<FilterItem> shown = new ArrayList<>();
        for (FilterItem item : items) {
            String name = item.getFilter().getName();
            if (query == null || query.isEmpty() || (name != null && name.toLowerCase().contains(query.toLowerCase()))) {
                shown.add(item);
            }
        }
        adapter.set(shown);
        updateCheckAll();
    }

    private void checkAll(boolean checked) {
        for (FilterItem item : adapter.getAdapterItems()) {
            item.setChecked(checked);
        }
        adapter.notifyAdapterDataSetChanged();
        updateCheckAll();
    }

    private void updateCheckAll() {
        boolean all = adapter.getAdapterItemCount() > 0;
        for (FilterItem item : adapter.getAdapterItems()) {
            all &= item.isChecked();
        }
        binding.checkAllCheckBox.setChecked(all);
    }

    private List<FilterModel> getCheckedFilters() {
        List<FilterModel> checked = new ArrayList<>();
        for (FilterItem item : items) {
            if (item.isChecked()) {
                checked.add(item.getFilter());
            }
        }
        return checked;
    }

    /** A tap on a row checks or unchecks its value. */
    public boolean onItemClick(View v, IAdapter<FilterItem> itemAdapter, FilterItem item, int position) {
        item.setChecked(!item.isChecked());
        adapter.notifyAdapterItemChanged(position);
        updateCheckAll();
        return true;
    }

    protected void hideSearchField() {
        binding.searchView.setVisibility(View.GONE);
        binding.searchDivider.setVisibility(View.GONE);
    }

    protected void hideLoadingView() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** Shows the title in the layout's title where it has one (landscape), else in the host's. */
    protected void updateToolbar() {
        if (binding != null && binding.titleTextView != null) {
            binding.titleTextView.setText(getTitle());
        } else {
            updateTitle();
        }
    }

    /** Whether the screen stands in a filter panel (its parent fragment) rather than on its own. */
    protected boolean isEmbedded() {
        return isInContainer();
    }

    protected FilterContainer getParentFilterHost() {
        return getContainer();
    }
}
