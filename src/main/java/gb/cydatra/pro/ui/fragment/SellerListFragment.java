/*
 * Shows a list of sellers plus a row of website, social and partner buttons, and passes clicks on
 * them to SellerListPresenter. onCreate fixes the grid span count from the screen width.
 * onViewCreated binds the views, builds a grid on tablets or a divided vertical list on phones,
 * and wires the buttons. The presenter then calls back with showSellers, the empty or error states
 * and the button visibility setters. Clicks on a seller's contact, phone and review views open
 * dialogs built from that seller's data, and reporting a problem goes to the hosting screen's
 * presenter.
 */
package gb.cydatra.pro.ui.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentSellerListBinding;
import gb.cydatra.pro.model.dto.SellerDTO;
import gb.cydatra.pro.presentation.presenter.SellerListPresenter;
import gb.cydatra.pro.ui.dialog.SellerReviewDialog;
import gb.cydatra.pro.utils.IntentFactory;
import gb.cydatra.pro.utils.ImageLoader;

import extensions.NumberExtensionsKt;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import app.ui.decoration.GridDividerDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import view.SellerListView;

import app.di.ClientComponent;

import items.SellerItem;

import dialogs.ContactSellerDialog;

public class SellerListFragment extends BaseFragment implements SellerListView {

    /**
     * Filled by Moxy from provideSellerListPresenter.
     */
    @InjectPresenter
    SellerListPresenter presenter;

    /**
     * Bound in onViewCreated from the already inflated view, not in onCreateView.
     */
    private FragmentSellerListBinding binding;
    private FastItemAdapter<SellerItem> adapter;
    private ClientComponent screenComponent;

    private final int maxWidth = 400;
    /**
     * Grid column count set in onCreate: 3 when the screen is at least 1200dp wide, otherwise 2.
     * setupList reads it for the grid and for the tablet width check.
     */
    public int spanCount;

    /**
     * Registers one handler on each row's contact, phone and review views. onBindMany casts every
     * holder to SellerItem.ViewHolder, which holds because the adapter contains only SellerItem
     * rows.
     */
    private ClickEventHook<SellerItem> sellerClickHelper = new ClickEventHook<SellerItem>() {
        @Override
        public List<View> onBindMany(@NonNull RecyclerView.ViewHolder viewHolder) {
            List<View> result = new ArrayList<>();
            SellerItem.ViewHolder holder = (SellerItem.ViewHolder) viewHolder;
            result.add(holder.binding.sellerContact);
            result.add(holder.binding.sellerPhone);
            result.add(holder.binding.sendReview);
            return result;
        }

        @Override
        public void onClick(@NonNull View view, int position, @NonNull FastAdapter<SellerItem> itemAdapter, @NonNull SellerItem sellerItem) {
            // Contact and phone both open the contact dialog, review opens the review dialog, and
            // any other view id is ignored.
            int id = view.getId();
            if (id != R.id.seller_contact && id != R.id.seller_phone) {
                if (id == R.id.send_review) {
                    openReviewDialog(SellerListFragment.this, sellerItem.getModel());
                }
            } else {
                openContactDialog(SellerListFragment.this, sellerItem.getModel());
            }
        }
    };

    public static SellerListFragment newInstance() {
        return new SellerListFragment();
    }

    @Override
    protected void injectDependencies() {
        // provideSellerListPresenter reads screenComponent, so this must run before Moxy asks for
        // the presenter.
        screenComponent = getAppComponent().getClientComponent();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The binding is not created here; onViewCreated binds to this inflated view.
        return inflater.inflate(R.layout.fragment_seller_list, container, false);
    }

    /**
     * Lets subclasses or code in the package start a fresh load through the presenter.
     */
    protected void reloadSellers() {
        presenter.loadSellers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must exist before the setup calls, which all reach views through it.
        binding = FragmentSellerListBinding.bind(view);

        setupList();
        setupSellerButtons();

        // Phones use the in-layout report button; tablets get the same action from the options
        // menu instead.
        if (!isTablet()) {
            setupReportButton();
        }
    }

