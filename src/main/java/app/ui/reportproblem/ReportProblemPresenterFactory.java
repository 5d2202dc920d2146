package app.ui.reportproblem;

import usecase.GetUserInfoUseCase;

import app.auth.CommonUseCase;
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload;
import app.order.PartnerNameProvider;
import app.shop2.ShopSyncUseCase;

import dagger.internal.Provider;

// Builds a ReportProblemViewModel from injected dependencies plus a runtime payload.
public final class ReportProblemPresenterFactory {
    /**
     * Untyped providers. The casts in createPresenter fix the type each must supply, so create
     * arguments must keep the order user info, common, partner name, shop sync.
     */
    private final Provider dataProvider;
    private final Provider repositoryProvider;
    private final Provider analyticsProvider;
    private final Provider resourceProvider;

    private ReportProblemPresenterFactory(Provider dataProvider, Provider repositoryProvider, Provider analyticsProvider, Provider resourceProvider) {
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ReportProblemPresenterFactory create(Provider dataProvider, Provider repositoryProvider, Provider analyticsProvider, Provider resourceProvider) {
        return new ReportProblemPresenterFactory(dataProvider, repositoryProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Bind by position and type, not by parameter name. The payload always comes last.
     */
    public static ReportProblemViewModel newInstance(GetUserInfoUseCase userProvider, CommonUseCase repository, PartnerNameProvider analytics, ShopSyncUseCase resourceProvider, ReportProblemPayload extras) {
        return new ReportProblemViewModel(userProvider, repository, analytics, resourceProvider, extras);
    }

    /**
     * Every call fetches all four dependencies anew and returns a new view model. Only the payload
     * is supplied by the caller.
     */
    public ReportProblemViewModel createPresenter(ReportProblemPayload extras) {
        return newInstance((GetUserInfoUseCase) dataProvider.get(), (CommonUseCase) repositoryProvider.get(), (PartnerNameProvider) analyticsProvider.get(), (ShopSyncUseCase) resourceProvider.get(), extras);
    }
}
