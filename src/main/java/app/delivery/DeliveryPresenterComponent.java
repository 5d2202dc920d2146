package app.delivery;

import app.contactus.ContactUsSubmitter;
import app.di2.SchedulerProvider;
import app.orders.SelectDeliveryUseCase;
import app.shop2.GetShopUseCase;

import dagger.internal.Provider;

import gb.cydatra.pro.domain.legacy.ClientInteractor;
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;

/**
 * Holds the five providers and builds a new DeliveryTrackingViewModel for each payload.
 */
public final class DeliveryPresenterComponent {
    private final Provider apiProvider;
    private final Provider cartProvider;
    private final Provider interactorProvider;
    private final Provider mapperProvider;
    private final Provider stateProvider;

    /**
     * Argument order must match create() and the casts in providePresenter.
     */
    private DeliveryPresenterComponent(Provider stateProvider, Provider apiProvider, Provider interactorProvider, Provider cartProvider, Provider mapperProvider) {
        this.stateProvider = stateProvider;
        this.apiProvider = apiProvider;
        this.interactorProvider = interactorProvider;
        this.cartProvider = cartProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DeliveryPresenterComponent create(Provider stateProvider, Provider apiProvider, Provider interactorProvider, Provider cartProvider, Provider mapperProvider) {
        return new DeliveryPresenterComponent(stateProvider, apiProvider, interactorProvider, cartProvider, mapperProvider);
    }

    public static DeliveryTrackingViewModel newPresenter(SelectDeliveryUseCase selectDeliveryUseCase, GetShopUseCase getShopUseCase, ClientInteractor clientInteractor, SchedulerProvider schedulerProvider, ContactUsSubmitter contactUsSubmitter, DeliveryPayload payload) {
        return new DeliveryTrackingViewModel(selectDeliveryUseCase, getShopUseCase, clientInteractor, schedulerProvider, contactUsSubmitter, payload);
    }

    public DeliveryTrackingViewModel providePresenter(DeliveryPayload payload) {
        // Field names don't match what each one yields. stateProvider gives SelectDeliveryUseCase,
        // apiProvider GetShopUseCase, cartProvider SchedulerProvider, and mapperProvider
        // ContactUsSubmitter.
        return DeliveryPresenterComponent.newPresenter(((SelectDeliveryUseCase)this.stateProvider.get()), ((GetShopUseCase)this.apiProvider.get()), ((ClientInteractor)this.interactorProvider.get()), ((SchedulerProvider)this.cartProvider.get()), ((ContactUsSubmitter)this.mapperProvider.get()), payload);
    }
}
