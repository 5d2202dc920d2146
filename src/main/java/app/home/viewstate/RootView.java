/*
 * Declares the commands a presenter sends to the root screen through Moxy. These cover which
 * bottom-navigation tab is current or being opened, shop, partner and user details, badges, error,
 * empty and not-found states, and show or hide calls for a set of child screens and the survey.
 * The nested BottomNavTab enum ties each tab to its resource id and says which tabs work in demo
 * mode.
 */
package app.home.viewstate;

import gb.cydatra.pro.domain.model.shop.Partner;
import gb.cydatra.pro.domain.model.shop.Shop;
import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload;
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload;
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload;
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload;
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragmentPayload;
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload;
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload;
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload;
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload;
import gb.cydatra.pro.ui.screen.reports.ReportsPayload;
import gb.cydatra.pro.ui.screen.stories.StoriesPayload;
import gb.cydatra.pro.ui.screen.survey.SurveyPayload;

import moxy.MvpView;

public interface RootView extends MvpView {
    /**
     * There are five tabs in declaration order; each constructor stores the R.id value passed to
     * it, so id maps a tab to its view id, and ordinal() follows the order listed.
     */
    public enum BottomNavTab {
        TAB_MAIN(R.id.tabMainId),
        TAB_CATALOG(R.id.tabCatalogId),
        TAB_CART(R.id.tabCartId),
        TAB_ORDERS(R.id.tabOrdersId),
        TAB_PROFILE(R.id.tabProfileId);

        public final int id;

        BottomNavTab(int id) {
            this.id = id;
        }

        /**
         * Returns true only for TAB_MAIN and TAB_CATALOG; TAB_CART.isAvailableInDemo() returns
         * false, as do TAB_ORDERS and TAB_PROFILE.
         */
        public boolean isAvailableInDemo() {
            return this == TAB_MAIN || this == TAB_CATALOG;
        }
    }

    /**
     * setHomeRouter and openHomeRouter both take a tab constant, so the caller chooses between
     * them by method, not by argument.
     */
    void setHomeRouter(BottomNavTab router);
    void openHomeRouter(BottomNavTab router);

    void showShop(Shop shop);
    /**
     * Takes a boxed Long, as showUserId does, so a null id can be passed through to the
     * implementer.
     */
    void showShopId(Long shopId);

    void showPartner(Partner partner);

    void showUserId(Long userId);

    void checkSurveyForCurrentScreen();
    void hideRetry();

    void showOrderBadge(int count);
    void hideCount();

    void showNotFound();
    void showEmptyScreen();

    void showError(Throwable throwable);

    void showOrdersRoot(OrdersRootFragmentPayload payload);
    void hideOrdersRoot();

    void showPartnerInfo(PartnerInfoPayload payload);

    void showGarleRen(GarleRenPayload payload);
    void hideGarleRen();

    void showStories(StoriesPayload payload);

    void showReports(ReportsPayload payload);
    void hideReports();

    void showSurveyResult(SurveyPayload payload);

    void showSurvey(SurveyPayload payload);

    void showDalteRio(DalteRioPayload payload);

    void showGoods(GoodsPayload payload);

    void showRatings(RatingsPayload payload);

    void hideAll();

    void hideShop();

    void showCatalogSubGroup(CatalogSubGroupPayload payload);

    void showPersonalMessage(PersonalMessagePayload payload);

    void showDetailedProduct(DetailedProductPayload payload);

    void showAppUpdate(AppUpdatePayload payload);

    void showLoyaltySystem(LoyaltySystemPayload payload);

    void hideSurvey();
}
