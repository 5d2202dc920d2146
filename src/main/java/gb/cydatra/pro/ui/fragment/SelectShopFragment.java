/*
 * Shows the client's shops in a RecyclerView and turns user actions into calls on
 * SelectShopPresenter, while the presenter drives the screen back through the SelectShopView
 * callbacks. onViewCreated wires the adapter and buttons, then asks for the shop list. The
 * presenter answers with showShopList or one of the error callbacks, which switch between the
 * progress bar, the content and the placeholder. Row taps and the open, rename and delete buttons
 * inside rows reach the fragment through the adapter's click listener and three event hooks.
 * Rename, delete, clear-cache and delete-account actions pass through a dialog before reaching the
 * presenter.
 */
package gb.cydatra.pro.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentSelectShopBinding;
import gb.cydatra.pro.model.api.exception.UnregisteredClientException;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.presentation.presenter.SelectShopPresenter;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.utils.AnalyticsEvent;
import gb.cydatra.pro.utils.AnalyticsTracker;

import java.io.IOException;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import navigation.AppNavigator;

import view.SelectShopView;

import dialogs.ShopRenameDialog;

import app.di.ClientComponent;

import items.ShopListItem;
import items.ShopRenameItem;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Lists the client's shops and lets the user open, select, rename or delete one, clear web data
 * and delete the account. Row taps arrive through onShopItemClick, the adapter's click listener below.
 */
public class SelectShopFragment extends BaseFragment implements SelectShopView {

    /**
     * View binding, valid only from onCreateView until onDestroyView sets it to null. Every view
     * callback below dereferences it, so a presenter callback arriving outside that window would
     * throw a NullPointerException.
     */
    private FragmentSelectShopBinding binding;
    /**
     * Typed as generic IItem so ShopListItem and ShopRenameItem rows can share one adapter;
     * showShops adds only ShopListItem rows.
     */
    private FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter;
    /**
     * Set in injectDependencies; provideSelectShopPresenter and the router both depend on it.
     */
    private ClientComponent screenComponent;
    private AppNavigator router;

    /**
     * Filled by Moxy with the instance returned from provideSelectShopPresenter.
     */
    @InjectPresenter
    SelectShopPresenter selectShopPresenter;

    /**
     * The shop row currently shown as selected. showShops sets it from the row flagged selected,
     * and onShopItemClick replaces it on a tap.
     */
    private ShopListItem selectedItem;

