/*
 * Declares the contract the home screen's logic uses to drive its host view. It covers loading,
 * refresh, retry, empty and no-internet states, dialogs, search, badges and counters, and
 * navigation to many screens, most of them opened by passing a payload object built by the caller.
 * A few getters hand back Android widgets or simple values instead of pushing a command. Three
 * lifecycle hooks have empty default bodies, and every other method is abstract and must be
 * implemented.
 */
package app.home.viewstate;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.domain.model.veldetra.UserReactions;
import gb.cydatra.pro.domain.model.reports.ReportType;
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload;
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload;
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload;
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload;
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload;
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload;
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload;
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload;
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload;
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload;
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload;
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload;
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload;
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload;
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;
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
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload;
import gb.cydatra.pro.ui.screen.stories.StoriesPayload;

import java.util.List;

/**
 * This interface does not extend MvpView, and MainViewState implements only MvpView, so calls made
 * through this interface are not queued for replay by that class.
 */
public interface MainView {
    /**
     * This is a single-method interface, so a lambda or method reference can serve as the home
     * navigator.
     */
    public interface BackPressHandler {
        boolean handleBack();
    }

    /**
     * The interface holds no state, so what this returns is whatever the implementer keeps from
     * setHomeNavigator.
     */
    BackPressHandler getHomeNavigator();
    void setHomeNavigator(BackPressHandler navigator);

    void setLoading(boolean loading);
    /**
     * Unlike setLoading, this takes a boxed Boolean, so a null gets through to the implementer,
     * where unboxing it would throw NullPointerException.
     */
    void setRefreshEnabled(Boolean enabled);

    void showLoading();
    void hideLoading();

    void showRetry();
    void showNoInternet();

    void showNoData();
    void showStartScreen();

    void showAuth();

    void showContent();
    void hideContent();
    /**
     * Hands callers the View object itself, as getRootLayout and getSearchView do for their
     * widgets, so callers can act on the screen without going through the other methods.
     */
    View getContentView();

    void showDialog(String title, String message);
    void hideDialog();
    void showConfirmDialog(String title, String message);

    ConstraintLayout getRootLayout();
    void showTitle(String message);
    /**
     * Along with isSearchVisible and the widget getters, this lets callers read from the view,
     * while the rest of the interface only pushes commands to it.
     */
    String getPartnerCode();

    void showFilteredGoods(GoodsPayload payload);
    SearchView getSearchView();
    boolean isSearchVisible();

    void showMessage(String message);
    void hideSwipeRefresh();
    void showRefresh();
    void hideRefresh();

    void openUri(Uri uri);

    void showSearch(boolean fromMain);
    void showScanBarcode();
    void showCatalogTab();

    /**
     * Takes a plain int; the interface sets no range on it, and the same is true of showCount,
     * showProgress and showCheckoutStep.
     */
    void showBadge(int count);

    void showVerify(VerifyPayload payload);

    void showContact(ContactPayload payload);

    void showGallery(GalleryPayload payload);

    void showProgress(int size);

    void showCheckoutStep(int page);

    void showPartnerInfo(PartnerInfoPayload payload);

    void showDelivery(DeliveryPayload payload);

    void showGoods(GoodsPayload payload);
    void showGarlaLor(GarlaLorPayload payload);

    void showReports(ReportsPayload payload);
    /**
     * Takes an id and a ReportType instead of a payload object, unlike showReports just above.
     */
    void showReport(String id, ReportType type);

    void showCatalogSubGroup(CatalogSubGroupPayload payload);
    void showSelectShop(SelectShopPayload payload);

    void showStories(StoriesPayload payload);

    void showDetailedProduct(DetailedProductPayload payload);

    void showPriviVo(PriviVoPayload payload);
    void showNotificationSettings(NotificationSettingsPayload payload);
    /**
     * Takes the same payload type as showNotificationSettings, so the two calls differ only by
     * method, not by argument type.
     */
    void showNotificationPreferences(NotificationSettingsPayload payload);
    void showVeldeTra(VeldeTraPayload payload);

    void showDalteRio(DalteRioPayload payload);
    void showCount(int count);
    void hideList();
    void showEmptyList();
    void showOrderTemplate(OrderTemplatePayload payload);
    void showReportProblem(ReportProblemPayload payload);
    void showPersonalMessage(PersonalMessagePayload payload);
    void showCreateRefundRequest(CreateRefundRequestPayload payload);

    void showLoadingDialog();
    void hideEmptyView();
    void showEmptyState();
    void showRegisterShop(RegisterShopPayload payload);
    void showLoyaltySystem(LoyaltySystemPayload payload);
    void hideLoyaltySystem();
    void showRatings(RatingsPayload payload);
    void showMyRate(MyRatePayload payload);
    void showPhone(String phone);
    void showAddProductToOrderTemplate(AddProductToOrderTemplatePayload payload);
    void showEditOrder(EditOrderPayload payload);
    void hideDetails();
    void showAddToCart(AddOrderTemplateProductsToCartPayload payload);
    void showOrderCheckout(OrderCheckoutPayload payload);
    void showProductCertificates(ProductCertificatesPayload payload);

    void showOrderDetails(OrderDetailsPayload payload);
    void showOrderProductSearch(OrderProductSearchPayload payload);

    void showGarleRen(GarleRenPayload payload);
    void showCaltaRio(CaltaRioPayload payload);
    void showReactions(String id, UserReactions reactions);
    void showDalteRioSearch(DalteRioSearchPayload payload);
    void showOrderNumber(String orderNumber);
    /**
     * Takes a boxed Integer and a raw List, so orderNumber may be null and the compiler does not
     * check the element type of orderItems.
     */
    void showOrderItems(String id, Integer orderNumber, List orderItems);

    void hideOrderDetails();
    void hideOrderProductSearch();

    /** The main page's popup tells the home about its own lifecycle; the home's fragment callbacks do the work. */
    default void onMainInfoResumed() {}
    /**
     * Has an empty default, like the other two hooks, so implementers override only the ones they
     * need.
     */
    default void onMainInfoVisible() {}
    default void onMainInfoDestroyed() {}
    void showCart();
    void hideCatalogPanel(boolean animated);
    void showSearchBarState(boolean visible);
    void applyScreenMode();
    void refreshScreenMode();
    void restoreScreenMode();
    void hideSearchView();
}
