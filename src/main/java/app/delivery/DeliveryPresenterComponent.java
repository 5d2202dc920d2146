/*
 * Holds five untyped providers and turns a DeliveryPayload into a DeliveryTrackingViewModel.
 * providePresenter calls get() on every provider, casts each result to the expected dependency,
 * and passes them with the payload to newPresenter. newPresenter only calls the view model's
 * constructor, so it can also be called directly when the dependencies are already at hand.
 */
package app.delivery;

import app.contactus.ContactUsSubmitter;
import app.di2.SchedulerProvider;
import app.orders.SelectDeliveryUseCase;
import app.shop2.GetShopUseCase;

import dagger.internal.Provider;

import gb.cydatra.pro.domain.legacy.ClientInteractor;
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;

public final class DeliveryPresenterComponent {
    private final Provider getShopUseCaseProvider;
    private final Provider schedulerProviderProvider;
    private final Provider clientInteractorProvider;
    private final Provider contactUsSubmitterProvider;
    private final Provider selectDeliveryUseCaseProvider;

    private DeliveryPresenterComponent(Provider selectDeliveryUseCaseProvider, Provider getShopUseCaseProvider, Provider clientInteractorProvider, Provider schedulerProviderProvider, Provider contactUsSubmitterProvider) {
        this.selectDeliveryUseCaseProvider = selectDeliveryUseCaseProvider;
        this.getShopUseCaseProvider = getShopUseCaseProvider;
        this.clientInteractorProvider = clientInteractorProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.contactUsSubmitterProvider = contactUsSubmitterProvider;
    }

    /**
     * Providers are matched by position: selectDelivery, getShop, clientInteractor, scheduler,
     * contactUs. Because the fields are raw Provider, passing two of them in swapped order still
     * compiles. It fails only with a ClassCastException when providePresenter casts the result of
     * get().
     */
    public static DeliveryPresenterComponent create(Provider selectDeliveryUseCaseProvider, Provider getShopUseCaseProvider, Provider clientInteractorProvider, Provider schedulerProviderProvider, Provider contactUsSubmitterProvider) {
        return new DeliveryPresenterComponent(selectDeliveryUseCaseProvider, getShopUseCaseProvider, clientInteractorProvider, schedulerProviderProvider, contactUsSubmitterProvider);
    }

    public static DeliveryTrackingViewModel newPresenter(SelectDeliveryUseCase selectDeliveryUseCase, GetShopUseCase getShopUseCase, ClientInteractor clientInteractor, SchedulerProvider schedulerProvider, ContactUsSubmitter contactUsSubmitter, DeliveryPayload payload) {
        return new DeliveryTrackingViewModel(selectDeliveryUseCase, getShopUseCase, clientInteractor, schedulerProvider, contactUsSubmitter, payload);
    }

    public DeliveryTrackingViewModel providePresenter(DeliveryPayload payload) {
        // Nothing is cached here: a second call with another payload calls get() on all five
        // providers again, so whether dependencies are shared depends on those providers.
        return DeliveryPresenterComponent.newPresenter(((SelectDeliveryUseCase)this.selectDeliveryUseCaseProvider.get()), ((GetShopUseCase)this.getShopUseCaseProvider.get()), ((ClientInteractor)this.clientInteractorProvider.get()), ((SchedulerProvider)this.schedulerProviderProvider.get()), ((ContactUsSubmitter)this.contactUsSubmitterProvider.get()), payload);
    }
}