    /**
     * Attaches a click to the rename button of ShopRenameItem rows. onBind returns null for any
     * other holder, so ShopListItem rows get no rename handler from this hook.
     */
    private ClickEventHook<ShopRenameItem> shopRenameHelper = new ClickEventHook<ShopRenameItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ShopRenameItem.ViewHolder) {
                return ((ShopRenameItem.ViewHolder) viewHolder).renameButton;
            } else {
                return null;
            }
        }

        @Override
        public void onClick(@NonNull View view, int position, @NonNull FastAdapter<ShopRenameItem> itemAdapter, @NonNull ShopRenameItem shopRenameItem) {
            showRenameShop(SelectShopFragment.this, shopRenameItem.getModel());
        }
    };

    /**
     * Attaches to each ShopListItem row's delete button and only opens a confirmation dialog for
     * that row's shop, so one tap never deletes anything.
     */
    private ClickEventHook<ShopListItem> shopDeleteHelper = new ClickEventHook<ShopListItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ShopListItem.ViewHolder) {
                return ((ShopListItem.ViewHolder) viewHolder).binding.deleteButton;
            } else {
                return null;
            }
        }

        @Override
        public void onClick(@NonNull View view, int position, @NonNull FastAdapter<ShopListItem> itemAdapter, @NonNull ShopListItem shopListItem) {
            showDeleteShop(SelectShopFragment.this, shopListItem.getModel());
        }
    };

    /**
     * Attaches to each row's open button and asks the hosting screen's presenter to open the shop;
     * a tap on the row itself only selects it, through onShopItemClick.
     */
    private ClickEventHook<ShopListItem> shopSelectHelper = new ClickEventHook<ShopListItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ShopListItem.ViewHolder) {
                return ((ShopListItem.ViewHolder) viewHolder).binding.openButton;
            } else {
                return null;
            }
        }

        @Override
        public void onClick(@NonNull View view, int position, @NonNull FastAdapter<ShopListItem> itemAdapter, @NonNull ShopListItem shopListItem) {
            // When there is no hosting presenter the click does nothing.
            if (SelectShopFragment.this.getFragmentPresenter() != null) {
                SelectShopFragment.this.getFragmentPresenter().openShop(shopListItem.getModel());
            }
        }
    };

    public static SelectShopFragment newInstance() {
        return new SelectShopFragment();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_title);
    }

    @Override
    protected void injectDependencies() {
        // Must run before provideSelectShopPresenter, which reads screenComponent and would throw
        // a NullPointerException if it were still null.
        screenComponent = getAppComponent().getClientComponent();
        router = screenComponent.appNavigator();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = FragmentSelectShopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the binding is released; setupRecyclerView builds a fresh
        // adapter when the view is created again.
        binding.shopList.setAdapter(null);
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Start and stop are forwarded to the hosting screen's presenter, when there is one.
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().onScreenStarted();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getFragmentPresenter() != null) {
            getFragmentPresenter().onScreenStopped();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and listeners are set up before loadShopList because the presenter may
        // answer with showShopList, which writes into adapter.
        setupRecyclerView();
        setupReloadButton();
        setupCacheButtons();
        setupDeleteAccountButton();

        // Runs on every view creation, so the list is requested again each time the view is
        // rebuilt.
        selectShopPresenter.loadShopList();

        if (getFragmentPresenter() != null) {
            getFragmentPresenter().onScreenCreated();
        }
    }

    @ProvidePresenter
    SelectShopPresenter provideSelectShopPresenter() {
        // Called by Moxy when it needs a new presenter; relies on injectDependencies having set
        // screenComponent.
        return screenComponent.getSelectShopPresenter();
    }

    @Override
    public void showErrorToast(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void showLoadingState() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
    }

    /**
     * The no-shops message is shown by the hosting screen, not by this fragment's placeholder,
     * which showShopList has just hidden.
     */
    private void showEmptyState() {
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().showNoShops(true);
        }
    }

    @Override
    public void setLoadingVisible(Boolean loadingVisible) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException.
        binding.progress.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSwipeRefresh() {
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().setRefreshing(false);
        }
    }

    /**
     * Reloads the list the same way as onViewCreated; hideSwipeRefresh later stops the hosting
     * screen's refresh indicator.
     */
    @Override
    public void onRefreshRequested() {
        selectShopPresenter.loadShopList();
    }

    @Override
    public void logError(Throwable throwable) {
        // Unlike showErrorToast and showErrorDialog, which go through handleError, this passes the
        // error to a new ErrorHandler built on the current context.
        new ErrorHandler(requireContext()).processError(throwable);
    }

    @Override
    public void showShopList(List<ShopListItem> items) {
        binding.progress.setVisibility(View.GONE);
        binding.placeHolder.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);

        // For an empty list the adapter is cleared so no stale rows remain, and the hosting screen
        // shows its no-shops state. Otherwise that state is switched off before the rows are
        // drawn.
        if (items.isEmpty()) {
            adapter.clear();
            showEmptyState();
        } else {
            if (getFragmentPresenter() != null) {
                getFragmentPresenter().showNoShops(false);
            }
            showShops(items);
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Reaches the navigator through the app component instead of the router field; both paths end
     * in openOnboarding with the current context.
     */
    @Override
    public void openBilling() {
        getAppComponent().getClientComponent().appNavigator().openOnboarding(requireContext());
    }

    @Override
    public void openShopsHelp() {
        router.openOnboarding(requireContext());
    }

    /**
     * Chooses the placeholder by error type. An UnregisteredClientException shows a plain retry
     * and an IOException an error with retry; both retries reload the list. Any other error just
     * reveals the content and leaves the placeholder as it was.
     */
    @Override
    public void showShopsLoadError(Throwable throwable) {
        binding.progress.setVisibility(View.GONE);

        if (throwable instanceof UnregisteredClientException) {
            binding.placeHolder.showRetry(this::onRetryClicked);
            binding.content.setVisibility(View.GONE);
        } else if (throwable instanceof IOException) {
            binding.placeHolder.showErrorWithRetry(this::onRetryClicked);
            binding.content.setVisibility(View.GONE);
        } else {
            binding.content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContentLoading() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.placeHolder.setVisibility(View.GONE);
    }

    /**
     * Rebuilds all rows from scratch while holding the fragment's monitor.
     */
    private void showShops(List<ShopListItem> shops) {
        synchronized (this) {
            binding.content.setVisibility(View.VISIBLE);
            binding.placeHolder.setVisibility(View.GONE);

            adapter.clear();


            // selectedItem follows the last row flagged selected; if no row is flagged, it keeps
            // whatever it held before.
            for (ShopListItem item : shops) {
                if (item.isSelected()) {
                    selectedItem = item;
                }

                adapter.add(item);
            }

            int startIndex = adapter.getAdapterItemCount();

            FastAdapterDiffUtil.INSTANCE.set(adapter.getItemAdapter(), new ArrayList<>(adapter.getAdapterItems()));
            adapter.notifyDataSetChanged();
            adapter.notifyAdapterItemRangeInserted(startIndex, adapter.getAdapterItemCount() - startIndex);
        }
    }

    /**
     * Here the retry handler is onCacheRetryClicked, which only hides the placeholder and shows
     * the content again without sending a new request; other errors restore the content at once.
     */
    @Override
    public void showLoadError(Throwable throwable) {
        binding.progress.setVisibility(View.GONE);

        if (throwable instanceof IOException) {
            binding.placeHolder.showErrorWithRetry(this::onCacheRetryClicked);
            binding.content.setVisibility(View.GONE);
        } else {
            binding.content.setVisibility(View.VISIBLE);
            binding.placeHolder.hide();
        }
    }

    /**
     * Deletes all WebView storage and all cookies; with a null callback, the end of cookie removal
     * is not observed.
     */
    @Override
    public void clearAllWebData() {
        binding.progress.setVisibility(View.GONE);
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
    }

    private void setupRecyclerView() {
        adapter = new FastItemAdapter<>();
        // Row taps go to onShopItemClick, while the three hooks handle the buttons inside rows
        // separately.
        adapter.setOnClickListener(this::onShopItemClick);
        adapter.addEventHook(shopRenameHelper);
        adapter.addEventHook(shopDeleteHelper);
        adapter.addEventHook(shopSelectHelper);

        binding.shopList.setAdapter(adapter);
    }

    private void setupReloadButton() {
        // The addShop button is wired to clearCompanyRegistration on the presenter.
        binding.addShop.setOnClickListener(this::onReloadClicked);
    }

    private void onReloadClicked(View view) {
        selectShopPresenter.clearCompanyRegistration();
    }

    private void setupCacheButtons() {
        binding.clearCache.setOnClickListener(this::onCacheButtonClicked);
        // The placeholder's clear-cache action and the clear-cache button open the same
        // confirmation dialog.
        binding.placeHolder.setClearCacheListener(this::onCacheClearClicked);
    }

    private void setupDeleteAccountButton() {
        binding.deleteAccount.setOnClickListener(this::onDeleteAccountClicked);
    }

    private void onCacheButtonClicked(View view) {
        showClearCacheDialog();
    }

    private void onCacheClearClicked(View view) {
        showClearCacheDialog();
    }

    private void onDeleteAccountClicked(View view) {
        showDeleteAccountDialog();
    }

    /**
     * Retry from the load-error placeholder repeats the full list request.
     */
    private void onRetryClicked(View view) {
        selectShopPresenter.loadShopList();
    }

    private void onCacheRetryClicked(View view) {
        binding.placeHolder.hide();
        binding.content.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only after the user confirms; a builder button closes the dialog on its own once
     * pressed.
     */
    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        selectShopPresenter.clearCache();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Returns true, marking the click handled, for every ShopListItem, including a tap on the row
     * already selected, which changes nothing. Other item types return false. Example: with row A
     * selected, tapping row B clears A's flag and sets B's. B becomes selectedItem, all rows are
     * redrawn and B's shop is sent to selectShop.
     */
    private boolean onShopItemClick(View view, IAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter, IItem<? extends RecyclerView.ViewHolder> item, int position) {
        if (item instanceof ShopListItem) {
            // Identity comparison: only the very same item object counts as already selected.
            if (item != selectedItem) {
                if (selectedItem != null) {
                    selectedItem.setSelected(false);
                }
                item.setSelected(true);

                selectedItem = (ShopListItem) item;

                // A full redraw rebinds both the old and the new row with their changed flags.
                adapter.notifyDataSetChanged();

                selectShopPresenter.selectShop(((ShopListItem) item).getModel());
            }
            return true;
        } else {
            return false;
        }
    }

    private void showRenameDialog(Shop shop) {
        // The dialog starts from the current name and calls onShopRenamed with the name the user
        // enters.
        ShopRenameDialog.showDialog(
                getChildFragmentManager(),
                shop.getName(),
                newName -> onShopRenamed(shop, newName)
        );
    }

    private void showDeleteShopDialog(Shop shop) {
        // Not cancelable, so a back press or an outside tap does not close it; only Delete or
        // Cancel does.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.deleteShopTitle)
                .setPositiveButton(R.string.delete, (dialog1, which) -> onDeleteShopConfirmed(shop, dialog1, which))
                .setNegativeButton(R.string.cancel, SelectShopFragment::onDeleteShopCancelled)
                .setMessage(getString(R.string.deleteShopMessage, shop.getName()))
                .setCancelable(false)
                .create();

        int color = ContextCompat.getColor(requireContext(), R.color.razzmatazz);

        // AlertDialog.getButton returns the buttons only once the dialog is showing, so the tint
        // is applied in the show listener.
        dialog.setOnShowListener(dialog1 -> tintDialogButtonsReversed(dialog, color, dialog1));
        dialog.show();
    }

    private void showClearCacheDialog() {
        // Confirm leads to the presenter's clearCache; Cancel only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.attention)
                .setMessage(R.string.cache_will_be_clear)
                .setPositiveButton(R.string.confirm, (dialog1, which) -> onClearCacheConfirmed(dialog1, which))
                .setNegativeButton(R.string.cancel, SelectShopFragment::dismissDialog)
                .setCancelable(false)
                .create();

        int color = ContextCompat.getColor(requireContext(), R.color.razzmatazz);

        dialog.setOnShowListener(dialog1 -> tintDialogButtons(dialog, color, dialog1));
        dialog.show();
    }

    private void showDeleteAccountDialog() {
        // Same non-cancelable pattern as the other dialogs, but the buttons keep their default
        // colors.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.deleteAccountTitle)
                .setMessage(R.string.deleteAccountMessage)
                .setPositiveButton(R.string.delete, this::onDeleteAccountConfirmed)
                .setNegativeButton(R.string.cancel, SelectShopFragment::onDeleteAccountCancelled)
                .setCancelable(false)
                .create();

        dialog.show();
    }

    /**
     * Gives the positive and negative buttons the same color.
     */
    private static void tintDialogButtons(
            AlertDialog dialog,
            @ColorInt int color,
            DialogInterface dialog1) {

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(color);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(color);
    }

    /**
     * Same result as tintDialogButtons; only the order of the two calls differs.
     */
    private static void tintDialogButtonsReversed(
            AlertDialog dialog,
            @ColorInt int color,
            DialogInterface dialog1) {

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(color);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(color);
    }

    /**
     * Static entry point for the rename hook, an anonymous class that passes the outer fragment in
     * explicitly.
     */
    static void showRenameShop(
            SelectShopFragment fragment,
            Shop shop) {

        fragment.showRenameDialog(shop);
    }

    /**
     * Used by the delete hook in the same way as showRenameShop.
     */
    static void showDeleteShop(
            SelectShopFragment helper,
            Shop shop) {

        helper.showDeleteShopDialog(shop);
    }

    private void onDeleteAccountConfirmed(DialogInterface dialog, int which) {
        // The analytics event is logged before the presenter call, so it is recorded whatever the
        // deletion's outcome.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.SETTINGS_DELETE_ACCOUNT_DIALOG_DELETE_CLICK, null);

        selectShopPresenter.deleteAccount();
    }

    /**
     * Returns Unit.INSTANCE because the rename callback is a Kotlin function type that must return
     * Unit.
     */
    private Unit onShopRenamed(Shop shop, String newName) {
        selectShopPresenter.renameShop(shop, newName);
        return Unit.INSTANCE;
    }

    private static void onDeleteAccountCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    private void onDeleteShopConfirmed(Shop shop, DialogInterface dialog, int which) {
        // As with account deletion, the event is logged first, then the presenter removes the
        // shop.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.SETTINGS_DELETE_SHOP_DIALOG_DELETE_CLICK, null);

        selectShopPresenter.removeShop(shop);
    }

    private static void onDeleteShopCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
