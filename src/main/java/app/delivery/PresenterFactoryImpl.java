package app.delivery;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;

public final class PresenterFactoryImpl implements PresenterFactory {
    private final DeliveryPresenterComponent component;

    PresenterFactoryImpl(DeliveryPresenterComponent component) {
        this.component = component;
    }

    /**
     * The result comes from InstanceFactory.create over a single new factory. Every create() call goes to the same
     * component.
     */
    public static Provider asProvider(DeliveryPresenterComponent component) {
        return InstanceFactory.create(new PresenterFactoryImpl(component));
    }

    @Override
    public DeliveryTrackingViewModel create(DeliveryPayload payload) {
        // Each call builds a new view model.
        return this.component.providePresenter(payload);
    }
}
