/*
 * Lets the user pick one of three history periods for the "from history" filter and confirm it. A
 * working copy of the presenter's current filter is edited as checkboxes change, and Apply is
 * enabled only when the copy differs from the current filter. Confirming sends the chosen flag and
 * period to the presenter, then closes the screen as a dialog, through the container, or through
 * the router.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentHistoryPeriodChooserBinding;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.presentation.presenter.HistoryPeriodFilterPresenter;

import extensions.NumberExtensionsKt;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.di.ClientComponent;

import base.BaseFragment;

public class HistoryPeriodChooserFragment extends BaseFragment implements MvpView {

    private ClientComponent component;
    private FragmentHistoryPeriodChooserBinding binding;

    /**
     * The pending selection shown in the layout. The presenter sees it only when the user
     * confirms.
     */
    private CatalogFilter catalogFilter;

    @InjectPresenter
    HistoryPeriodFilterPresenter presenter;

    public static HistoryPeriodChooserFragment newInstance(boolean isFromCart) {
        HistoryPeriodChooserFragment fragment = new HistoryPeriodChooserFragment();
        Bundle args = new Bundle();
        args.putBoolean("open_filter_from_cart", isFromCart);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isOpenedFromCart() {
        return getArguments().getBoolean("open_filter_from_cart");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_period_chooser, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        showBackButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentHistoryPeriodChooserBinding.bind(view);
        // In a container, 36 dp of bottom padding is added below the options; otherwise none is
        // added.
        int paddingInDp = isInContainer() ? 36 : 0;
        binding.optionsLayout.setPadding(0, 0, 0, NumberExtensionsKt.dpToPx(paddingInDp, getResources()));

        catalogFilter = presenter.getCurrentFilter();
        bindListeners();
        // If from-history is off, the screen starts with period 1 preselected, so one box is
        // always checked.
        if (catalogFilter.isFromHistory() == false) {
            catalogFilter = presenter.getCurrentFilter().newBuilder().setFromHistory(true).setFromHistoryPeriod(1).build();
        }
        binding.setCatalogFilter(catalogFilter);
    }

    private void bindListeners() {
        // thirdCheckBox maps to period 1, secondCheckBox to period 2 and firstCheckBox to period
        // 3.
        binding.thirdCheckBox.setOnCheckedChangeListener((b, ch) -> onPeriodOneChecked(b, ch));
        binding.thirdCheckBox.setTag(1);
        binding.secondCheckBox.setOnCheckedChangeListener((b, ch) -> onPeriodTwoChecked(b, ch));
        binding.secondCheckBox.setTag(2);
        binding.firstCheckBox.setOnCheckedChangeListener((b, ch) -> onPeriodThreeChecked(b, ch));
        binding.firstCheckBox.setTag(3);
        binding.applyButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onPeriodOneChecked(CompoundButton b, boolean isChecked) {
        onPeriodChecked(b, isChecked, 1);
    }

    private void onPeriodTwoChecked(CompoundButton b, boolean isChecked) {
        onPeriodChecked(b, isChecked, 2);
    }

    private void onPeriodThreeChecked(CompoundButton b, boolean isChecked) {
        onPeriodChecked(b, isChecked, 3);
    }

    private void onConfirmClick(View v) {
        // Sends the pending flag and period. The closing path depends on context: a dialog
        // dismisses itself, a container navigates back, and otherwise the router exits.
        presenter.applyHistoryPeriod(catalogFilter.isFromHistory(), catalogFilter.getFromHistoryPeriod());
        if (getShowsDialog()) {
            dismiss();
        } else {
            if (isInContainer()) {
                getContainer().navigateBack();
            } else {
                router.exit();
            }
        }
    }

    // Unchecking the selected period is reverted so one period always stays selected.
    private void onPeriodChecked(CompoundButton b, boolean isChecked, int period) {
        if (isChecked) {
            // Each check starts again from the presenter's current filter, so only from-history
            // and the period differ from the applied state.
            catalogFilter = presenter.getCurrentFilter().newBuilder()
                    .setFromHistory(true)
                    .setFromHistoryPeriod(period)
                    .build();
            binding.setCatalogFilter(catalogFilter);
            // Apply stays enabled only while compareExcludeSubGroup against the presenter's
            // current filter returns false.
            binding.applyButton.setEnabled(!catalogFilter.compareExcludeSubGroup(presenter.getCurrentFilter()));
        } else {
            if (catalogFilter.getFromHistoryPeriod() == period) {
                // For example, if period 2 is pending and its box is unchecked, this re-checks it.
                // That fires this listener again with isChecked true, which rebuilds the same
                // period-2 filter.
                b.setChecked(true);
            }
        }
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.copy_cart_from_history);
    }

    @Override
    protected void injectDependencies() {
        component = getAppComponent().getClientComponent();
    }

    @ProvidePresenter
    public HistoryPeriodFilterPresenter createHistoryPeriodPresenter() {
        HistoryPeriodFilterPresenter presenter = component.getHistoryPeriodFilterPresenter();
        // The cart flag from the arguments is passed to the presenter before Moxy binds it.
        presenter.setInCart(isOpenedFromCart());
        return presenter;
    }
}
