/*
 * Builds SelectShopViewModel from four use-case providers plus a SelectShopPayload that the caller
 * supplies at call time. createPresenter resolves one instance from each provider and passes them,
 * with the payload, to the static newInstance, which can also build a view model directly from
 * ready instances. SelectShopPresenterFactoryImpl wraps one of these factories and forwards its
 * create calls to createPresenter, so the payload, which no provider supplies, reaches the view
 * model.
 */
package app.selectshop;

import dagger.internal.Provider;
import app.shop2.GetShopUseCase;
import app.shop2.PartnerShopsUseCase;
import app.shop2.SaveCurrentShopUseCase;
import app.shop2.ShopWriteUseCase;
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;

public final class SelectShopFactory {
    private final Provider partnerShopsUseCaseProvider;
    private final Provider getShopUseCaseProvider;
    private final Provider shopWriteUseCaseProvider;
    private final Provider saveCurrentShopUseCaseProvider;

    private SelectShopFactory(Provider partnerShopsUseCaseProvider, Provider getShopUseCaseProvider, Provider shopWriteUseCaseProvider, Provider saveCurrentShopUseCaseProvider) {
        this.partnerShopsUseCaseProvider = partnerShopsUseCaseProvider;
        this.getShopUseCaseProvider = getShopUseCaseProvider;
        this.shopWriteUseCaseProvider = shopWriteUseCaseProvider;
        this.saveCurrentShopUseCaseProvider = saveCurrentShopUseCaseProvider;
    }

    /**
     * create only stores the providers; none of them is queried until createPresenter runs, so a
     * provider yielding the wrong type fails on the first view model, not here.
     */
    public static SelectShopFactory create(Provider partnerShopsUseCaseProvider, Provider getShopUseCaseProvider, Provider shopWriteUseCaseProvider, Provider saveCurrentShopUseCaseProvider) {
        return new SelectShopFactory(partnerShopsUseCaseProvider, getShopUseCaseProvider, shopWriteUseCaseProvider, saveCurrentShopUseCaseProvider);
    }

    public static SelectShopViewModel newInstance(PartnerShopsUseCase partnerShopsUseCase, GetShopUseCase getShopUseCase, ShopWriteUseCase shopWriteUseCase, SaveCurrentShopUseCase saveCurrentShopUseCase, SelectShopPayload payload) {
        return new SelectShopViewModel(partnerShopsUseCase, getShopUseCase, shopWriteUseCase, saveCurrentShopUseCase, payload);
    }

    public SelectShopViewModel createPresenter(SelectShopPayload payload) {
        // The providers yield PartnerShopsUseCase,
        // GetShopUseCase, ShopWriteUseCase and SaveCurrentShopUseCase in that order. Each call
        // builds a new view model.
        return newInstance((PartnerShopsUseCase) this.partnerShopsUseCaseProvider.get(), (GetShopUseCase) this.getShopUseCaseProvider.get(), (ShopWriteUseCase) this.shopWriteUseCaseProvider.get(), (SaveCurrentShopUseCase) this.saveCurrentShopUseCaseProvider.get(), payload);
    }
}
