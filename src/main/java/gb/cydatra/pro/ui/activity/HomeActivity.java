/*
 * Hosts the app's screens in one activity that HomePresenter drives as its Moxy view. Screens go
 * into contentFrame as tab roots or pushed screens, into extraFrame as the stories overlay, or
 * open as bottom sheets and dialogs, and the toolbar, tab bar and up button are kept in step with
 * the fragment back stack. Most requests go through showFragment, which posts a ShowRequest to
 * messageHandler; showFragmentInternal applies it 100 ms later, while search screens and stories
 * commit at once. backStackCount tracks pushed full-screen entries so that showEmptyState knows
 * when to bring the tab bar back, and tab switches save and restore the main and catalog positions
 * by fragment tag. Launch intents, new intents and push payloads are routed in onCreate,
 * onNewIntent and onResume, and fragment lifecycle callbacks tell the presenter when a blocking
 * screen closes.
 */
package gb.cydatra.pro.ui.activity;

import kotlin.collections.CollectionsKt;

import app.cart.template.AddOrderTemplateProductsToCartFragment;

import appupdate.AppUpdateFragment;

import app.article.ArticleFragment;

import garleren.GarleRenFragment;

import veldetra.ui.VeldeTraFragment;

import bonuslist.BonusListFragment;

import app.bottomsheet.BottomSheetContainerFragment;

import cart.CartFragment;

import app.catalog.ui.CatalogFragment;

import catalog.subgroup.CatalogSubGroupFragment;

import contact.ContactFragment;

import contactus.ContactUsFragment;

import app.belvidor.createrefundrequest.CreateRefundRequestFragment;

import app.delivery.DeliveryFragment;

import app.navigation.DetailedProductFragment;

import di.HomeComponent;

import app.dialog.BaseDialogFragment;

import app.editorder.EditOrderFragment;

import garlalor.GarlaLorFragment;

import ui.gallery.GalleryFragment;

import app.home.viewstate.FragmentNavigator;

import app.home.viewstate.MainView;

import app.home.viewstate.RootView;

import kotlin.collections.CollectionsKt;
import logging.LogPlatform;

import app.ui.login.LoginFragment;

import app.mainscreen.MainInfoFragment;

import app.main.MainFragment;

import app.velterio.VelteRioFragment;

import app.mvi.BaseBindingFragment;

import myrate.MyRateFragment;

import navigation.AppNavigator;

import app.notificationsettings.NotificationSettingsFragment;

import app.checkout.state.OrderCheckoutFragment;

import orderdetails.OrderDetailsFragment;

import app.orderdetails.search.OrderProductSearchFragment;

import app.ordershistory.OrdersHistoryFragment;

import app.order.template.OrderTemplateFragment;

import dalterio.DalteRioFragment;

import app.dalterio.search.DalteRioSearchFragment;

import partnerinfo.PartnerInfoFragment;

import ui.personalmessage.PersonalMessageFragment;

import app.fenmenia.FenmeNiaFragment;

import app.certificate.ProductCertificatesFragment;

import app.profile.ProfileFragment;

import privivo.PriviVoFragment;

import ratings.RatingsFragment;

import belvidor.refundrequests.RefundRequestsFragment;

import app.registershop2.RegisterShopFragment;

import report.ReportFragment;

import app.ui.reportproblem.ReportProblemFragment;

import app.reports.ReportsFragment;

import scanbarcode.ScanBarcodeFragment;

import app.screen.state.ScreenState;

import app.search.SearchFragment;

import searchview.SearchViewIds;

import app.selectshop.SelectShopFragment;

import app.settings.SettingsFragment;

import app.stories.StoriesFragment;

import caltario.CaltaRioFragment;

import survey.SurveyFragment;

import app.survey.dialog.SurveyAlertDialogFragment;

import theme.ThemeUtils;

import ui.unloadedproducts.UnloadedProductsFragment;

import auth.verify.VerifyFragment;

import app.webview.WebviewFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.ActivityHomeBinding;
import gb.cydatra.pro.domain.model.GoodsListIds;
import gb.cydatra.pro.domain.model.veldetra.UserReactions;
import gb.cydatra.pro.domain.model.reports.ReportType;
import gb.cydatra.pro.domain.model.shop.Partner;
import gb.cydatra.pro.domain.model.shop.Shop;
import gb.cydatra.pro.domain.model.survey.SurveyScreen;
import gb.cydatra.pro.ui.legacy.fragment.SystemFragment;
import gb.cydatra.pro.ui.legacy.presenter.HomePresenter;
import gb.cydatra.pro.ui.model.DeepLinkAction;
import gb.cydatra.pro.ui.model.PushData;
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab;
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload;
import gb.cydatra.pro.ui.screen.auth.AuthFlow;
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload;
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload;
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload;
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload;
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload;
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload;
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload;
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload;
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload;
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsFlow;
import gb.cydatra.pro.ui.screen.goods.GoodsFragment;
import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload;
import gb.cydatra.pro.ui.screen.belvidor.velterio.VelteRioPayload;
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemFragment;
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload;
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload;
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload;
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload;
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment;
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragmentPayload;
import gb.cydatra.pro.ui.screen.ordersroot.OrdersTab;
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload;
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateFragment;
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload;
import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload;
import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload;
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload;
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload;
import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload;
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload;
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload;
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload;
import gb.cydatra.pro.ui.screen.reports.ReportsPayload;
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload;
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload;
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload;
import gb.cydatra.pro.ui.screen.stories.StoriesPayload;
import gb.cydatra.pro.ui.screen.survey.SurveyPayload;
import gb.cydatra.pro.utils.AnalyticsEvent;
import gb.cydatra.pro.utils.AppMetricaReporter;
import gb.cydatra.pro.utils.ErrorLogger;
import gb.cydatra.pro.utils.ImageLoader;
import gb.cydatra.pro.utils.IntentUtils;
import gb.cydatra.pro.utils.PausableHandler;
import gb.cydatra.pro.utils.ReusableBitmapTransform;
import gb.cydatra.pro.utils.UiLabel;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import androidx.appcompat.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.badge.BadgeDrawable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.material.navigation.NavigationBarView;

import android.app.ProgressDialog;

import android.app.SearchManager;

import android.content.Context;

import android.content.Intent;

import android.graphics.Color;

import android.net.Uri;

import android.os.Bundle;

import android.os.Message;

import android.text.TextUtils;

import android.util.TypedValue;

import android.view.Menu;

import android.view.MenuItem;

import android.view.View;

import android.view.ViewParent;

import android.widget.EditText;

