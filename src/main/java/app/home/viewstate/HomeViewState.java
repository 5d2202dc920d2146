/*
 * Records each overridden RootView call as a Moxy ViewCommand and passes it on to the attached
 * views, so that a view attaching later can be brought up to date from a queue. Each interface
 * method builds its command and hands it to viewCommands.beforeApply. It returns early when no
 * view is attached; otherwise it calls the same method directly on every view in this.views and
 * then calls afterApply. Each inner command class stores the call's argument and repeats the call
 * from apply. The strategy class each command gives its superclass decides whether it stays queued
 * for replay, is replayed once, or is never kept. The queue inside viewCommands is the only state
 * the methods share, and its contents depend on the order of the calls.
 */
package app.home.viewstate;

import gb.cydatra.pro.domain.model.shop.Partner;
import gb.cydatra.pro.domain.model.shop.Shop;
import app.home.viewstate.RootView.BottomNavTab;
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

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * MvpViewState<RootView> supplies the views collection, the viewCommands queue and hasNotView.
 * Implementing RootView lets this object be used wherever a RootView is expected, with each call
 * going through the queue.
 */
public class HomeViewState
    extends MvpViewState<RootView> implements RootView {

    /**
     * Queues a ShopChangedCommand. Its AddToEndSingleStrategy keeps only the newest one, so
     * calling showShop(a) and then showShop(b) while detached leaves a single queued command
     * holding b to replay.
     */
    @Override
    public void showShop(Shop shop) {
        HomeViewState.ShopChangedCommand command = new HomeViewState.ShopChangedCommand(shop);
        // beforeApply must run before the view check so the command enters the queue even when
        // nothing is attached. Without it, a view attaching later would never learn of this call.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. Returning here skips afterApply, which is
        // what leaves a one-execution command waiting in the queue for the next attach.
        if (this.hasNotView()) {
            return;
        }

        // this.views holds the currently attached views. The raw Iterator is why the cast below is
        // needed. Each view gets the direct method call, not the command's apply.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showShop(shop);
        }

        // afterApply lets the command's strategy update the queue once the views have received the
        // call. OneExecutionStateStrategy removes the command here, while AddToEndSingleStrategy
        // leaves it queued for later replay.
        this.viewCommands.afterApply(command);
    }

    /**
     * The boxed Long is forwarded and stored without any null check. ShowPersonalBadgeCommand
     * keeps only the most recent value for views that attach later.
     */
    @Override
    public void showUserId(Long count) {
        // This is the only command built in this method; its class, not its tag, is what links it
        // back to showUserId.
        HomeViewState.ShowPersonalBadgeCommand command = new HomeViewState.ShowPersonalBadgeCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showUserId(count);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Dispatches through CloseBottomSheetOrStoryCommand, a one-execution command. If no view is
     * attached, it runs once on the next attach and is then dropped. If a view is attached,
     * afterApply drops it at once.
     */
    @Override
    public void showEmptyScreen() {
        HomeViewState.CloseBottomSheetOrStoryCommand command = new HomeViewState.CloseBottomSheetOrStoryCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showEmptyScreen();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the Shop so a replay repeats the original showShop call with the same object
     * reference.
     */
    public class ShopChangedCommand extends ViewCommand<RootView> {
        public final Shop shop;

        ShopChangedCommand(Shop shop) {
            // The string is the command's tag. AddToEndSingleStrategy replaces a queued command of
            // the same class, so it is the class rather than this string that decides which
            // earlier command is removed.
            super("onShopChanged", AddToEndSingleStrategy.class);
            this.shop = shop;
        }

        @Override
        public void apply(RootView view) {
            view.showShop(this.shop);
        }
    }

    /**
     * Replays showUserId with the stored Long. It is kept under the same replace-by-class rule as
     * ShopChangedCommand.
     */
    public class ShowPersonalBadgeCommand extends ViewCommand<RootView> {
        public final Long count;

        ShowPersonalBadgeCommand(Long count) {
            super("showPersonalBadge", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(RootView view) {
            view.showUserId(this.count);
        }
    }

    /**
     * OpenOrdersCommand is one-execution. A payload sent while detached is delivered when a view
     * attaches and is then removed, so a later reattach does not receive it again.
     */
    @Override
    public void showOrdersRoot(OrdersRootFragmentPayload payload) {
        HomeViewState.OpenOrdersCommand command = new HomeViewState.OpenOrdersCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showOrdersRoot(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Goes through OpenMainInfoCommand, a one-execution command with no arguments. If
     * showOrdersRoot and hideOrdersRoot are both called while detached, the attaching view gets
     * both calls in that order, because the queue is replayed in insertion order.
     */
    @Override
    public void hideOrdersRoot() {
        HomeViewState.OpenMainInfoCommand command = new HomeViewState.OpenMainInfoCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideOrdersRoot();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * EmptyShopCommand is AddToEndSingle but is a different class from ShopChangedCommand, so
     * neither replaces the other. For example, showShop then hideShop leaves both commands queued
     * in that order. A further showShop removes the old ShopChangedCommand and appends a new one
     * after EmptyShopCommand.
     */
    @Override
    public void hideShop() {
        HomeViewState.EmptyShopCommand command = new HomeViewState.EmptyShopCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideShop();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the payload until the command is delivered, so an open requested while detached is not
     * lost.
     */
    public class OpenOrdersCommand extends ViewCommand<RootView> {
        public final OrdersRootFragmentPayload payload;

        OpenOrdersCommand(OrdersRootFragmentPayload payload) {
            super("openOrdersScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showOrdersRoot(this.payload);
        }
    }

    /**
     * Carries no data; apply simply repeats hideOrdersRoot on the view it is given.
     */
    public class OpenMainInfoCommand extends ViewCommand<RootView> {
        OpenMainInfoCommand() {
            super("openMainInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideOrdersRoot();
        }
    }

    /**
     * Has no fields. Because it is AddToEndSingle, at most one instance stays queued, however many
     * times hideShop is called.
     */
    public class EmptyShopCommand extends ViewCommand<RootView> {
        EmptyShopCommand() {
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideShop();
        }
    }

    /**
     * Uses OpenSurveyCommand. showSurvey takes the same SurveyPayload type but builds
     * OpenSurveyDialogCommand, so the two calls are queued as separate commands.
     */
    @Override
    public void showSurveyResult(SurveyPayload payload) {
        HomeViewState.OpenSurveyCommand command = new HomeViewState.OpenSurveyCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showSurveyResult(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenSurveyCommand extends ViewCommand<RootView> {
        public final SurveyPayload payload;

        OpenSurveyCommand(SurveyPayload payload) {
            super("openSurveyScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showSurveyResult(this.payload);
        }
    }

    /**
     * The Throwable waits in ShowSurveyDeclineErrorCommand until some view receives it. Being
     * one-execution, an error raised while detached is shown once on attach and not again after
     * that.
     */
    @Override
    public void showError(Throwable error) {
        HomeViewState.ShowSurveyDeclineErrorCommand command = new HomeViewState.ShowSurveyDeclineErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showError(error);
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowSurveyDeclineErrorCommand extends ViewCommand<RootView> {
        /**
         * Stores the exact Throwable instance passed to showError, so the view receives the same
         * object on replay.
         */
        public final Throwable error;

        ShowSurveyDeclineErrorCommand(Throwable error) {
            super("showSurveyDeclineError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RootView view) {
            view.showError(this.error);
        }
    }

    /**
     * OpenReportsCommand is one-execution, so each showReports call made while detached becomes
     * its own queued entry. Two calls replay twice, in order, rather than collapsing into one.
     */
    @Override
    public void showReports(ReportsPayload payload) {
        HomeViewState.OpenReportsCommand command = new HomeViewState.OpenReportsCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showReports(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Uses ReturnToMainScreenCommand, which takes no arguments and is also one-execution, so it is
     * queued after any pending OpenReportsCommand.
     */
    @Override
    public void hideReports() {
        HomeViewState.ReturnToMainScreenCommand command = new HomeViewState.ReturnToMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideReports();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queues OpenRootTabForDeepLinkCommand. setHomeRouter takes the same BottomNavTab but builds
     * OpenTabCommand, so the two calls replay through different view methods.
     */
    @Override
    public void openHomeRouter(BottomNavTab tab) {
        HomeViewState.OpenRootTabForDeepLinkCommand command = new HomeViewState.OpenRootTabForDeepLinkCommand(tab);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.openHomeRouter(tab);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * apply forwards to hideReports, which is the only method that builds this command.
     */
    public class ReturnToMainScreenCommand extends ViewCommand<RootView> {
        ReturnToMainScreenCommand() {
            super("returnToMainScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideReports();
        }
    }

    public class OpenReportsCommand extends ViewCommand<RootView> {
        public final ReportsPayload payload;

        OpenReportsCommand(ReportsPayload payload) {
            super("openReportsScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showReports(this.payload);
        }
    }

    /**
     * OpenStoryCommand is one-execution, so a story requested while no view is attached opens
     * exactly once on the next attach.
     */
    @Override
    public void showStories(StoriesPayload payload) {
        HomeViewState.OpenStoryCommand command = new HomeViewState.OpenStoryCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showStories(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the StoriesPayload for that single delayed delivery.
     */
    public class OpenStoryCommand extends ViewCommand<RootView> {
        public final StoriesPayload payload;

        OpenStoryCommand(StoriesPayload payload) {
            super("openStoryScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showStories(this.payload);
        }
    }

    /**
     * Built only by showEmptyScreen, and apply calls showEmptyScreen; the class name does not
     * change what is replayed.
     */
    public class CloseBottomSheetOrStoryCommand extends ViewCommand<RootView> {
        CloseBottomSheetOrStoryCommand() {
            super("closeBottomSheetOrStory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.showEmptyScreen();
        }
    }

    /**
     * Built only by setHomeRouter, and apply calls setHomeRouter, not openHomeRouter, even though
     * both take a BottomNavTab.
     */
    public class OpenTabCommand extends ViewCommand<RootView> {
        public final BottomNavTab tab;

        OpenTabCommand(BottomNavTab tab) {
            super("openTab", OneExecutionStateStrategy.class);
            this.tab = tab;
        }

        @Override
        public void apply(RootView view) {
            view.setHomeRouter(this.tab);
        }
    }

    /**
     * Built by openHomeRouter, and apply replays that same method with the stored tab.
     */
    public class OpenRootTabForDeepLinkCommand extends ViewCommand<RootView> {
        public final BottomNavTab tab;

        OpenRootTabForDeepLinkCommand(BottomNavTab tab) {
            super("openRootTabForDeepLink", OneExecutionStateStrategy.class);
            this.tab = tab;
        }

        @Override
        public void apply(RootView view) {
            view.openHomeRouter(this.tab);
        }
    }

    /**
     * OpenDalteRioCommand is one-execution, so a payload sent while detached reaches the next
     * attached view once and is then dropped.
     */
    @Override
    public void showDalteRio(DalteRioPayload payload) {
        HomeViewState.OpenDalteRioCommand command = new HomeViewState.OpenDalteRioCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showDalteRio(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenDalteRioCommand extends ViewCommand<RootView> {
        public final DalteRioPayload payload;

        OpenDalteRioCommand(DalteRioPayload payload) {
            super("openDalteRioScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        /**
         * The parameter name differs from the other apply methods, but it is the same RootView
         * that the queue passes in.
         */
        @Override
        public void apply(RootView rootView) {
            rootView.showDalteRio(this.payload);
        }
    }

    /**
     * OpenGoodsListCommand is one-execution. Several showGoods calls while detached each replay in
     * order on attach.
     */
    @Override
    public void showGoods(GoodsPayload payload) {
        HomeViewState.OpenGoodsListCommand command = new HomeViewState.OpenGoodsListCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showGoods(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Uses OpenSubGroupsCommand, which is one-execution and stores the CatalogSubGroupPayload
     * until a view receives it.
     */
    @Override
    public void showCatalogSubGroup(CatalogSubGroupPayload payload) {
        HomeViewState.OpenSubGroupsCommand command = new HomeViewState.OpenSubGroupsCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showCatalogSubGroup(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * CheckSurveyForCurrentScreenCommand has no fields, so a replay can only repeat the bare call
     * on the view.
     */
    @Override
    public void checkSurveyForCurrentScreen() {
        HomeViewState.CheckSurveyForCurrentScreenCommand command = new HomeViewState.CheckSurveyForCurrentScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.checkSurveyForCurrentScreen();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queues OpenContactUsCommand, which replays hideRetry once.
     */
    @Override
    public void hideRetry() {
        HomeViewState.OpenContactUsCommand command = new HomeViewState.OpenContactUsCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideRetry();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queues OpenScanBarcodeCommand, which replays showNotFound once.
     */
    @Override
    public void showNotFound() {
        HomeViewState.OpenScanBarcodeCommand command = new HomeViewState.OpenScanBarcodeCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showNotFound();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The payload reference is held until delivery; nothing here copies or validates it.
     */
    public class OpenGoodsListCommand extends ViewCommand<RootView> {
        public final GoodsPayload payload;

        OpenGoodsListCommand(GoodsPayload payload) {
            super("openGoodsList", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showGoods(this.payload);
        }
    }

    public class OpenSubGroupsCommand extends ViewCommand<RootView> {
        public final CatalogSubGroupPayload payload;

        OpenSubGroupsCommand(CatalogSubGroupPayload payload) {
            super("openSubGroups", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showCatalogSubGroup(this.payload);
        }
    }

    /**
     * Has no state; apply forwards to hideRetry, the only method that builds it.
     */
    public class OpenContactUsCommand extends ViewCommand<RootView> {
        OpenContactUsCommand() {
            super("openContactUs", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideRetry();
        }
    }

    /**
     * Has no state; apply forwards to showNotFound, the only method that builds it.
     */
    public class OpenScanBarcodeCommand extends ViewCommand<RootView> {
        OpenScanBarcodeCommand() {
            super("openScanBarcodeFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.showNotFound();
        }
    }

    /**
     * Takes a primitive int, so unlike showUserId and showShopId, the stored count can never be
     * null.
     */
    @Override
    public void showOrderBadge(int count) {
        HomeViewState.ShowOrderBadgeCommand command = new HomeViewState.ShowOrderBadgeCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showOrderBadge(count);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Uses OpenOnboardingCommand, a one-execution command with no arguments, so a hideCount made
     * while detached reaches the next view only once.
     */
    @Override
    public void hideCount() {
        HomeViewState.OpenOnboardingCommand command = new HomeViewState.OpenOnboardingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideCount();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowOrderBadgeCommand extends ViewCommand<RootView> {
        public final int count;

        ShowOrderBadgeCommand(int count) {
            // Kept under AddToEndSingleStrategy, so after reattach only the last count is shown.
            // For example, showOrderBadge(3) followed by showOrderBadge(5) replays only 5.
            super("showOrderBadge", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(RootView view) {
            view.showOrderBadge(this.count);
        }
    }

    /**
     * apply calls hideCount; the class exists only so that hideCount can be queued.
     */
    public class OpenOnboardingCommand extends ViewCommand<RootView> {
        OpenOnboardingCommand() {
            super("openOnboardingScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideCount();
        }
    }

    /**
     * OpenAppUpdateCommand is one-execution, so the update payload is shown once on the next
     * attach if no view is present now.
     */
    @Override
    public void showAppUpdate(AppUpdatePayload payload) {
        HomeViewState.OpenAppUpdateCommand command = new HomeViewState.OpenAppUpdateCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showAppUpdate(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * OpenDetailedProductCommand is one-execution and stores the DetailedProductPayload until a
     * view has received it.
     */
    @Override
    public void showDetailedProduct(DetailedProductPayload payload) {
        HomeViewState.OpenDetailedProductCommand command = new HomeViewState.OpenDetailedProductCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showDetailedProduct(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenAppUpdateCommand extends ViewCommand<RootView> {
        public final AppUpdatePayload payload;

        OpenAppUpdateCommand(AppUpdatePayload payload) {
            super("openAppUpdate", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showAppUpdate(this.payload);
        }
    }

    public class OpenDetailedProductCommand extends ViewCommand<RootView> {
        public final DetailedProductPayload payload;

        OpenDetailedProductCommand(DetailedProductPayload payload) {
            super("openDetailedProductScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showDetailedProduct(this.payload);
        }
    }

    /**
     * Queues OpenLoyaltySystemCommand, which is one-execution like the other screen-opening
     * commands.
     */
    @Override
    public void showLoyaltySystem(LoyaltySystemPayload payload) {
        HomeViewState.OpenLoyaltySystemCommand command = new HomeViewState.OpenLoyaltySystemCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showLoyaltySystem(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenLoyaltySystemCommand extends ViewCommand<RootView> {
        public final LoyaltySystemPayload payload;

        OpenLoyaltySystemCommand(LoyaltySystemPayload payload) {
            super("openLoyaltySystemScreen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showLoyaltySystem(this.payload);
        }
    }

    /**
     * OpenRatingsCommand is one-execution, so a detached call is delivered once and then removed.
     */
    @Override
    public void showRatings(RatingsPayload payload) {
        HomeViewState.OpenRatingsCommand command = new HomeViewState.OpenRatingsCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showRatings(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenRatingsCommand extends ViewCommand<RootView> {
        public final RatingsPayload payload;

        OpenRatingsCommand(RatingsPayload payload) {
            super("openRatings", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showRatings(this.payload);
        }
    }

    /**
     * Unlike the other screen-opening commands, OpenPartnerInfoCommand uses
     * AddToEndSingleStrategy. The latest payload therefore stays queued and is given again to
     * every view that attaches, not just the first one.
     */
    @Override
    public void showPartnerInfo(PartnerInfoPayload payload) {
        HomeViewState.OpenPartnerInfoCommand command = new HomeViewState.OpenPartnerInfoCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showPartnerInfo(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * OpenTabCommand is one-execution, so a tab change made while detached is applied once when a
     * view attaches.
     */
    @Override
    public void setHomeRouter(BottomNavTab tab) {
        HomeViewState.OpenTabCommand command = new HomeViewState.OpenTabCommand(tab);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.setHomeRouter(tab);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Since AddToEndSingleStrategy matches on class, a second showPartnerInfo replaces the first
     * one in the queue. For example, payloads p1 then p2 leave only p2 to replay.
     */
    public class OpenPartnerInfoCommand extends ViewCommand<RootView> {
        public final PartnerInfoPayload payload;

        OpenPartnerInfoCommand(PartnerInfoPayload payload) {
            super("openPartnerInfo", AddToEndSingleStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showPartnerInfo(this.payload);
        }
    }

    /**
     * OpenGarleRenCommand is one-execution; its payload is kept until a view receives it.
     */
    @Override
    public void showGarleRen(GarleRenPayload payload) {
        HomeViewState.OpenGarleRenCommand command = new HomeViewState.OpenGarleRenCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showGarleRen(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Builds OpenRefundRequestsCommand, a one-execution command whose apply calls hideGarleRen.
     */
    @Override
    public void hideGarleRen() {
        HomeViewState.OpenRefundRequestsCommand command = new HomeViewState.OpenRefundRequestsCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideGarleRen();
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenGarleRenCommand extends ViewCommand<RootView> {
        public final GarleRenPayload payload;

        OpenGarleRenCommand(GarleRenPayload payload) {
            super("openGarleRen", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showGarleRen(this.payload);
        }
    }

    public class OpenRefundRequestsCommand extends ViewCommand<RootView> {
        OpenRefundRequestsCommand() {
            super("openRefundRequests", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideGarleRen();
        }
    }

    /**
     * UpdatePartnerInfoCommand is AddToEndSingle and a different class from
     * OpenPartnerInfoCommand. The latest Partner and the latest PartnerInfoPayload can therefore
     * both stay queued together.
     */
    @Override
    public void showPartner(Partner partner) {
        HomeViewState.UpdatePartnerInfoCommand command = new HomeViewState.UpdatePartnerInfoCommand(partner);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showPartner(partner);
        }

        this.viewCommands.afterApply(command);
    }

    public class UpdatePartnerInfoCommand extends ViewCommand<RootView> {
        public final Partner partner;

        UpdatePartnerInfoCommand(Partner partner) {
            super("updatePartnerInfo", AddToEndSingleStrategy.class);
            this.partner = partner;
        }

        @Override
        public void apply(RootView view) {
            view.showPartner(this.partner);
        }
    }

    /**
     * DismissSurveyAlertDialogCommand is one-execution with no arguments, so hideAll called while
     * detached reaches the next view once.
     */
    @Override
    public void hideAll() {
        HomeViewState.DismissSurveyAlertDialogCommand command = new HomeViewState.DismissSurveyAlertDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideAll();
        }

        this.viewCommands.afterApply(command);
    }

    public class DismissSurveyAlertDialogCommand extends ViewCommand<RootView> {
        DismissSurveyAlertDialogCommand() {
            super("dismissSurveyAlertDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideAll();
        }
    }

    /**
     * LoadCartGoodsCountCommand is AddToEndSingle, so only the newest Long, including a null
     * passed through unchecked, is replayed on attach.
     */
    @Override
    public void showShopId(Long count) {
        HomeViewState.LoadCartGoodsCountCommand command = new HomeViewState.LoadCartGoodsCountCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showShopId(count);
        }

        this.viewCommands.afterApply(command);
    }

    public class LoadCartGoodsCountCommand extends ViewCommand<RootView> {
        public final Long count;

        LoadCartGoodsCountCommand(Long count) {
            super("onLoadCartGoodsCountSuccess", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(RootView view) {
            view.showShopId(this.count);
        }
    }

    /**
     * OpenPersonalMessageCommand uses SkipStrategy, which neither keeps nor removes commands. If
     * no view is attached, the message is lost; if views are attached, only the direct call below
     * reaches them.
     */
    @Override
    public void showPersonalMessage(PersonalMessagePayload payload) {
        HomeViewState.OpenPersonalMessageCommand command = new HomeViewState.OpenPersonalMessageCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showPersonalMessage(payload);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Uses OpenSurveyDialogCommand, which is one-execution, so the dialog payload is delivered
     * once to the next view if none is attached now.
     */
    @Override
    public void showSurvey(SurveyPayload payload) {
        HomeViewState.OpenSurveyDialogCommand command = new HomeViewState.OpenSurveyDialogCommand(payload);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.showSurvey(payload);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenPersonalMessageCommand extends ViewCommand<RootView> {
        public final PersonalMessagePayload payload;

        OpenPersonalMessageCommand(PersonalMessagePayload payload) {
            // This is the only SkipStrategy command in the class. It is created, but the queue
            // never stores it, so its apply is never invoked through replay.
            super("openPersonalMessage", SkipStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showPersonalMessage(this.payload);
        }
    }

    public class OpenSurveyDialogCommand extends ViewCommand<RootView> {
        public final SurveyPayload payload;

        OpenSurveyDialogCommand(SurveyPayload payload) {
            super("openSurveyDialog", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(RootView view) {
            view.showSurvey(this.payload);
        }
    }

    /**
     * Queues OpenMainInfoInBottomSheetCommand, a one-execution command whose apply repeats
     * hideSurvey.
     */
    @Override
    public void hideSurvey() {
        HomeViewState.OpenMainInfoInBottomSheetCommand command = new HomeViewState.OpenMainInfoInBottomSheetCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RootView view = (RootView)iterator.next();
            view.hideSurvey();
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenMainInfoInBottomSheetCommand extends ViewCommand<RootView> {
        OpenMainInfoInBottomSheetCommand() {
            super("openMainInfoInBottomSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.hideSurvey();
        }
    }

    /**
     * Built only by checkSurveyForCurrentScreen. Being one-execution, it is removed after its
     * first delivery, whether that happens right away or on a later attach.
     */
    public class CheckSurveyForCurrentScreenCommand extends ViewCommand<RootView> {
        CheckSurveyForCurrentScreenCommand() {
            super("checkSurveyForCurrentScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RootView view) {
            view.checkSurveyForCurrentScreen();
        }
    }
}
