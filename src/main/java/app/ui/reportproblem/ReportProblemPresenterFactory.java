/*
 * Builds ReportProblemViewModel instances by combining four injected dependencies with a payload
 * known only at call time. create stores four raw providers. createPresenter resolves each
 * provider afresh and forwards the results, plus the payload, to newInstance, which calls the view
 * model constructor. ReportProblemPresenterCreatorImpl holds one of these factories and delegates
 * every create call to createPresenter, so each call produces a new view model.
 */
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
     * These providers are raw types, so the element type is checked only by the casts in
     * createPresenter, not when the factory is created.
     */
    private final Provider getUserInfoUseCaseProvider;
    private final Provider commonUseCaseProvider;
    private final Provider partnerNameProviderProvider;
    private final Provider shopSyncUseCaseProvider;

    private ReportProblemPresenterFactory(Provider getUserInfoUseCaseProvider, Provider commonUseCaseProvider, Provider partnerNameProviderProvider, Provider shopSyncUseCaseProvider) {
        this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.partnerNameProviderProvider = partnerNameProviderProvider;
        this.shopSyncUseCaseProvider = shopSyncUseCaseProvider;
    }

    public static ReportProblemPresenterFactory create(Provider getUserInfoUseCaseProvider, Provider commonUseCaseProvider, Provider partnerNameProviderProvider, Provider shopSyncUseCaseProvider) {
        return new ReportProblemPresenterFactory(getUserInfoUseCaseProvider, commonUseCaseProvider, partnerNameProviderProvider, shopSyncUseCaseProvider);
    }

    /**
     * The payload always comes last.
     */
    public static ReportProblemViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase, CommonUseCase commonUseCase, PartnerNameProvider partnerNameProvider, ShopSyncUseCase shopSyncUseCase, ReportProblemPayload payload) {
        return new ReportProblemViewModel(getUserInfoUseCase, commonUseCase, partnerNameProvider, shopSyncUseCase, payload);
    }

    public ReportProblemViewModel createPresenter(ReportProblemPayload payload) {
        // A provider that yields an object of the wrong type fails here with ClassCastException.
        // The cast sequence must line up with the parameter order of newInstance, because the four
        // dependencies are passed positionally.
        return newInstance((GetUserInfoUseCase) getUserInfoUseCaseProvider.get(), (CommonUseCase) commonUseCaseProvider.get(), (PartnerNameProvider) partnerNameProviderProvider.get(), (ShopSyncUseCase) shopSyncUseCaseProvider.get(), payload);
    }
}
