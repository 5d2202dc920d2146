/*
 * Lists the user's bonuses in a RecyclerView and opens the linked good when a row is tapped. The
 * presenter reports back through showEmptyState, onBonusesLoaded and showListError, which switch
 * between the progress indicator and the list. Loaded Bonus objects are wrapped in BonusItem rows
 * in a FastItemAdapter. Taps go to the host activity, which must implement FragmentPresenter
 * because onAttach casts the context to it.
 */
package gb.cydatra.pro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import kotlin.jvm.functions.Function4;

import logging.Logger;

import base.BaseFragment;

import app.ui.decoration.DividerDecoration;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentBonusBinding;
import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.enums.GoodSection;
import gb.cydatra.pro.presentation.presenter.BonusListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import mvp.BonusListView;
import mvp.FragmentPresenter;

import app.di.ClientComponent;

import bonus.BonusItem;

public class BonusListFragment extends BaseFragment implements BonusListView {

    private FastItemAdapter<BonusItem> adapter = new FastItemAdapter<>();

    @InjectPresenter
    BonusListPresenter presenter;

    private ClientComponent clientComponent;
    private FragmentPresenter callback;
    private FragmentBonusBinding binding;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Child views are recycled when the RecyclerView detaches from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.bonusListRecyclerView.setLayoutManager(layoutManager);
        binding.bonusListRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_gray)));
        binding.bonusListRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(itemListener);
    }

    private void initViews() {
        setupRecyclerView();
    }

    private void showBonuses(List<Bonus> bonusList) {
        // A null or empty list shows the empty-result message instead, and the adapter keeps
        // whatever rows it held before.
        if(bonusList == null || bonusList.isEmpty()) {
            showEmptyMessage();
        } else {
            displayBonuses(bonusList);
        }
    }

    private void showEmptyMessage() {
        showMessage(getString(R.string.search_result_is_empty));
    }

    private void displayBonuses(List<Bonus> bonuses) {
        // Clearing first makes each load replace the rows rather than append: with 3 old and 2 new
        // bonuses, the list ends with 2.
        adapter.clear();

        List<BonusItem> listItems = new ArrayList<>();
        for(Bonus bonus : bonuses) {
            listItems.add(new BonusItem(bonus));
        }

        adapter.add(listItems);
        adapter.notifyDataSetChanged();
    }

    private final Function4<View, IAdapter<BonusItem>, BonusItem, Integer, Boolean> itemListener = new Function4<View, IAdapter<BonusItem>, BonusItem, Integer, Boolean>() {

        @Override
        public Boolean invoke(View view, IAdapter<BonusItem> itemAdapter, BonusItem item, Integer position) {
            // A bonus whose good has a null id is not opened, and returning false marks the click
            // as unhandled.
            if(item.getBonus().getGoods().getId() == null) {
                return false;
            }

            // Opens the good in the GIFT section using the bonus's vendor code and id. callback is
            // set in onAttach and cleared in onDetach.
            callback.openGood(item.getBonus().getVendorCode(), item.getBonus().getId(), GoodSection.GIFT, true, false, false);
            return true;
        }
    };

    public static BonusListFragment newInstance() {
        return new BonusListFragment();
    }

    @ProvidePresenter
    public BonusListPresenter createPresenter() {
        return clientComponent.bonusListPresenter();
    }

    @Override
    public void showListError(Throwable e) {
        binding.bonusListRecyclerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        Logger.log("onLoadBonusListFailed");
    }

    @Override
    public void onBonusesLoaded(List<Bonus> bonuses) {
        binding.bonusListRecyclerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        // The placeholder is hidden before either the rows or the empty message appear.
        binding.placeHolder.hide();
        showBonuses(bonuses);
    }

    @Override
    public void showError(Throwable t) {
        handleError(t);
    }

    @Override
    protected void injectDependencies() {
        clientComponent = getAppComponent().getClientComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bonus, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement FragmentPresenter.
        callback = (FragmentPresenter) context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no reference to the detached activity.
        callback = null;
        super.onDetach();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentBonusBinding.bind(view);
        initViews();
    }

    @Override
    public void showEmptyState() {
        binding.bonusListRecyclerView.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.placeHolder.hide();
    }
}
