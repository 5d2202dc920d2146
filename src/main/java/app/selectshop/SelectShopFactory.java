package app.selectshop;

import dagger.internal.Provider;
import app.shop2.GetShopUseCase;
import app.shop2.PartnerShopsUseCase;
import app.shop2.SaveCurrentShopUseCase;
import app.shop2.ShopWriteUseCase;
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;

/**
 * The payload is only known at call time, so createPresenter takes it as an argument while the
 * four use cases come from providers.
 */
public final class SelectShopFactory {
    private final Provider stateProvider;
    private final Provider paramsProvider;
    private final Provider resourceProvider;
    private final Provider navigatorProvider;

    private SelectShopFactory(Provider stateProvider, Provider paramsProvider, Provider resourceProvider, Provider navigatorProvider) {
        this.stateProvider = stateProvider;
        this.paramsProvider = paramsProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SelectShopFactory create(Provider stateProvider, Provider paramsProvider, Provider resourceProvider, Provider navigatorProvider) {
        return new SelectShopFactory(stateProvider, paramsProvider, resourceProvider, navigatorProvider);
    }

    public static SelectShopViewModel newInstance(PartnerShopsUseCase partnerShopsUseCase, GetShopUseCase getShopUseCase, ShopWriteUseCase shopWriteUseCase, SaveCurrentShopUseCase saveCurrentShopUseCase, SelectShopPayload payload) {
        return new SelectShopViewModel(partnerShopsUseCase, getShopUseCase, shopWriteUseCase, saveCurrentShopUseCase, payload);
    }

    public SelectShopViewModel createPresenter(SelectShopPayload payload) {
        // Casts go by position, not by field name: the providers yield PartnerShopsUseCase,
        // GetShopUseCase, ShopWriteUseCase and SaveCurrentShopUseCase in that order. Each call
        // builds a new view model.
        return newInstance((PartnerShopsUseCase) this.stateProvider.get(), (GetShopUseCase) this.paramsProvider.get(), (ShopWriteUseCase) this.resourceProvider.get(), (SaveCurrentShopUseCase) this.navigatorProvider.get(), payload);
    }
}