import android.widget.LinearLayout;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class HomeActivity extends BaseActivity implements MainView, RootView, FragmentNavigator, NavigationBarView.OnItemSelectedListener {
    private ActivityHomeBinding binding;
    /**
     * Created by showLoadingDialog and dismissed in the next onResume if it is still showing; it
     * stays null until the first such call.
     */
    ProgressDialog progressDialog;
    /**
     * Set in initComponents. It supplies the navigator and, through createPresenter, the
     * HomePresenter that Moxy injects into presenter.
     */
    private HomeComponent presenterComponent;
    @InjectPresenter
    HomePresenter presenter;
    /**
     * Taken from presenterComponent; hideRefresh and hideCount use it to open the store and
     * onboarding flows.
     */
    private AppNavigator navigator;
    /**
     * Mirrors whether the toolbar back button is showing. Only showUpButton,
     * setUpButtonVisible(true) and hideUpButton write it. While it is true, back and the home menu
     * item pop a screen through showEmptyState instead of acting per tab. It is saved across
     * recreation.
     */
    private boolean showUpButton;
    /**
     * True while the menu icon shows the up arrow, which happens only through
     * setUpButtonVisible(true). onUpClicked then treats a tap as the current screen's done or back
     * action instead of a plain back press.
     */
    private boolean searchMode;
    /**
     * Mirrors the bottom bar's visibility and is written only by showTabBar and hideTabBar. It
     * starts true, but a restored bundle without the key gives false.
     */
    private boolean showTabBar = true;

    /**
     * Back-stack names of the last screens left on the main and catalog tabs. They are class
     * names, because showFragmentInternal and the search screens use the class name as both tag
     * and entry name, so returning to a tab can pop straight back to that entry. lastQuery keeps
     * the search text for the catalog restore.
     */
    private String lastMainTabTag = "";
    private String lastCatalogTabTag = "";
    private String lastQuery = "";

    /**
     * Set by showSearch. It tells isMainScreenShown and isCatalogScreen which tab the open
     * SearchFragment belongs to: true counts it as main, false as catalog.
     */
    private boolean searchFromMain = false;
    /**
     * Set when a tab is left with a saved position (saveCatalogState, saveMainState), so that
     * returning pops back to that tag instead of building a new root. It is cleared once restored,
     * and when clearStack pops the stack.
     */
    private boolean catalogRestorePending = false;
    private boolean mainRestorePending = false;
    /**
     * Copied from the current shop in showShop. While true, the cart, orders and profile tabs are
     * refused, and the catalog and select-shop analytics events change.
     */
    private boolean demoShop = false;
    /**
     * Set by showContent when it has to switch tabs first; it makes the main-tab branch of
     * onNavigationItemSelected run its switch once, even if main is already the checked item.
     */
    private boolean pendingMainSwitch = false;
    /**
     * True while a StoriesFragment sits in extraFrame. showEmptyState, the tab handler and
     * showFragmentInternal read it to hide or reveal that frame, and it is saved across
     * recreation.
     */
    private boolean storiesActive = false;
    /**
     * Whether onResume still has to open the push carried by the current intent. It starts true
     * for a fresh launch, and onNewIntent sets it again for a push. showScreenFromPush clears it
     * before anything else, so each push intent opens at most once.
     */
    private boolean handleIntentPending = true;

    /**
     * Class name of a fragment whose arrival hid contentFrame. The resumed callback makes the
     * frame visible again when a fragment of that class resumes, then clears the name.
     */
    private String currentFragmentName;
    /**
     * Deep link that the launch path already handed to the presenter. onNewIntent skips the same
     * Uri once rather than handling it twice, and clears it on every new intent that carries a Uri
     * or a push.
     */
    private Uri pendingDeepLink;
    /**
     * Counts pushed tabRoot screens and stories still on the stack; showFragmentInternal and
     * showStories increment it. showEmptyState shows the tab bar when a pop takes it from 1 to 0.
     * Main, orders-root, refund-request and offline resets set it to 0, and
     * showNotificationPreferences subtracts what it pops.
     */
    private int backStackCount;

    /**
     * Bundle keys for the fields that onSaveInstanceState writes and onCreate reads back.
     */
    private static final String KEY_SHOW_UP_BTN = "KEY_SHOW_UP_BTN";
    private static final String KEY_SHOW_TAB_BAR = "KEY_SHOW_TAB_BAR";
    private static final String KEY_LAST_MAIN_TAB_FRAGMENT_TAG = "KEY_LAST_MAIN_TAB_FRAGMENT_TAG";
    private static final String KEY_LAST_CATALOG_TAB_FRAGMENT_TAG = "KEY_LAST_CATALOG_TAB_FRAGMENT_TAG";
    private static final String KEY_LAST_QUERY = "KEY_LAST_QUERY";
    private static final String KEY_SEARCH_FROM_MAIN = "KEY_SEARCH_FROM_MAIN";
    private static final String KEY_SHOULD_HANDLE_INTENT = "KEY_SHOULD_HANDLE_INTENT";
    private static final String KEY_STORIES_ARE_ACTIVE = "KEY_STORIES_ARE_ACTIVE";

    /**
     * Optional back handler that a screen installs through setHomeNavigator. onBackPressed and
     * onUpClicked ask it first and stop when its handleBack returns true.
     */
    private HomeActivity.BackPressHandler backInterceptor;

    /**
     * Delivers each posted ShowRequest to showFragmentInternal. Its activity field is set in
     * onResume and cleared in onStop.
     */
    protected HomeActivity.FragmentHandler messageHandler = new HomeActivity.FragmentHandler();



    @Override
    protected void initComponents() {
        // createPresenter reads presenterComponent, so this must have run before Moxy asks for the
        // presenter.
        presenterComponent = getAppComponent().homeComponent();
        navigator = presenterComponent.navigator();
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public boolean isSearchVisible() {
        return showTabBar;
    }

    @Override
    public SearchView getSearchView() {
        return binding.toolbarBinding.searchView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back that comes through the dispatcher (AndroidX's back) is the home's back too: straight to the
        // fragments' back stack it would close a tab-root screen and leave the tab bar it hid hidden.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
        // Restored flags replace the field defaults. A missing key reads as false, so showTabBar
        // and handleIntentPending become false in that case.
        if (savedInstanceState != null) {
            showUpButton = savedInstanceState.getBoolean(KEY_SHOW_UP_BTN, false);
            showTabBar = savedInstanceState.getBoolean(KEY_SHOW_TAB_BAR, false);
            lastMainTabTag = savedInstanceState.getString(KEY_LAST_MAIN_TAB_FRAGMENT_TAG, "");
            lastCatalogTabTag = savedInstanceState.getString(KEY_LAST_CATALOG_TAB_FRAGMENT_TAG, "");
            lastQuery = savedInstanceState.getString(KEY_LAST_QUERY, "");
            searchFromMain = savedInstanceState.getBoolean(KEY_SEARCH_FROM_MAIN, false);
            handleIntentPending = savedInstanceState.getBoolean(KEY_SHOULD_HANDLE_INTENT, false);
            storiesActive = savedInstanceState.getBoolean(KEY_STORIES_ARE_ACTIVE, false);
        }

        // Shared bitmap transform for ImageLoader; onStop sets it back to null.
        ImageLoader.reuseTransform = new ReusableBitmapTransform();

        // The binding has to exist before initViewsAndState, which reads the toolbar, search view
        // and bottom bar from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        initViewsAndState();

        // Restored fragments come back with the manager, so only the toolbar search field and the
        // stories frame are re-synced from the restored flags.
        if (savedInstanceState != null) {
            updateSearchVisibility();
            if (storiesActive) {
                binding.extraFrame.setVisibility(View.VISIBLE);
            }
        }

        // A fresh start takes the first match in this order: web page extra (shown through
        // showBadge), login, shop registration, push, deep link, then the main screen. The push
        // branch calls suppressBlocker, switches shop and shows main; onResume then opens the
        // pushed screen, because handleIntentPending is still true.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("to_webview_page")) {
                showBadge(getIntent().getIntExtra("to_webview_page", 0));
            } else if (getIntent().getBooleanExtra("to_login", false)) {
                showLoginScreen();
            } else if (getIntent().getBooleanExtra("to_register_shop", false)) {
                showRegisterShop(new RegisterShopPayload(AuthFlow.RegisterShopFromOnboarding.INSTANCE));
            } else if (getIntent().getParcelableExtra("pushdata") != null) {
                presenter.suppressBlocker();
                switchShopFromPush();
                resetToMainScreen();
            } else if (getIntent().getData() != null) {
                // Remembered so that onNewIntent does not hand the same Uri to the presenter a
                // second time.
                pendingDeepLink = getIntent().getData();
                presenter.handleUri(getIntent().getData(), true);
            } else {
                showMainScreen();
            }
        }
    }

    private void initViewsAndState() {
        setupToolbar();
        setupBottomNav();
        setupSearchView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the fragment in contentFrame is forwarded the result. Dialogs and bottom
        // sheets elsewhere in the manager do not get it.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (f instanceof BaseDialogFragment) {
            ((BaseDialogFragment) f).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (f instanceof BaseBindingFragment) {
            ((BaseBindingFragment) f).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item pops a screen only while the up button state is on; otherwise the default
        // handling runs.
        if (item.getItemId() == android.R.id.home && showUpButton) {
            showEmptyState();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        // The action bar's own title and home arrow are turned off; the layout's backButton and
        // title views are used instead, and their click listeners are set below.
        setSupportActionBar(binding.toolbarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        }
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation this applies the restored showUpButton. A SurveyFragment already in
        // contentFrame also gets the arrow icon.
        applyUpButtonState(showUpButton, currentFragment);
        binding.toolbarBinding.backButton.setOnClickListener(this::onUpClicked);
        binding.toolbarBinding.logoContainer.setOnClickListener(this::onSelectShopClicked);
    }

    /**
     * Sets the back button from show. A SurveyFragment additionally gets the arrow icon and
     * searchMode, so a tap on the button calls the survey's onDoneClicked instead of going back.
     */
    private void applyUpButtonState(boolean show, Fragment fragment) {
        setUpButtonState(show);
        if (show && fragment instanceof SurveyFragment) {
            setUpButtonVisible(true);
        }
    }

    private void setupBottomNav() {
        BottomNavigationView bottomNav = getBottomNavigation();
        // A null tint list keeps the icons' own colors; labels always show, and items do not shift
        // horizontally.
        bottomNav.setItemIconTintList(null);
        bottomNav.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        bottomNav.setItemHorizontalTranslationEnabled(false);
        // Selection goes to onNavigationItemSelected, which decides per tab whether to switch.
        bottomNav.setOnItemSelectedListener(this);
        if (showTabBar) {
            showTabBar();
        } else {
            hideTabBar();
        }
    }

    private void setupSearchView() {
        // Attaches this activity's searchable configuration to the toolbar SearchView, so its
        // search and voice intents target this activity; onNewIntent handles ACTION_SEARCH.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        getSearchView().setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Finds the SearchView's inner views by the ids in SearchViewIds. The icon's parent gets a
        // transparent background only if it is a LinearLayout, and the text field is restyled to
        // 22sp with theme colors.
        View icon = getSearchView().findViewById(SearchViewIds.SEARCH_ICON);
        ViewParent parent = icon.getParent();
        if (parent instanceof LinearLayout) {
            ((LinearLayout) parent).setBackgroundColor(Color.TRANSPARENT);
        }
        EditText search = getSearchView().findViewById(SearchViewIds.SEARCH_TEXT);
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        search.setHintTextColor(ThemeUtils.resolveColor(this, R.attr.searchHintColor));
        search.setTextColor(ThemeUtils.resolveColor(this, R.attr.searchTextColor));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogPlatform.log("onNewIntent  intentAction=%s", intent.getAction());
        // A search intent carries its text in SearchManager.QUERY. It goes to every added fragment
        // of the two base types, not only the visible one; other fragment types get nothing.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (!fragment.isAdded()) {
                    continue;
                }
                if (fragment instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) fragment).onSpeechResult(intent.getStringExtra(SearchManager.QUERY));
                } else if (fragment instanceof BaseBindingFragment) {
                    ((BaseBindingFragment) fragment).onSpeechResult(intent.getStringExtra(SearchManager.QUERY));
                }
            }
        } else {
            PushData pushData = intent.getParcelableExtra("pushdata");
            Uri data = intent.getData();
            // The intent has to be replaced here because onResume, switchShopFromPush and
            // showEmptyState read their extras from getIntent().
            setIntent(intent);
            if (data != null) {
                // A survey link is dropped while a SurveyFragment already fills contentFrame, so
                // that survey is not opened twice.
                if (isSurveyDeepLink(data)) {
                    Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (current instanceof SurveyFragment) {
                        pendingDeepLink = null;
                        return;
                    }
                }
                // The Uri that onCreate already passed on is skipped once. In both branches the
                // stored Uri is cleared, so a later identical link is handled.
                if (data.equals(pendingDeepLink)) {
                    pendingDeepLink = null;
                } else {
                    pendingDeepLink = null;
                    presenter.handleUri(data, true);
                }
            } else if (pushData != null) {
                pendingDeepLink = null;
                handleIntentPending = true;
                switchShopFromPush();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogPlatform.log("onResume");
        // The activity is attached before resume(), so any request the handler delivers afterwards
        // has an activity to act on.
        messageHandler.activity = this;
        messageHandler.resume();
        presenter.syncCatalog();
        PushData pushData = getIntent().getParcelableExtra("pushdata");
        String title = getIntent().getStringExtra("title");
        // Opens the push only on the first resume after the intent arrives, because
        // showScreenFromPush clears the flag. The title extra goes into the analytics event.
        if (pushData != null && handleIntentPending) {
            showScreenFromPush(pushData, title);
        }
        // Closes a loading dialog left open by showLoadingDialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs once the fragments have resumed, so the logo and title hide whenever contentFrame
        // is not showing a tab root.
        updateToolbarVisibility();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_SHOW_UP_BTN, showUpButton);
        outState.putBoolean(KEY_SHOW_TAB_BAR, showTabBar);
        outState.putString(KEY_LAST_MAIN_TAB_FRAGMENT_TAG, lastMainTabTag);
        outState.putString(KEY_LAST_CATALOG_TAB_FRAGMENT_TAG, lastCatalogTabTag);
        outState.putString(KEY_LAST_QUERY, lastQuery);
        outState.putBoolean(KEY_SEARCH_FROM_MAIN, searchFromMain);
        outState.putBoolean(KEY_SHOULD_HANDLE_INTENT, handleIntentPending);
        outState.putBoolean(KEY_STORIES_ARE_ACTIVE, storiesActive);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause; onResume resumes it after attaching the activity.
        messageHandler.pause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered recursively, so the resume and destroy callbacks also fire for child
        // fragments; onStop unregisters the same instance.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        // Detached so that the handler no longer refers to the stopped activity; onResume attaches
        // it again.
        messageHandler.activity = null;
        ImageLoader.reuseTransform = null;
        super.onStop();
    }

    /**
     * Clears the flag first, so a malformed push is not retried on later resumes. A null payload
     * or window name, or a missing field the case needs, is logged as an IllegalArgumentException
     * and that step is skipped. Example: ORDER with orderIds [A] selects the orders tab, then
     * posts OrderDetailsFragment for [A].
     */
    private void showScreenFromPush(PushData pushData, String title) {
        LogPlatform.log("PUSH showScreenFromNotificationRequest  pushData=%s", pushData);
        handleIntentPending = false;
        if (pushData == null) {
            ErrorLogger.logError(new IllegalArgumentException("pushData=null"));
            return;
        }
        PushData.WindowName name = pushData.getWindowName();
        if (name == null) {
            ErrorLogger.logError(new IllegalArgumentException("pushData.windowName=null"));
            return;
        }
        AppMetricaReporter.INSTANCE.reportEventWithValues(AnalyticsEvent.PUSH_OPEN,
                pushData.getSource(), UiLabel.PUSH_TYPE.getParamValue(), pushData.getWindowName().getReadableName(), title);

        // A stories overlay, or any screen on top that is not a tab root, is popped once before
        // the new screen opens. A product push opens over whatever non-root screen is showing.
        if (getContainerFragment() != null || (!isTopTabScreen() && name != PushData.WindowName.PRODUCT)) {
            showEmptyState();
        }
        // Read once for the ORDER and DELIVERY cases, which log a null or empty list instead of
        // opening a screen.
        List<String> orderIds = pushData.getOrderIds();
        switch (name) {
            case MAIN:
                selectBottomTab(BottomNavTab.TAB_MAIN);
                break;
            case CART:
                selectBottomTab(BottomNavTab.TAB_CART);
                break;
            // showNoData calls openNotificationDetail(null), which opens the FenmeNia list or
            // refreshes the one already open, without a message id.
            case NOTIFICATIONS:
                selectBottomTab(BottomNavTab.TAB_PROFILE);
                showNoData();
                break;
            case PRODUCT: {
                String article = pushData.getArticle();
                if (!TextUtils.isEmpty(article)) {
                    presenter.openProductDetail(article, false);
                } else {
                    String msg = "pushData windowName=" + name +
                            " article=" + article;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                }
                break;
            }
            case SUBGROUP: {
                selectBottomTab(BottomNavTab.TAB_MAIN);
                String groupCode = pushData.getGroupCode();
                if (!TextUtils.isEmpty(groupCode)) {
                    showGoods(new GoodsPayload(GoodsFlow.Products.INSTANCE, GoodsListIds.subGroupId(groupCode), true, true, false));
                } else {
                    String msg = "pushData windowName=" + name +
                            " groupCode=" + groupCode;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                }
                break;
            }
            case ORDER: {
                selectBottomTab(BottomNavTab.TAB_ORDERS);
                if (orderIds != null && !orderIds.isEmpty()) {
                    showOrderDetails(new OrderDetailsPayload(orderIds));
                } else {
                    String msg = "pushData windowName=" + name +
                            " orderIds=" + orderIds;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                }
                break;
            }
            case DELIVERY: {
                selectBottomTab(BottomNavTab.TAB_ORDERS);
                String autoId = pushData.getAutoId();
                if (!TextUtils.isEmpty(autoId) && orderIds != null && !orderIds.isEmpty()) {
                    showDelivery(new DeliveryPayload(autoId, orderIds));
                } else {
                    String msg = "pushData windowName=" + name +
                            " autoId=" + autoId + " orderIds=" + orderIds;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                }
                break;
            }
            case NOTIFICATION: {
                selectBottomTab(BottomNavTab.TAB_PROFILE);
                String notifId = pushData.getNotificationId();
                if (!TextUtils.isEmpty(notifId)) {
                    openNotificationDetail(notifId);
                } else {
                    String msg = "pushData windowName=" + name +
                            " notificationId=" + notifId;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                    showNoData();
                }
                break;
            }
            // If orders is already the checked tab, the orders root is shown directly; otherwise
            // the tab is selected.
            case ORDERS:
                if (getSelectedTabId() == BottomNavTab.TAB_ORDERS.id) {
                    showOrdersScreen();
                } else {
                    selectBottomTab(BottomNavTab.TAB_ORDERS);
                }
                break;
            case STORY: {
                selectBottomTab(BottomNavTab.TAB_MAIN);
                String storyId = pushData.getStoryId();
                if (!TextUtils.isEmpty(storyId)) {
                    presenter.openStory(storyId);
                } else {
                    String msg = "pushData windowName=" + name +
                            " storyId=" + storyId;
                    ErrorLogger.logError(new IllegalArgumentException(msg));
                }
                break;
            }
            case ASSIGNMENTS:
                selectBottomTab(BottomNavTab.TAB_MAIN);
                // Both loyalty pushes open LoyaltySystemFragment over the main tab; only the tab
                // it opens on differs (ASSIGNMENTS or HISTORY).
                showLoyaltySystem(new LoyaltySystemPayload(new LoyaltySystemPayload.MetricsData.Push(LoyaltySystemTab.ASSIGNMENTS)));
                break;
            case LOYALTY:
                selectBottomTab(BottomNavTab.TAB_MAIN);
                showLoyaltySystem(new LoyaltySystemPayload(new LoyaltySystemPayload.MetricsData.Push(LoyaltySystemTab.HISTORY)));
                break;
            default: {
                String msg = "pushData unknown windowName=" + name;
                ErrorLogger.logError(new IllegalArgumentException(msg));
                break;
            }
        }
    }

    private void switchShopFromPush() {
        // Reads the "store" extra from the current intent, so for a new intent setIntent must
        // already have run, as it does in onNewIntent.
        String storeId = getIntent().getStringExtra("store");
        LogPlatform.log("PUSH switchShopFromNotificationRequest shopCode=%s", storeId);
        presenter.setPartnerCode(storeId);
    }

    /**
     * showTabBar and hideTabBar are the only writers of the showTabBar field, so the field and the
     * view stay in step.
     */
    public void showTabBar() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        showTabBar = true;
    }

    public void hideTabBar() {
        binding.bottomNavigation.setVisibility(View.GONE);
        showTabBar = false;
    }

    @Override
    public void hideGarleRen() {
        // Moxy's openRefundRequests: the refund requests, as the screens' hideContent opens them.
        hideContent();
    }

    private BottomNavigationView getBottomNavigation() {
        return binding.bottomNavigation;
    }

    /**
     * Returns the id of the checked menu item, or 0 when none is checked. Inside
     * onNavigationItemSelected this is still the tab being left, because the bar checks the new
     * item only after the listener returns true.
     */
    private int getSelectedTabId() {
        BottomNavigationView nav = getBottomNavigation();
        Menu menu = nav.getMenu();
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                return item.getItemId();
            }
        }
        return 0;
    }

    /**
     * True only when the catalog tab is checked and a SearchFragment or CatalogSubGroupFragment is
     * in the manager; only then is the catalog position worth saving.
     */
    private boolean isCatalogSearchActive() {
        return getSelectedTabId() == BottomNavTab.TAB_CATALOG.id &&
                (getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName()) != null ||
                        getSupportFragmentManager().findFragmentByTag(CatalogSubGroupFragment.class.getName()) != null);
    }

    /**
     * Goes through the bar, so onNavigationItemSelected performs the switch and the demo-shop
     * checks apply.
     */
    public void selectBottomTab(BottomNavTab tab) {
        getBottomNavigation().setSelectedItemId(tab.id);
    }

    @Override
    public void setHomeRouter(BottomNavTab tab) {
        selectBottomTab(tab);
    }

    // Remembers the tag of the last fragment whose class name doesn't contain "Support" (an image
    // library's helper fragments have such names; they hold no screen).
    private void saveMainState() {
        List supportFragments = CollectionsKt.filterNot(getSupportFragmentManager().getFragments(),
                fragment -> ((Fragment) fragment).getClass().getName().contains("Support"));
        if (supportFragments.isEmpty()) {
            lastMainTabTag = "";
        } else {
            // Stores the class name, which is also the back-stack name showFragmentInternal gave
            // the entry, so restoreMainTab can pop straight back to it. With no qualifying
            // fragment the tag becomes empty.
            lastMainTabTag = ((Fragment) CollectionsKt.last(supportFragments)).getClass().getName();
        }
        lastQuery = getSearchView().getQuery().toString();
        mainRestorePending = true;
    }

    /**
     * Expects at least one fragment whose name lacks "Support"; every caller runs it only after
     * isCatalogSearchActive has found a search or subgroup fragment.
     */
    private void saveCatalogState() {
        lastCatalogTabTag = ((Fragment) CollectionsKt.last(CollectionsKt.filterNot(getSupportFragmentManager().getFragments(),
                fragment -> ((Fragment) fragment).getClass().getName().contains("Support")))).getClass().getName();
        lastQuery = getSearchView().getQuery().toString();
        catalogRestorePending = true;
    }

    /**
     * Pops back to the saved main-tab entry and leaves it on top. The back button then follows
     * shouldShowTabBar for that screen. If the tag is no longer on the stack, the pop returns
     * false and a fresh main screen is shown instead.
     */
    private void restoreMainTab() {
        mainRestorePending = false;
        if (getSupportFragmentManager().popBackStackImmediate(lastMainTabTag, 0)) {
            setUpButtonState(shouldShowTabBar());
            updateSearchVisibility();
            // CaltaRioFragment and GarleRenFragment run without the tab bar, so the bar's
            // state follows the fragment revealed by the pop.
            if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CaltaRioFragment ||
                    getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof GarleRenFragment) {
                hideTabBar();
            } else {
                showTabBar();
            }
            reportMainScreen();
            hideList();
        } else {
            showMainScreen();
        }
    }

    private void restoreCatalogTab() {
        catalogRestorePending = false;
        if (getSupportFragmentManager().popBackStackImmediate(lastCatalogTabTag, 0)) {
            setUpButtonState(shouldShowTabBar());
            updateSearchVisibility();
            // The saved query goes back into the search view only when its text differs; setQuery
            // with false does not submit it.
            if (!getSearchView().getQuery().toString().equals(lastQuery)) {
                getSearchView().setQuery(lastQuery, false);
            }
            hideList();
        } else {
            // There was no saved entry to pop back to, so a new catalog root is shown and the
            // stack is cleared.
            showFragment(CatalogFragment.newInstance(), true, true, false, false);
        }
    }

    /**
     * Like showMainScreen, but it also drops a pending catalog restore when MainFragment is found.
     * If MainFragment is missing, it adds one without clearing the stack.
     */
    private void showMainScreenTab() {
        backStackCount = 0;
        if (getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()) != null) {
            catalogRestorePending = false;
            getSupportFragmentManager().popBackStackImmediate(MainFragment.class.getName(), 0);
            hideUpButton();
            showTabBar();
            reportMainScreen();
        } else {
            showFragment(MainFragment.newInstance(), true, false, false, false);
        }
    }

    @Override
    public View getContentView() {
        return binding.toolbarBinding.cartIcon;
    }

    @Override
    public ConstraintLayout getRootLayout() {
        // Reads binding into a local and returns null while it is not yet set, for example before
        // setContentView.
        ActivityHomeBinding binding = this.binding;
        if (binding != null) {
            return binding.constraintRoot;
        }
        LogPlatform.log("binding is null");
        return null;
    }

    private boolean isRootFragmentShown() {
        return isRootScreen(
                getSupportFragmentManager().findFragmentById(R.id.contentFrame));
    }

    /**
     * Tab ownership of the top fragment; a SearchFragment counts as main or catalog according to
     * searchFromMain. Like the other checks below, this reads getCurrentFragment, so a dialog or
     * sheet on top makes it false.
     */
    private boolean isMainScreenShown() {
        Fragment current = getCurrentFragment();
        return current instanceof MainFragment ||
                current instanceof GoodsFragment ||
                (current instanceof SearchFragment && searchFromMain);
    }

    private boolean isCatalogScreen() {
        Fragment current = getCurrentFragment();
        return current instanceof CatalogFragment ||
                current instanceof CatalogSubGroupFragment ||
                (current instanceof SearchFragment && !searchFromMain);
    }

    private boolean isCartScreen() {
        return getCurrentFragment() instanceof CartFragment;
    }

    private boolean isOrdersScreenShown() {
        Fragment current = getCurrentFragment();
        return current instanceof OrdersRootFragment ||
                current instanceof OrderDetailsFragment ||
                current instanceof OrderProductSearchFragment;
    }

    private boolean isProfileScreenShown() {
        return getCurrentFragment() instanceof ProfileFragment;
    }

    private boolean isTopTabScreen() {
        Fragment current = getCurrentFragment();
        return current instanceof ProfileFragment ||
                current instanceof OrdersRootFragment ||
                current instanceof CartFragment ||
                current instanceof CatalogFragment ||
                current instanceof MainFragment;
    }

    /**
     * Checks the same five tab-root classes as isTopTabScreen, but for a given fragment rather
     * than the last one in the manager. The non-short-circuit | gives the same result as ||.
     */
    private boolean isRootScreen(Fragment current) {
        boolean isTabRoot = (current instanceof MainFragment) |
                (current instanceof CatalogFragment) |
                (current instanceof CartFragment) |
                (current instanceof OrdersRootFragment);
        return (current instanceof ProfileFragment) | isTabRoot;
    }

    /**
     * The first match wins, in the order main, catalog, cart, orders, profile; a dialog or an
     * unlisted screen falls back to main.
     */
    private BottomNavTab getCurrentTab() {
        if (isMainScreenShown()) return BottomNavTab.TAB_MAIN;
        if (isCatalogScreen()) return BottomNavTab.TAB_CATALOG;
        if (isCartScreen()) return BottomNavTab.TAB_CART;
        if (isOrdersScreenShown()) return BottomNavTab.TAB_ORDERS;
        if (isProfileScreenShown()) return BottomNavTab.TAB_PROFILE;
        return BottomNavTab.TAB_MAIN;
    }

    private void checkCurrentTab() {
        // Uses the enum ordinal as the menu index, so BottomNavTab's constants must keep the
        // menu's item order. setChecked moves only the highlight; no selection listener runs.
        getBottomNavigation().getMenu().getItem(getCurrentTab().ordinal()).setChecked(true);
    }

    /**
     * Its result feeds setUpButtonState: true for these pushed screens turns the back button on,
     * while tab roots and unlisted screens get none.
     */
    private boolean shouldShowTabBar() {
        Fragment current = getCurrentFragment();
        return current instanceof ArticleFragment ||
                current instanceof GarleRenFragment ||
                current instanceof VeldeTraFragment ||
                current instanceof BonusListFragment ||
                current instanceof CatalogSubGroupFragment ||
                current instanceof ContactFragment ||
                current instanceof ContactUsFragment ||
                current instanceof CreateRefundRequestFragment ||
                current instanceof DetailedProductFragment ||
                current instanceof EditOrderFragment ||
                current instanceof GarlaLorFragment ||
                current instanceof GoodsFragment ||
                current instanceof LoginFragment ||
                current instanceof LoyaltySystemFragment ||
                current instanceof OrderCheckoutFragment ||
                current instanceof OrderDetailsFragment ||
                current instanceof OrderProductSearchFragment ||
                current instanceof OrdersHistoryFragment ||
                current instanceof OrderTemplateFragment ||
                current instanceof ProductCertificatesFragment ||
                current instanceof DalteRioFragment ||
                current instanceof DalteRioSearchFragment ||
                current instanceof PersonalMessageFragment ||
                current instanceof FenmeNiaFragment ||
                current instanceof RatingsFragment ||
                current instanceof RegisterShopFragment ||
                current instanceof RefundRequestsFragment ||
                current instanceof ReportsFragment ||
                current instanceof ScanBarcodeFragment ||
                current instanceof SearchFragment ||
                current instanceof SelectShopFragment ||
                current instanceof SettingsFragment ||
                current instanceof CaltaRioFragment ||
                current instanceof UnloadedProductsFragment ||
                current instanceof VerifyFragment;
    }

    private Fragment getCurrentFragment() {
        List<Fragment> all = getSupportFragmentManager().getFragments();
        // Null when the manager holds no fragments. getFragments() also lists dialogs and bottom
        // sheets, so this can differ from findFragmentById(contentFrame).
        return !all.isEmpty() ? (Fragment) CollectionsKt.last(all) : null;
    }

    /**
     * A positive count shows a numbered badge in the theme's badge colors; zero or a negative
     * count removes it. Example: showProgress(3) puts 3 on the orders tab, and showProgress(0)
     * clears it.
     */
    private void setTabBadge(int tabId, int count) {
        BottomNavigationView nav = getBottomNavigation();
        if (count > 0) {
            BadgeDrawable badge = nav.getOrCreateBadge(tabId);
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.badgeBackground));
            badge.setBadgeTextColor(ContextCompat.getColor(this, R.color.badgeTextColor));
            badge.setNumber(count);
        } else {
            nav.removeBadge(tabId);
        }
    }

    /**
     * Section sent with the select-shop event; any fragment other than the four listed counts as
     * profile.
     */
    private UiLabel getTabSection(Fragment fragment) {
        if (fragment instanceof MainFragment) return UiLabel.MAIN_SCREEN;
        if (fragment instanceof CatalogFragment) return UiLabel.CATALOG;
        if (fragment instanceof CartFragment) return UiLabel.CART;
        if (fragment instanceof OrdersRootFragment) return UiLabel.ORDERS;
        return UiLabel.PROFILE;
    }

    @Override
    public void showDalteRio(DalteRioPayload payload) {
        // The payload's fromAvocado value becomes tabRoot, which decides whether the tab bar hides
        // and backStackCount grows.
        showFragment(DalteRioFragment.newInstance(payload), true, false, payload.getFromAvocado(), true);
    }

    /**
     * Resets the count, clears back to lastMainTabTag and opens the orders root on the ACTIVE tab,
     * with AFTER_ORDER as its survey screen.
     */
    public void showAfterOrderScreen() {
        backStackCount = 0;
        showFragment(OrdersRootFragment.newInstance(
                new OrdersRootFragmentPayload(OrdersTab.ACTIVE, SurveyScreen.AFTER_ORDER)), true, true, false, false);
    }

    public void showOrdersScreen() {
        showFragment(OrdersRootFragment.newInstance(), true, false, false, false);
    }

    @Override
    public void showOrdersRoot(OrdersRootFragmentPayload payload) {
        showFragment(OrdersRootFragment.newInstance(payload), true, false, false, false);
    }

    @Override
    public void hideOrdersRoot() {
        // Shows MainInfoFragment full-screen and registers an info-screen blocker. When the
        // fragment is destroyed, reportFragmentScreen removes INFO_SCREEN and asks for the next
        // blocker.
        hideSecondaryToolbar();
        showFragment(MainInfoFragment.newInstance(), true, false, true, true);
        presenter.putBlocker(new ScreenState.InfoScreen());
    }

    @Override
    public void hideSurvey() {
        // Same info screen and blocker, shown as a bottom sheet that is neither expanded nor
        // fitted to content.
        showBottomSheet(MainInfoFragment.newInstance(), false, false);
        presenter.putBlocker(new ScreenState.InfoScreen());
    }

    private void setFloatingVisible(boolean visible) {
        binding.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideShop() {
        setFloatingVisible(false);
    }

    /**
     * Browser package names, tried in this order when no default app accepts a view intent.
     */
    private static final String[] CHROME_PACKAGES = {
            "com.android.chrome",
            "com.yandex.browser",
            "com.mi.globalbrowser",
            "com.heytap.browser",
            "com.sec.android.app.sbrowser",
            "org.mozilla.firefox",
            "com.opera.browser",
            "com.microsoft.emmx"
    };

    /**
     * Pins the intent to each package in turn and starts the first one that can handle it; if none
     * can, nothing opens. The intent keeps the last package it was given.
     */
    private void openInBrowser(Intent browserIntent) {
        for (String pkg : CHROME_PACKAGES) {
            browserIntent.setPackage(pkg);
            if (IntentUtils.canHandle(this, browserIntent)) {
                startActivity(browserIntent);
                break;
            }
        }
    }

    @Override
    public void showOrderItems(String url, Integer flags, List list) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (flags != null) {
            browserIntent.addFlags(flags);
        }
        if (list != null && !list.isEmpty()) {
            for (Object category : list) {
                browserIntent.addCategory((String) category);
            }
        }
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
            openInBrowser(browserIntent);
        }
    }

    @Override
    public void openUri(Uri uri) {
        // Links opened from inside the app pass false, while the launch and new-intent paths pass
        // true.
        presenter.handleUri(uri, false);
    }

    @Override
    public void showOrderNumber(String deeplink) {
        openUri(Uri.parse(deeplink));
    }

    @Override
    public void showEmptyList() {
        showScanBarcode();
    }

    @Override
    public void showNotFound() {
        showScanBarcode();
    }

    @Override
    public void hideOrderDetails() {
        showCatalogTab();
    }

    @Override
    public void setLoading(boolean fromMain) {
        showSearch(fromMain);
    }

    @Override
    public void hideRetry() {
        hideSearchView();
    }

    @Override
    public void hideOrderProductSearch() {
        showEmptyScreen();
    }

    /** Moxy's closeBottomSheetOrStory: closes a bottom sheet or the stories overlay. */
    @Override
    public void showEmptyScreen() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BottomSheetContainerFragment) {
            ((BottomSheetContainerFragment) fragment).cancelDialog();
            return;
        }
        // Without a sheet on top, only a stories overlay in extraFrame is popped; otherwise the
        // call does nothing.
        if (getContainerFragment() != null) {
            showEmptyState();
        }
    }

    @Override
    public void showStartScreen() {
        // Opens the system settings page for this app's own package.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void showLoginScreen() {
        showFragment(LoginFragment.newInstance(), true, false, true, true);
    }

    private boolean openNotificationDetail(String id) {
        Fragment main = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Pushes a new list and returns true when FenmeNiaFragment is not on top.
        // Otherwise the existing list is given the id as new arguments and returns false.
        if (!(main instanceof FenmeNiaFragment)) {
            showFragment(FenmeNiaFragment.newInstance(id), true, false, true, true);
            return true;
        }
        Bundle args = new Bundle();
        args.putString("message_to_open", id);
        // The id is stored under "message_to_open" in new arguments, and consumeMessageArgument is
        // called right after with those arguments in place.
        main.setArguments(args);
        ((FenmeNiaFragment) main).consumeMessageArgument();
        return false;
    }

    @Override
    public void showRefresh() {
        binding.toolbarBinding.shadowView.setVisibility(View.VISIBLE);
    }

    public void hideSecondaryToolbar() {
        binding.toolbarBinding.shadowView.setVisibility(View.GONE);
    }

    /**
     * setUpButtonVisible(false) first restores the plain menu icon and clears searchMode; then the
     * back button is shown and the flag set.
     */
    public void showUpButton() {
        setUpButtonVisible(false);
        binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
        showUpButton = true;
    }

    /**
     * false only resets the icon and searchMode and leaves the back button and showUpButton as
     * they were; true also shows the back button and sets showUpButton.
     */
    private void setUpButtonVisible(boolean visible) {
        searchMode = visible;
        binding.toolbarBinding.menuIcon.setImageResource(
                visible ? R.drawable.up_arrow_icon : R.drawable.menu_icon);
        if (visible) {
            binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
            showUpButton = true;
        }
    }

    public void hideUpButton() {
        setUpButtonVisible(false);
        binding.toolbarBinding.backButton.setVisibility(View.GONE);
        showUpButton = false;
    }

    private void setUpButtonState(boolean showUp) {
        if (showUp) {
            showUpButton();
        } else {
            hideUpButton();
        }
    }

    @Override
    public void onBackPressed() {
        int selectedTabId = getSelectedTabId();
        HomeActivity.BackPressHandler handler = backInterceptor;
        if (handler != null && handler.handleBack()) {
            return;
        }
        if (showUpButton || getContainerFragment() != null) {
            showEmptyState();
            return;
        }
        // Cart, Orders and Profile pop the fragments' back stack, then resync the toolbar. If the
        // tab's root fragment is gone, the checked tab follows the new top screen.
        if (selectedTabId == BottomNavTab.TAB_CART.id) {
            getSupportFragmentManager().popBackStackImmediate();
            updateSearchVisibility();
            setUpButtonState(shouldShowTabBar());
            // These screens take the full height, so the tab bar stays hidden after the pop.
            if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ScanBarcodeFragment ||
                    getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CaltaRioFragment ||
                    getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof GarleRenFragment) {
                hideTabBar();
            }
            if (getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName()) == null) {
                checkCurrentTab();
            }
        } else if (selectedTabId == BottomNavTab.TAB_ORDERS.id) {
            getSupportFragmentManager().popBackStackImmediate();
            updateSearchVisibility();
            setUpButtonState(shouldShowTabBar());
            if (getSupportFragmentManager().findFragmentByTag(OrdersRootFragment.class.getName()) == null) {
                checkCurrentTab();
            }
        } else if (selectedTabId == BottomNavTab.TAB_PROFILE.id) {
            getSupportFragmentManager().popBackStackImmediate();
            updateSearchVisibility();
            setUpButtonState(shouldShowTabBar());
            if (getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()) == null) {
                checkCurrentTab();
            }
        } else if (selectedTabId == BottomNavTab.TAB_MAIN.id) {
            // Back on the main tab with nothing left to pop closes the activity.
            finish();
        } else {
            // On the catalog tab, or with no tab checked, back returns to the main tab through the
            // bar.
            getBottomNavigation().setSelectedItemId(BottomNavTab.TAB_MAIN.id);
        }
    }

    @Override
    public void showEmptyState() {
        // Counts down pushed full-screen entries, except when the top is a search, which never
        // entered the count. Example: with backStackCount 1 and LoginFragment on top, the count
        // drops to 0 and the tab bar returns; starting from 2 it only drops to 1.
        if (backStackCount > 0 && !(getCurrentFragment() instanceof SearchFragment) && --backStackCount == 0) {
            showTabBar();
        }
        // Popped at once: what follows reads the screen under the popped one and the stack left.
        getSupportFragmentManager().popBackStackImmediate();
        // A tab root is now showing, so the logo and shop title come back.
        if (isRootFragmentShown()) {
            showCount(View.VISIBLE);
        }
        // If the pop removed the stories overlay itself, extraFrame hides and the flag clears. If
        // the overlay remains and at most one counted entry is left, it is shown again and its
        // loader stops.
        if (storiesActive && getContainerFragment() == null) {
            storiesActive = false;
            binding.extraFrame.setVisibility(View.GONE);
        } else if (storiesActive && backStackCount <= 1) {
            binding.extraFrame.setVisibility(View.VISIBLE);
            hideStories();
        }
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        int selectedTabId = getSelectedTabId();
        // When the activity was started only for login or shop registration, popping the last
        // entry finishes it instead of leaving an empty home.
        if (entryCount == 0 && (getIntent().getBooleanExtra("to_login", false)
                || getIntent().getBooleanExtra("to_register_shop", false))) {
            finish();
            return;
        }
        // The pushed-screen state stays while entries remain and the top is not a tab root; on the
        // orders and catalog tabs a single remaining entry also counts as root. Example: on the
        // orders tab with entryCount 1, the back button hides and the tab bar shows. Otherwise the
        // back button follows shouldShowTabBar.
        if (entryCount != 0 && (selectedTabId != BottomNavTab.TAB_CART.id || !isTopTabScreen())
                && (selectedTabId != BottomNavTab.TAB_ORDERS.id || entryCount != 1 && !isTopTabScreen())
                && (selectedTabId != BottomNavTab.TAB_CATALOG.id || entryCount != 1 && !isTopTabScreen())
                && (selectedTabId != BottomNavTab.TAB_PROFILE.id || !isTopTabScreen())
                && (selectedTabId != BottomNavTab.TAB_MAIN.id || !isTopTabScreen())) {
            setUpButtonState(shouldShowTabBar());
        } else {
            hideUpButton();
            showTabBar();
        }
        updateSearchVisibility();
        reportMainScreen();
        hideList();
        // With the new top in place, the presenter is asked for the next blocker.
        presenter.showNextBlocker();
    }

    @Override
    public void showCheckoutStep(int count) {
        // Pops count screens one at a time through showEmptyState; zero or a negative count does
        // nothing. Example: 2 closes two checkout steps, with a tab-bar check after each.
        for (int i = 0; i < count; i++) {
            showEmptyState();
        }
    }

    /** Moxy's returnToMainScreen: back to the main tab, as the screens' showRetry does. */
    @Override
    public void hideReports() {
        showRetry();
    }

    /** Moxy's checkSurveyForCurrentScreen: the survey of the screen shown, as the screens' hideList does. */
    @Override
    public void checkSurveyForCurrentScreen() {
        hideList();
    }

    /** Moxy's showOrderBadge: the orders tab's badge, as the orders screen's showProgress does. */
    @Override
    public void showOrderBadge(int count) {
        showProgress(count);
    }

    public HomePresenter createPresenter() {
        // Called by the presenter binder's providePresenter; initComponents must already have set
        // presenterComponent.
        return presenterComponent.homePresenter();
    }

    private void onUpClicked(View view) {
        // In searchMode (arrow icon), a survey gets its done action and any other screen asks
        // backInterceptor before popping. With only the plain back button showing, a tap is a
        // normal back press; with neither, nothing happens.
        if (searchMode) {
            Fragment main = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (main instanceof SurveyFragment) {
                ((SurveyFragment) main).onDoneClicked();
            } else {
                if (backInterceptor == null || !backInterceptor.handleBack()) {
                    showEmptyState();
                }
            }
        } else if (showUpButton) {
            onBackPressed();
        }
    }

    private void onSelectShopClicked(View view) {
        // Only a tab root in contentFrame opens shop selection, tagged with its section for
        // analytics; elsewhere a logo tap does nothing.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (current instanceof MainFragment | current instanceof CatalogFragment
                | current instanceof CartFragment | current instanceof OrdersRootFragment
                | current instanceof ProfileFragment) {
            UiLabel section = getTabSection(current);
            trackSelectShop(section);
            showSelectShop(new SelectShopPayload(section));
        }
    }

    private void trackSelectShop(UiLabel section) {
        // For a demo shop, the same event also carries the demo-catalog value.
        if (demoShop) {
            AppMetricaReporter.INSTANCE.reportEventWithValues(AnalyticsEvent.SELECT_SHOP_SCREEN,
                    section.getParamValue(),
                    UiLabel.DEMO_CATALOG.getParamValue());
        } else {
            AppMetricaReporter.INSTANCE.reportEventWithParam(AnalyticsEvent.SELECT_SHOP_SCREEN,
                    section.getParamValue());
        }
    }

    @Override
    public HomeActivity.BackPressHandler getHomeNavigator() {
        return backInterceptor;
    }

    @Override
    public void setHomeNavigator(HomeActivity.BackPressHandler navigator) {
        backInterceptor = navigator;
    }

    private void popProfileScreen() {
        // Pops back to the profile root entry and keeps it, so leaving the profile tab drops the
        // screens opened above it.
        getSupportFragmentManager().popBackStackImmediate(ProfileFragment.class.getName(), 0);
    }

    @Override
    public void showContent() {
        // Starts the count afresh and removes the other-screen blocker before main appears.
        backStackCount = 0;
        presenter.removeBlocker(ScreenState.ScreenType.OTHER_SCREEN);
        // Reached once a shop is set (sign-in, shop choice): its catalog sync starts, as onResume's does.
        presenter.syncCatalog();
        // Already on main: the main screen shows now. Otherwise main is selected, and
        // pendingMainSwitch makes its handler run the switch.
        if (getSelectedTabId() == BottomNavTab.TAB_MAIN.id) {
            pendingMainSwitch = false;
            showMainScreen();
        } else {
            pendingMainSwitch = true;
            selectBottomTab(BottomNavTab.TAB_MAIN);
        }
    }

    @Override
    public void hideContent() {
        backStackCount = 0;
        // Pops back to an existing RefundRequests entry, or else pushes one that keeps the tab
        // bar.
        if (getSupportFragmentManager().findFragmentByTag(RefundRequestsFragment.class.getName()) != null) {
            getSupportFragmentManager().popBackStackImmediate(RefundRequestsFragment.class.getName(), 0);
            showTabBar();
        } else {
            showFragment(RefundRequestsFragment.newInstance(), true, false, false, true);
        }
    }

    @Override
    public void hideSearchView() {
        showFragment(ContactUsFragment.newInstance(), true, false, false, true);
    }

    public void showMainScreen() {
        // Pops back to an existing MainFragment entry and resets the back button and tab bar.
        // Without one, a new main root is added with clearStack.
        backStackCount = 0;
        if (getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()) != null) {
            getSupportFragmentManager().popBackStackImmediate(MainFragment.class.getName(), 0);
            hideUpButton();
            showTabBar();
            reportMainScreen();
        } else {
            showFragment(MainFragment.newInstance(), true, true, false, false);
        }
    }

    @Override
    public void showRetry() {
        // Selecting main from another tab runs onNavigationItemSelected, which shows the main
        // screen; when main is already selected, it is shown here.
        if (getSelectedTabId() != BottomNavTab.TAB_MAIN.id) {
            selectBottomTab(BottomNavTab.TAB_MAIN);
            return;
        }
        showMainScreen();
    }

    @Override
    public void showCatalogTab() {
        selectBottomTab(BottomNavTab.TAB_CATALOG);
    }

    @Override
    public void openHomeRouter(BottomNavTab tab) {
        // Checks the tab's item without firing the listener, then builds that tab's root unless
        // the top is already that tab's root.
        getBottomNavigation().getMenu().findItem(tab.id).setChecked(true);
        if (!isTopTabScreen() || getCurrentTab() != tab) {
            // With an empty stack, a non-main tab first gets a MainFragment posted beneath it; the
            // handler applies the two requests in the order they were posted.
            if (tab != BottomNavTab.TAB_MAIN && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                resetToMainScreen();
            }
            switch (tab) {
                case TAB_MAIN:
                    resetToMainScreen();
                    break;
                case TAB_CATALOG:
                    showFragment(CatalogFragment.newInstance(), true, true, false, false);
                    break;
                case TAB_CART:
                    showCartScreenInner();
                    break;
                case TAB_ORDERS:
                    showOrdersScreen();
                    break;
                case TAB_PROFILE:
                    showProfileScreen();
                    break;
            }
        }
    }

    public void showCartScreenInner() {
        showFragment(CartFragment.newInstance(), true, false, false, false);
    }

    public void showProfileScreen() {
        showFragment(ProfileFragment.newInstance(), true, false, false, false);
    }

    /**
     * Pushes a new MainFragment, unlike showMainScreen, which pops back to an existing one.
     */
    public void resetToMainScreen() {
        backStackCount = 0;
        showFragment(MainFragment.newInstance(), true, false, false, false);
    }

    @Override
    public void showContact(ContactPayload payload) {
        showFragment(ContactFragment.create(payload), true, false, true, true);
    }

    @Override
    public void showVerify(VerifyPayload payload) {
        showFragment(VerifyFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showPersonalMessage(PersonalMessagePayload payload) {
        showFragment(PersonalMessageFragment.newInstance(payload), true, false, true, true);
        // The blocker carries the payload; when the fragment is destroyed, reportFragmentScreen
        // removes PERSONAL_MESSAGE_SCREEN.
        presenter.putBlocker(new ScreenState.PersonalMessageScreen(payload));
    }

    @Override
    public void openPersonalMessage(PersonalMessagePayload payload) {
        showPersonalMessage(payload);
    }

    @Override
    public void showNotificationSettings(NotificationSettingsPayload payload) {
        showFragment(NotificationSettingsFragment.newInstance(payload), true, false, true, true);
        presenter.putBlocker(new ScreenState.NotificationSettingsScreen(payload));
    }

    @Override
    public void showNotificationPreferences(NotificationSettingsPayload payload) {
        // Pops back past RegisterShop and lowers backStackCount by the number of entries removed.
        // Example: 4 entries before and 2 after means 2 popped, so a count of 3 becomes 1; max
        // keeps the count at 0 or above. If RegisterShop is absent, nothing changes.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (getSupportFragmentManager().popBackStackImmediate(RegisterShopFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
            int popped = entryCount - getSupportFragmentManager().getBackStackEntryCount();
            backStackCount = Math.max(0, backStackCount - popped);
        }
        // Makes sure a main screen exists beneath the settings screen.
        if (getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()) == null) {
            showFragment(MainFragment.newInstance(), true, false, false, false);
        }
        showNotificationSettings(payload);
    }

    @Override
    public void showRegisterShop(RegisterShopPayload payload) {
        showFragment(RegisterShopFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showSelectShop(SelectShopPayload payload) {
        showFragment(SelectShopFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showAppUpdate(AppUpdatePayload payload) {
        // A dialog fragment with no tag that is not on the back stack.
        AppUpdateFragment.newInstance(payload).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showReport(String reportId, ReportType reportType) {
        // Both report methods open ReportFragment: this one by id and type, the next by id with
        // ready HTML.
        ReportPayload payload = new ReportPayload(reportId, reportType, null);
        showFragment(ReportFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showDialog(String reportId, String reportHtml) {
        ReportPayload payload = new ReportPayload(reportId, null, reportHtml);
        showFragment(ReportFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showReports(ReportsPayload payload) {
        showFragment(ReportsFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showStories(StoriesPayload payload) {
        // Stories are added to extraFrame, so contentFrame's screen stays underneath, and they
        // raise backStackCount so that showEmptyState's countdown covers them.
        // commitAllowingStateLoss lets the transaction go through even after state has been saved.
        StoriesFragment fragment = StoriesFragment.createInstance(payload);
        trackScreenView(fragment);
        String tag = fragment.getClass().getName();
        backStackCount++;
        storiesActive = true;
        binding.extraFrame.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.popEnter, R.anim.popExit)
                .add(binding.extraFrame.getId(), fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void showCaltaRio(CaltaRioPayload payload) {
        showFragment(CaltaRioFragment.create(payload), true, false, true, true);
    }

    @Override
    public void showGarleRen(GarleRenPayload payload) {
        showFragment(GarleRenFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showVeldeTra(VeldeTraPayload payload) {
        showFragment(VeldeTraFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showPartnerInfo(PartnerInfoPayload payload) {
        showBottomSheet(PartnerInfoFragment.newInstance(payload), false, true);
    }

    @Override
    public void openPartnerInfo(PartnerInfoPayload payload) {
        showPartnerInfo(payload);
    }

    @Override
    public void showPartner(Partner partner) {
        try {
            // The title is set before the icon is loaded, so a null icon URL still leaves the new
            // name shown.
            binding.toolbarBinding.titleText.setText(partner.getName());
            String toolbarIconUrl = partner.getToolbarIconUrl();
            if (!toolbarIconUrl.isEmpty()) {
                ImageLoader.loadImage(binding.toolbarBinding.logoImage, toolbarIconUrl);
            }
        } catch (NullPointerException e) {
            // Partner data may be incomplete; the toolbar keeps its previous state.
        }
    }

    @Override
    public void showPhone(String phone) {
        // Opens a plain-text share chooser with the value as its text.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, phone);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    @Override
    public void showNoInternet() {
        // Resets the count and moves to the cart tab through the bar.
        backStackCount = 0;
        getBottomNavigation().setSelectedItemId(BottomNavTab.TAB_CART.id);
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
    }

    @Override
    public void showAddProductToOrderTemplate(AddProductToOrderTemplatePayload payload) {
        showBottomSheet(AddProductToOrderTemplateFragment.newInstance(payload), false, false);
    }

    @Override
    public void showDalteRioSearch(DalteRioSearchPayload payload) {
        // Clears any old query, then adds the search over the current screen and commits at once,
        // bypassing the 100 ms queue and backStackCount. Because it is added rather than replaced,
        // the screen underneath returns when it is popped.
        getSearchView().setQuery("", false);
        DalteRioSearchFragment fragment = DalteRioSearchFragment.newInstance(payload);
        trackScreenView(fragment);
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(binding.contentFrame.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
        showSearchView();
        showUpButton();
    }

    @Override
    public void showSearch(boolean fromMain) {
        // Recorded so that the search counts as the main or catalog tab in the tab checks and tab
        // switches.
        searchFromMain = fromMain;
        getSearchView().setQuery("", false);
        SearchFragment fragment = SearchFragment.createSearchFragment();
        trackScreenView(fragment);
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(binding.contentFrame.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
        showSearchView();
        showUpButton();
    }

    @Override
    public void showOrderTemplate(OrderTemplatePayload payload) {
        showFragment(OrderTemplateFragment.newInstance(payload), true, false, payload.getFromAvocado(), true);
    }

    @Override
    public void showReactions(String articleId, UserReactions reactions) {
        showFragment(ArticleFragment.newInstance(new ArticlePayload(articleId, reactions)), true, false, true, true);
    }

    @Override
    public void showAddToCart(AddOrderTemplateProductsToCartPayload payload) {
        showBottomSheet(AddOrderTemplateProductsToCartFragment.newInstance(payload), false, false);
    }

    @Override
    public void showPriviVo(PriviVoPayload payload) {
        showBottomSheet(PriviVoFragment.newInstance(payload), false, true);
    }

    @Override
    public void showMyRate(MyRatePayload payload) {
        showBottomSheet(MyRateFragment.newInstance(payload), false, false);
    }

    @Override
    public void showRatings(RatingsPayload payload) {
        showFragment(RatingsFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showGarlaLor(GarlaLorPayload payload) {
        showFragment(GarlaLorFragment.newInstance(payload), true, false, false, true);
    }

    @Override
    public void showCatalogSubGroup(CatalogSubGroupPayload payload) {
        showFragment(CatalogSubGroupFragment.newInstance(payload), true, false, false, true);
    }

    @Override
    public void showDelivery(DeliveryPayload payload) {
        showFragment(DeliveryFragment.create(payload), true, false, true, true);
    }

    @Override
    public void hideLoyaltySystem() {
        showSearchView();
    }

    @Override
    public void showLoyaltySystem(LoyaltySystemPayload payload) {
        showFragment(LoyaltySystemFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showOrderDetails(OrderDetailsPayload payload) {
        // tabRoot is false here, so order details keep the tab bar and do not add to
        // backStackCount.
        showFragment(OrderDetailsFragment.create(payload), true, false, false, true);
    }

    @Override
    public void hideDialog() {
        showFragment(OrdersHistoryFragment.newInstance(), true, false, false, true);
    }

    @Override
    public void showEditOrder(EditOrderPayload payload) {
        showFragment(EditOrderFragment.newInstance(payload), true, false, false, true);
    }

    @Override
    public void showOrderCheckout(OrderCheckoutPayload payload) {
        showFragment(OrderCheckoutFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showProductCertificates(ProductCertificatesPayload payload) {
        showFragment(ProductCertificatesFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showScanBarcode() {
        showFragment(ScanBarcodeFragment.newInstance(new ScanBarcodePayload()), true, false, true, true);
    }

    @Override
    public void showCart() {
        showFragment(BonusListFragment.newInstance(), true, false, true, true);
    }

    @Override
    public void showFilteredGoods(GoodsPayload payload) {
        showFragment(GoodsFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showWebPageSheet(String url) {
        showBottomSheet(WebviewFragment.createForUrl(null, url), false, true);
    }

    public void showBottomSheet(Fragment fragment, boolean expanded, boolean fitContent) {
        // Registers the other-screen blocker where it applies, then shows the fragment inside a
        // BottomSheetContainerFragment dialog tagged "BottomSheetContainerFragment". The sheet is
        // not on the back stack; showEmptyScreen closes it through cancelDialog.
        trackScreenView(fragment);
        BottomSheetContainerFragment.newInstance(fragment, expanded, fitContent)
                .show(getSupportFragmentManager(), "BottomSheetContainerFragment");
    }

    /**
     * One pending fragment request, carried as the Message obj from postShowFragment to
     * FragmentHandler.
     */
    static class ShowRequest {
        private final Fragment fragment;
        private boolean addToBackStack;
        private boolean clearStack;
        private boolean tabRoot;
        private boolean replaceTop;
        private final View view;

        ShowRequest(Fragment fragment, boolean addToBackStack, boolean clearStack, boolean tabRoot, boolean replaceTop, View view) {
            this.fragment = fragment;
            this.addToBackStack = addToBackStack;
            this.clearStack = clearStack;
            this.tabRoot = tabRoot;
            this.replaceTop = replaceTop;
            this.view = view;
        }
    }

    /**
     * Always targets contentFrame. The second argument becomes addToBackStack. clearStack pops
     * back to lastMainTabTag, tabRoot hides the tab bar and raises backStackCount, and replaceTop
     * decides the back button when an entry is added.
     */
    private void showFragment(Fragment fragment, boolean isRoot, boolean clearStack, boolean tabRoot, boolean replaceTop) {
        postShowFragment(fragment, isRoot, clearStack, tabRoot, replaceTop, binding.contentFrame);
    }

    private void postShowFragment(Fragment fragment, boolean addToBackStack, boolean clearStack, boolean tabRoot,
                                  boolean replaceTop, View view) {
        HomeActivity.ShowRequest req = new HomeActivity.ShowRequest(fragment, addToBackStack, clearStack, tabRoot, replaceTop, view);
        // Sent 100 ms later with the what code and arg1 = 1 that processMessage checks; a message
        // with another code or a null fragment is dropped.
        messageHandler.sendMessageDelayed(
                messageHandler.obtainMessage(5194566, 1, 0, req), 100L);
    }

    /**
     * Turns queued ShowRequests into fragment transactions on its activity; shouldQueue returns
     * true for every message.
     */
    static class FragmentHandler extends PausableHandler {
        protected HomeActivity activity;

        @Override
        protected void processMessage(Message msg) {
            HomeActivity.ShowRequest req = (HomeActivity.ShowRequest) msg.obj;
            Fragment frag = req.fragment;
            boolean addToBackStack = req.addToBackStack;
            boolean clearStack = req.clearStack;
            boolean tabRoot = req.tabRoot;
            boolean replaceTop = req.replaceTop;
            View v = req.view;
            if (frag != null && msg.what == 5194566 && msg.arg1 == 1) {
                activity.showFragmentInternal(frag, addToBackStack, clearStack, tabRoot, replaceTop, v);
            }
        }

        @Override
        protected boolean shouldQueue(Message msg) {
            return true;
        }
    }

    /**
     * Applies one request. Example: showLoginScreen posts (Login, true, false, true, true) while
     * the tab bar is visible. backStackCount goes from 0 to 1, contentFrame is hidden until Login
     * resumes, and the tab bar hides. Login then replaces contentFrame under its class name with a
     * back-stack entry, and the back button shows.
     */
    private void showFragmentInternal(Fragment fragment, boolean addToBackStack, boolean clearStack, boolean tabRoot,
                                      boolean replaceTop, View v) {
        trackScreenView(fragment);
        // Screens other than the tab roots hide the logo and title.
        if (!isRootScreen(fragment)) {
            showCount(View.GONE);
        }
        resetToolbar();
        // Any screen except main hides the stories overlay, empties the subtitle and starts the
        // stories loader; storiesActive stays set.
        if (storiesActive && !(fragment instanceof MainFragment)) {
            showMessage("");
            binding.extraFrame.setVisibility(View.GONE);
            refreshCurrentScreen();
        }
        // A tabRoot screen hides the tab bar and keeps contentFrame invisible until that class
        // resumes, so the change is not seen half-done. If the bar was already hidden, only the
        // count rises. Any other screen shows the bar.
        if (tabRoot) {
            backStackCount++;
            if (showTabBar) {
                currentFragmentName = fragment.getClass().getName();
                binding.contentFrame.setVisibility(View.INVISIBLE);
                hideTabBar();
            }
        } else {
            showTabBar();
        }
        // clearStack pops back to the saved main tag and drops any pending main or catalog
        // restore.
        if (clearStack && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            currentFragmentName = fragment.getClass().getName();
            binding.contentFrame.setVisibility(View.INVISIBLE);
            hideUpButton();
            getSupportFragmentManager().popBackStackImmediate(lastMainTabTag, 0);
            catalogRestorePending = false;
            mainRestorePending = false;
        }
        // Cart, orders and profile reuse their own entry when one exists: popping back to it shows
        // it again and the new instance is never added.
        if ((fragment instanceof CartFragment || fragment instanceof OrdersRootFragment || fragment instanceof ProfileFragment) &&
                getSupportFragmentManager().popBackStackImmediate(fragment.getClass().getName(), 0)) {
            applyUpButtonState(replaceTop, fragment);
            reportSurveyScreen(fragment);
            return;
        }
        FragmentTransaction txn = getSupportFragmentManager().beginTransaction();
        String tag = fragment.getClass().getName();
        // replace keeps a single screen in contentFrame. The class name is both the tag and the
        // back-stack name, which the tag lookups and named pops elsewhere depend on.
        txn.replace(v.getId(), fragment, tag);
        // Without a back-stack entry, the back button keeps its current state.
        if (addToBackStack) {
            applyUpButtonState(replaceTop, fragment);
            txn.addToBackStack(tag);
        }
        // Plain commit; the survey check runs right after for the new fragment.
        txn.commit();
        reportSurveyScreen(fragment);
    }

    private void trackScreenView(Fragment fragment) {
        // Main and the full-screen blocker screens skip this. Every other screen shown puts
        // OTHER_SCREEN, which reportMainScreen or showContent later removes.
        if (fragment instanceof MainFragment || isFullscreenScreen(fragment)) {
            return;
        }
        presenter.putBlocker(ScreenState.OtherScreen.INSTANCE);
    }

    private boolean isFullscreenScreen(Fragment fragment) {
        return fragment instanceof NotificationSettingsFragment || fragment instanceof SurveyFragment
                || fragment instanceof PersonalMessageFragment || fragment instanceof MainInfoFragment;
    }

    /**
     * Start and stop the loader of the StoriesFragment in extraFrame; both do nothing when
     * extraFrame holds something else or nothing.
     */
    private void refreshCurrentScreen() {
        Fragment current = getContainerFragment();
        if (current instanceof StoriesFragment) {
            ((StoriesFragment) current).showLoader();
        }
    }

    private void hideStories() {
        Fragment current = getContainerFragment();
        if (current instanceof StoriesFragment) {
            ((StoriesFragment) current).hideLoader();
        }
    }

    /**
     * The fragment in extraFrame, or null when there is no stories overlay.
     */
    private Fragment getContainerFragment() {
        return getSupportFragmentManager().findFragmentById(binding.extraFrame.getId());
    }

    /**
     * Screen types that carry their own blocker; any other fragment gives null.
     */
    private ScreenState.ScreenType getScreenType(Fragment fragment) {
        if (fragment instanceof NotificationSettingsFragment) {
            return ScreenState.ScreenType.NOTIFICATION_SETTINGS_SCREEN;
        }
        if (fragment instanceof SurveyFragment) {
            return ScreenState.ScreenType.SURVEY_SCREEN;
        }
        if (fragment instanceof SurveyAlertDialogFragment) {
            return ScreenState.ScreenType.SURVEY_ALERT;
        }
        if (fragment instanceof PersonalMessageFragment) {
            return ScreenState.ScreenType.PERSONAL_MESSAGE_SCREEN;
        }
        if (fragment instanceof MainInfoFragment) {
            return ScreenState.ScreenType.INFO_SCREEN;
        }
        return null;
    }

    /**
     * When a blocker screen is destroyed, its blocker is removed and the next one is requested on
     * a later main-thread pass, posted to the root view. When any other fragment is destroyed,
     * OTHER_SCREEN is cleared if main is now in contentFrame.
     */
    private void reportFragmentScreen(Fragment fragment) {
        ScreenState.ScreenType type = getScreenType(fragment);
        if (type != null) {
            presenter.removeBlocker(type);
            binding.getRoot().post(() -> refreshPresenterState());
        } else {
            reportMainScreen();
        }
    }

    private void refreshPresenterState() {
        presenter.showNextBlocker();
    }

    /**
     * Clears OTHER_SCREEN only when Main is in contentFrame.
     */
    private void reportMainScreen() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (current instanceof MainFragment) {
            presenter.removeBlocker(ScreenState.ScreenType.OTHER_SCREEN);
        }
    }

    /**
     * A screen with a known survey screen is reported to the presenter. Otherwise
     * showSurveyAlertPublic runs only when the fragment is null, a tab root or a full-screen
     * screen; pushed ordinary screens trigger neither.
     */
    private void reportSurveyScreen(Fragment fragment) {
        SurveyScreen screen = getSurveyScreen(fragment);
        if (screen != null) {
            presenter.showSurveyScreen(screen);
        } else {
            if (!isSurveyCandidate(fragment)) {
                presenter.showSurveyAlertPublic();
            }
        }
    }

    @Override
    public void hideList() {
        reportSurveyScreen(getSupportFragmentManager().findFragmentById(R.id.contentFrame));
    }

    /**
     * OrdersRootFragment supplies its own value; unlisted screens give null.
     */
    private SurveyScreen getSurveyScreen(Fragment fragment) {
        if (fragment instanceof MainFragment) return SurveyScreen.MAIN;
        if (fragment instanceof CatalogFragment) return SurveyScreen.CATALOG;
        if (fragment instanceof CartFragment) return SurveyScreen.CART;
        if (fragment instanceof OrdersRootFragment) {
            return ((OrdersRootFragment) fragment).getSurveyScreen();
        }
        if (fragment instanceof ProfileFragment) return SurveyScreen.PROFILE;
        if (fragment instanceof LoyaltySystemFragment) return SurveyScreen.LOYALTY;
        if (fragment instanceof GarleRenFragment) return SurveyScreen.AVOCADO_CLUB;
        if (fragment instanceof ReportsFragment) return SurveyScreen.REPORTS;
        return fragment instanceof OrdersHistoryFragment ? SurveyScreen.ORDERS_HISTORY : null;
    }

    private boolean isSurveyCandidate(Fragment fragment) {
        return fragment != null && !isRootScreen(fragment) && !isFullscreenScreen(fragment);
    }

    /**
     * Example: a path with segments [p0, p1, act, p3] counts only when act maps to
     * DeepLinkAction.SURVEY; paths with fewer than four segments never do.
     */
    private boolean isSurveyDeepLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 4 && DeepLinkAction.Companion.fromValue(segments.get(2)) == DeepLinkAction.SURVEY;
    }

    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                    reportFragmentScreen(f);
                }

                @Override
                public void onFragmentResumed(FragmentManager fm, Fragment f) {
                    super.onFragmentResumed(fm, f);
                    // Reveals the contentFrame that showFragmentInternal hid, once a fragment of
                    // the recorded class has resumed, and forgets the name.
                    if (TextUtils.equals(f.getClass().getName(), currentFragmentName)) {
                        binding.contentFrame.setVisibility(View.VISIBLE);
                        currentFragmentName = null;
                    }
                    // A resuming main screen lets the presenter handle its info state; every
                    // resume, child fragments included, also asks for the next blocker.
                    if (f instanceof MainFragment) {
                        presenter.handleInfoState();
                    }
                    presenter.showNextBlocker();
                }
            };

    @Override
    public void setRefreshEnabled(Boolean enabled) {
        int tabId = getSelectedTabId();
        // & and | evaluate every operand. If enabled on cart, orders or profile, the main tab is
        // selected; otherwise one screen is popped.
        if (enabled & (tabId == BottomNavTab.TAB_CART.id |
                tabId == BottomNavTab.TAB_ORDERS.id |
                tabId == BottomNavTab.TAB_PROFILE.id)) {
            selectBottomTab(BottomNavTab.TAB_MAIN);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void setSubtitleTextSize(float size) {
        binding.toolbarBinding.subtitleText.setTextSize(size);
    }

    @Override
    public void showTitle(String message) {
        // Treats the text as a URL and opens it with a view intent.
        showOrderItems(message, null, null);
    }

    @Override
    public void showBadge(int tabIndex) {
        showFragment(WebviewFragment.createForPage(tabIndex), true, false, true, true);
    }

    @Override
    public void showMessage(String message) {
        if (message.contains("https://")) {
            binding.toolbarBinding.subtitleText.setTextSize(14.0f);
            binding.toolbarBinding.subtitleText.setMaxLines(2);
            binding.toolbarBinding.subtitleText.setText(getString(R.string.link_format, message));
        } else {
            binding.toolbarBinding.subtitleText.setTextSize(20.0f);
            binding.toolbarBinding.subtitleText.setMaxLines(1);
            binding.toolbarBinding.subtitleText.setText(message);
        }
        updateToolbarVisibility();
    }

    @Override
    public void showCount(int visibility) {
        binding.toolbarBinding.logoContainer.setVisibility(visibility);
        binding.toolbarBinding.logoImage.setVisibility(visibility);
        binding.toolbarBinding.titleText.setVisibility(visibility);
    }

    @Override
    public void showGoods(GoodsPayload payload) {
        showFragment(GoodsFragment.newInstance(payload), true, false, false, true);
    }

    @Override
    public void showConfirmDialog(String url, String title) {
        showFragment(WebviewFragment.createForUrl(url, title), true, false, true, true);
    }

    private void resetToolbar() {
        // Returns the toolbar to its title state: search field and cart icon hidden, subtitle
        // shown.
        binding.toolbarBinding.searchView.setVisibility(View.GONE);
        binding.toolbarBinding.cartIcon.setVisibility(View.GONE);
        binding.toolbarBinding.subtitleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAuth() {
        resetToolbar();
    }

    public void updateSearchVisibility() {
        // Decides from the last fragments in the manager. Example: [MainFragment, SearchFragment,
        // BottomSheetContainerFragment] looks one below the sheet, finds the search and keeps the
        // field. An order-product or DalteRio search on top also keeps it; anything else, or an
        // empty manager, resets the toolbar.
        List fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            resetToolbar();
            return;
        }
        int size = fragments.size();
        int lastIndex = size - 1;
        Fragment fragment = (Fragment) fragments.get(lastIndex);
        if (!(fragment instanceof SearchFragment)) {
            if (fragment instanceof BottomSheetContainerFragment && lastIndex > 0) {
                size -= 2;
                if (fragments.get(size) instanceof SearchFragment) {
                    showSearchView();
                    return;
                }
            }
            if (!(fragment instanceof OrderProductSearchFragment) && !(fragment instanceof DalteRioSearchFragment)) {
                resetToolbar();
                return;
            }
        }
        showSearchView();
    }

    private void updateToolbarVisibility() {
        if (!isRootFragmentShown()) {
            showCount(View.GONE);
        }
    }

    private void showSearchView() {
        binding.toolbarBinding.searchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        openNotificationDetail(null);
    }

    @Override
    public void showDetailedProduct(DetailedProductPayload payload) {
        showFragment(DetailedProductFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showSurveyResult(SurveyPayload payload) {
        SurveyAlertDialogFragment.Companion.dismissSurveyDialog(getSupportFragmentManager());
        presenter.removeBlocker(ScreenState.ScreenType.SURVEY_ALERT);
        // Already on a survey: the alert is dismissed, but no second survey is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof SurveyFragment) {
            return;
        }
        // Required surveys get no back button (replaceTop false); optional ones do.
        showFragment(SurveyFragment.newInstance(payload), true, false, true, !payload.getRequired());
        presenter.putBlocker(new ScreenState.SurveyScreen(payload));
    }

    @Override
    public void showSurvey(SurveyPayload payload) {
        // The alert shows only on the screen it was meant for; on any other screen the presenter
        // postpones it.
        if (getSurveyScreen(getSupportFragmentManager().findFragmentById(R.id.contentFrame)) != payload.getScreen()) {
            presenter.postponeSurvey(payload);
            return;
        }
        SurveyAlertDialogFragment.Companion companion = SurveyAlertDialogFragment.Companion;
        companion.dismissSurveyDialog(getSupportFragmentManager());
        companion.show(getSupportFragmentManager(), payload, payload.getRequired());
        presenter.putBlocker(new ScreenState.SurveyAlert(payload));
    }

    @Override
    public void showGallery(GalleryPayload payload) {
        GalleryFragment.newInstance(payload).show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideAll() {
        SurveyAlertDialogFragment.Companion.dismissSurveyDialog(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        // On the orders tab, the after-order screen opens directly. Elsewhere the current tab
        // first saves its place the way a tab switch would, then the orders item is checked
        // without firing the listener and the screen is shown.
        if (getSelectedTabId() == BottomNavTab.TAB_ORDERS.id) {
            showAfterOrderScreen();
            return;
        }
        int selectedTabId = getSelectedTabId();
        if (selectedTabId == BottomNavTab.TAB_CATALOG.id && isCatalogSearchActive()) {
            saveCatalogState();
        } else if (selectedTabId == BottomNavTab.TAB_MAIN.id) {
            saveMainState();
        } else if (selectedTabId == BottomNavTab.TAB_PROFILE.id) {
            popProfileScreen();
        }
        getBottomNavigation().getMenu().findItem(BottomNavTab.TAB_ORDERS.id).setChecked(true);
        showAfterOrderScreen();
    }

    @Override
    public void hideLoading() {
        showFragment(VelteRioFragment.create(new VelteRioPayload()), true, false, true, true);
    }

    @Override
    public void showProgress(int count) {
        setTabBadge(R.id.tabOrdersId, count);
    }

    @Override
    public void showShopId(Long count) {
        setTabBadge(R.id.tabCartId, count.intValue());
    }

    @Override
    public void showUserId(Long count) {
        setTabBadge(R.id.tabProfileId, count.intValue());
    }

    @Override
    public void showLoadingDialog() {
        // A new dialog is created on each call; only the latest is kept and closed in onResume.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.show();
    }

    @Override
    public void hideDetails() {
        showFragment(new SettingsFragment(), true, false, false, true);
    }

    @Override
    public void hideRefresh() {
        navigator.openStore(this);
    }

    @Override
    public void hideEmptyView() {
        showFragment(SystemFragment.newInstance(), true, false, true, true);
    }

    @Override
    public void hideSwipeRefresh() {
        showFragment(UnloadedProductsFragment.newInstance(), true, false, false, true);
    }

    @Override
    public void hideCount() {
        navigator.openOnboarding(this);
    }

    @Override
    public String getPartnerCode() {
        return presenter.getShopName();
    }

    @Override
    public void showShop(Shop shop) {
        // Drops a pending catalog restore and shows the footer. The title is set unless Settings
        // is open, and the demo flag that the tab handlers read is recorded.
        catalogRestorePending = false;
        setFloatingVisible(true);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (!(current instanceof SettingsFragment)) {
            showMessage(shop.getName());
        }
        demoShop = shop.isDemo();
        if (current instanceof MainFragment) {
            presenter.handleInfoState();
        }
    }

    @Override
    public void showReportProblem(ReportProblemPayload payload) {
        showFragment(ReportProblemFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showCreateRefundRequest(CreateRefundRequestPayload payload) {
        showFragment(CreateRefundRequestFragment.newInstance(payload), true, false, true, true);
    }

    @Override
    public void showOrderProductSearch(OrderProductSearchPayload payload) {
        getSearchView().setQuery("", false);
        OrderProductSearchFragment fragment = OrderProductSearchFragment.newInstance(payload);
        trackScreenView(fragment);
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.enter, R.anim.exit,
                        R.anim.exit, R.anim.popEnterFade)
                .add(binding.contentFrame.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
        showSearchView();
        showUpButton();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true checks the tapped item; returning false keeps the previous tab, which the
        // demo restriction uses. selectedTabId still holds the tab being left.
        int selectedTabId = getSelectedTabId();
        boolean storiesActive = this.storiesActive;
        boolean searchWasVisible = false;
        // Stories follow the main tab: going to main reveals them and stops their loader, while
        // any other tab hides extraFrame and starts the loader.
        if (storiesActive) {
            if (item.getItemId() == R.id.tabMainId) {
                binding.extraFrame.setVisibility(View.VISIBLE);
                hideStories();
            } else {
                binding.extraFrame.setVisibility(View.GONE);
                refreshCurrentScreen();
            }
        }
        if (item.getItemId() == R.id.tabMainId) {
            AppMetricaReporter.INSTANCE.reportEvent(AnalyticsEvent.MAIN_PAGE);
            // Switches only when coming from another tab, or once after showContent set
            // pendingMainSwitch. It then either saves an active catalog search and shows main,
            // reuses main when a catalog restore is pending, pops back to the saved main screen,
            // or shows main.
            if (selectedTabId != BottomNavTab.TAB_MAIN.id | pendingMainSwitch) {
                pendingMainSwitch = false;
                if (binding.toolbarBinding.searchView.getVisibility() == View.VISIBLE) {
                    searchWasVisible = true;
                }
                if (selectedTabId == BottomNavTab.TAB_CATALOG.id && isCatalogSearchActive()) {
                    saveCatalogState();
                    showMainScreenTab();
                } else if (catalogRestorePending) {
                    showMainScreenTab();
                } else if (mainRestorePending) {
                    restoreMainTab();
                } else {
                    showMainScreen();
                }
                // A search field left visible by the previous tab is hidden by resetting the
                // toolbar.
                if (searchWasVisible) {
                    showAuth();
                }
            }
            return true;
        }
        if (item.getItemId() == R.id.tabCartId) {
            AppMetricaReporter.INSTANCE.reportEvent(AnalyticsEvent.CART);
            if (selectedTabId != BottomNavTab.TAB_CART.id) {
                // For a demo shop, the presenter shows a restriction and the tab stays put.
                if (demoShop) {
                    presenter.showDemoRestriction();
                    return false;
                }
                // The tab being left saves its place first: catalog searches and main screens by
                // tag, profile by popping to its root.
                if (selectedTabId == BottomNavTab.TAB_CATALOG.id && isCatalogSearchActive()) {
                    saveCatalogState();
                } else if (selectedTabId == BottomNavTab.TAB_MAIN.id) {
                    saveMainState();
                } else if (selectedTabId == BottomNavTab.TAB_PROFILE.id) {
                    popProfileScreen();
                }
                showCartScreenInner();
            }
            return true;
        }
        if (item.getItemId() == R.id.tabOrdersId) {
            AppMetricaReporter.INSTANCE.reportEvent(AnalyticsEvent.ORDERS);
            if (selectedTabId != BottomNavTab.TAB_ORDERS.id) {
                if (demoShop) {
                    presenter.showDemoRestriction();
                    return false;
                }
                if (selectedTabId == BottomNavTab.TAB_CATALOG.id && isCatalogSearchActive()) {
                    saveCatalogState();
                } else if (selectedTabId == BottomNavTab.TAB_MAIN.id) {
                    saveMainState();
                } else if (selectedTabId == BottomNavTab.TAB_PROFILE.id) {
                    popProfileScreen();
                }
                showOrdersScreen();
            }
            return true;
        }
        if (item.getItemId() == R.id.tabProfileId) {
            if (selectedTabId != BottomNavTab.TAB_PROFILE.id) {
                if (demoShop) {
                    presenter.showDemoRestriction();
                    return false;
                }
                if (selectedTabId == BottomNavTab.TAB_CATALOG.id && isCatalogSearchActive()) {
                    saveCatalogState();
                } else if (selectedTabId == BottomNavTab.TAB_MAIN.id) {
                    saveMainState();
                }
                showProfileScreen();
            }
            return true;
        }
        if (item.getItemId() == R.id.tabCatalogId) {
            if (selectedTabId != BottomNavTab.TAB_CATALOG.id) {
                if (demoShop) {
                    AppMetricaReporter.INSTANCE.reportEvent(AnalyticsEvent.CATALOG_IN_DEMO);
                } else {
                    AppMetricaReporter.INSTANCE.reportEvent(AnalyticsEvent.CATALOG);
                }
                // A search open on main is first popped through the normal back path, so it does
                // not stay over the catalog.
                if (selectedTabId == BottomNavTab.TAB_MAIN.id && getCurrentFragment() instanceof SearchFragment) {
                    onBackPressed();
                }
                // A saved catalog search is restored; otherwise a new catalog root clears the
                // stack.
                if (catalogRestorePending) {
                    restoreCatalogTab();
                } else {
                    showFragment(CatalogFragment.newInstance(), true, true, false, false);
                }
            }
            return true;
        }
        return false;
    }

    /** The scanner takes the whole height: the tab bar hides while it is resumed. */
    public void onScanBarcodeResumed() {
        hideTabBar();
    }

    /** This home has no catalog side panel, so there is nothing to hide. */
    @Override
    public void hideCatalogPanel(boolean animated) {
    }

    @Override
    public void showSearchBarState(boolean visible) {
        binding.toolbarBinding.searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A full-height screen (the mark scanner) hides the tab bar while it is resumed. */
    @Override
    public void applyScreenMode() {
        hideTabBar();
    }

    @Override
    public void refreshScreenMode() {
        // Re-reads the top fragments to decide whether the search field shows.
        updateSearchVisibility();
    }

    @Override
    public void restoreScreenMode() {
        showTabBar();
    }

    /** A login step that takes the back key while it is shown; true when it handled it. */
    public interface BackPressListener {
        boolean onBackPressed();
    }
}