    @ProvidePresenter
    public SellerListPresenter provideSellerListPresenter() {
        return screenComponent.getSellerListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Example: a 1280dp wide screen gives 3 columns, a 900dp one gives 2. It is set before
        // onViewCreated, so setupList sees the value.
        spanCount = getResources().getConfiguration().screenWidthDp >= 1200 ? 3 : 2;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The report item is added only on tablets, matching onViewCreated, which wires the button
        // only on phones.
        if (isTablet()) {
            menuInflater.inflate(R.menu.menu_report_problem, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.report_problem) {
            openReportProblem();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSellers(List<SellerDTO> sellers) {
        binding.progress.setVisibility(View.GONE);
        binding.placeHolder.hide();
        binding.sellerList.setVisibility(View.VISIBLE);

        showSellersList(sellers);
    }

    @Override
    public void sendMessageToSeller(String email) {
        // Hands the email to the hosting screen's openWebPage with a null first argument; nothing
        // happens when there is no hosting presenter.
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().openWebPage(null, email);
        }
    }

    @Override
    public void setCallButtonVisible(boolean callButtonVisible) {
        // Toggles the website row (siteLayout), whose click goes to openWebsite.
        binding.siteLayout.setVisibility(callButtonVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of these setters maps its flag to one social or partner button; a hidden button uses
     * GONE and takes no space.
     */
    @Override
    public void setFirstButtonVisible(boolean firstButtonVisible) {
        binding.btnInstagram.setVisibility(firstButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSecondButtonVisible(boolean secondButtonVisible) {
        binding.btnVk.setVisibility(secondButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setThirdButtonVisible(boolean thirdButtonVisible) {
        binding.btnMalinka.setVisibility(thirdButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFifthButtonVisible(boolean fifthButtonVisible) {
        binding.btnAvocado.setVisibility(fifthButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSixthButtonVisible(boolean sixthButtonVisible) {
        binding.btnSpar.setVisibility(sixthButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMessengerApp(String url) {
        // The intent is built by IntentFactory from the package manager and the URL, then started
        // directly.
        startActivity(IntentFactory.createMessengerIntent(requireContext().getPackageManager(), url));
    }

    @Override
    public void openPhoneApp(String phone) {
        startActivity(IntentFactory.createPhoneIntent(requireContext().getPackageManager(), phone));
    }

    /**
     * Shows the progress indicator with both the list and the placeholder hidden.
     */
    @Override
    public void showEmptyState() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.placeHolder.hide();
        binding.sellerList.setVisibility(View.GONE);
    }

    /**
     * Retry here reloads the sellers through onRetryClicked.
     */
    @Override
    public void showEmptyError() {
        binding.placeHolder.showRetry(this::onRetryClicked);
        binding.sellerList.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorToast(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void setTitleText(String text) {
        binding.siteUrl.setText(text);
    }

    @Override
    public void setCopyableText(String text) {
        // Passes the text to ImageLoader as the source of the logo image.
        ImageLoader.loadImage(binding.logo, text);
    }

    @Override
    public void showLoadError(Throwable throwable) {
        // An IOException shows an error placeholder with retry. Any other error shows the list
        // again and leaves the placeholder as it was.
        binding.progress.setVisibility(View.GONE);

        if (throwable instanceof IOException) {
            binding.placeHolder.showErrorWithRetry(this::onRetryClicked);
            binding.sellerList.setVisibility(View.GONE);
        } else {
            binding.sellerList.setVisibility(View.VISIBLE);
        }
    }

    private void setupList() {
        // Narrow-tablet layout applies only on a tablet at least 800dp but under 1200dp wide,
        // where spanCount is 2. Example: at 1000dp the list is fixed at 800dp wide, and the root
        // gets 24dp of padding on the left and right and 12dp on the top and bottom. At 1300dp
        // spanCount is 3 and none of this applies.
        boolean tablet = isTablet() && spanCount == 2 && getResources().getConfiguration().screenWidthDp >= 800;

        if (tablet) {
            // Assumes the list's parent is a ConstraintLayout; any other layout params would throw
            // a ClassCastException here.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.sellerList.getLayoutParams();
            params.width = NumberExtensionsKt.dpToPx(800, getResources());
            binding.sellerList.setLayoutParams(params);

            int spacing = NumberExtensionsKt.dpToPx(12, getResources());
            binding.getRoot().setPadding(spacing * 2, spacing, spacing * 2, spacing);
        }

        adapter = new FastItemAdapter<>();
        adapter.addEventHook(sellerClickHelper);

        // Declared as LinearLayoutManager because GridLayoutManager is its subclass, so one
        // variable serves both branches.
        LinearLayoutManager layoutManager;

        if (isTablet()) {
            layoutManager = new GridLayoutManager(getActivity(), spanCount);
            Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider);
            Drawable verticalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider_vertical);

            GridDividerDecoration dividerItemDecoration = new GridDividerDecoration(verticalDivider, divider, spanCount);

            binding.sellerList.addItemDecoration(dividerItemDecoration);

        } else {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);

            Drawable verticalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider);
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (verticalDivider != null) {
                dividerItemDecoration.setDrawable(verticalDivider);
            }

            binding.sellerList.addItemDecoration(dividerItemDecoration);
        }

        // setRecycleChildrenOnDetach returns the rows to the recycled view pool when the list is
        // detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.sellerList.setLayoutManager(layoutManager);
        // The list does not take part in nested scrolling.
        binding.sellerList.setNestedScrollingEnabled(false);
        binding.sellerList.setAdapter(adapter);
    }

    private void setupSellerButtons() {
        binding.siteLayout.setOnClickListener(this::onWebsiteClicked);

        // OR-ing in the underline flag keeps the paint flags already set on the text.
        binding.siteUrl.setPaintFlags(
                binding.siteUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );

        binding.btnInstagram.setOnClickListener(this::onInstagramClicked);
        binding.btnVk.setOnClickListener(this::onVkontakteClicked);
        binding.btnMalinka.setOnClickListener(this::onMalinkaClicked);
        binding.btnSpar.setOnClickListener(this::onSparClicked);
        binding.btnAvocado.setOnClickListener(this::onAvocadoClicked);
    }

    private void onRetryClicked(View view) {
        presenter.loadSellers();
    }

    private void openReportProblem() {
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().reportProblem();
        }
    }

    private void setupReportButton() {
        binding.btnReportProblem.setOnClickListener(this::onReportClicked);
    }

    private void onReportClicked(View view) {
        openReportProblem();
    }

    /**
     * Replaces all rows: each seller becomes a new SellerItem and the adapter is redrawn in full.
     * An empty list leaves the adapter empty without changing the placeholder.
     */
    private void showSellersList(List<SellerDTO> sellers) {
        adapter.clear();

        for (SellerDTO s : sellers) {
            SellerItem item = new SellerItem(s);
            adapter.add(item);
        }

        adapter.notifyDataSetChanged();
        // Also makes the fragment's root view visible.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    private void showContactDialog(SellerDTO item) {
        // Built from the seller's phone, email and SMS flag, and shown through getFragmentManager
        // with no tag.
        ContactSellerDialog
                .newInstance(
                        item.getPhone(),
                        item.getEmail(),
                        item.isAllowedSMS()
                )
                .show(getFragmentManager(), null);
    }

    private void showReviewDialog(SellerDTO item) {
        // Only the seller's reference is passed to the review dialog.
        SellerReviewDialog
                .newInstance(item.getReference())
                .show(getFragmentManager(), null);
    }

    private void onWebsiteClicked(View view) {
        presenter.openWebsite();
    }

    private void onInstagramClicked(View view) {
        presenter.openInstagram();
    }

    private void onVkontakteClicked(View view) {
        presenter.openVkontakte();
    }

    private void onMalinkaClicked(View view) {
        // The presenter tells the partners apart only by this literal label, one per button.
        presenter.openPartnerLink("Малинка");
    }

    private void onSparClicked(View view) {
        presenter.openPartnerLink("Спар");
    }

    private void onAvocadoClicked(View view) {
        presenter.openPartnerLink("Авокадо");
    }

    /**
     * Static entry points called from the anonymous click hook, which passes the outer fragment in
     * explicitly.
     */
    static void openContactDialog(
            SellerListFragment fragment,
            SellerDTO sellerDTO) {

        fragment.showContactDialog(sellerDTO);
    }

    static void openReviewDialog(
            SellerListFragment fragment,
            SellerDTO sellerDTO) {

        fragment.showReviewDialog(sellerDTO);
    }
}
