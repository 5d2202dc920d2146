package app.delivery;

import O4.c_2;
import O4.e_2;

import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;

public final class PresenterFactoryImpl implements PresenterFactory {
    private final DeliveryPresenterComponent component;

    PresenterFactoryImpl(DeliveryPresenterComponent component) {
        this.component = component;
    }

    /**
     * The result comes from c_2.a over a single new factory. Every create() call goes to the same
     * component.
     */
    public static e_2 asProvider(DeliveryPresenterComponent component) {
        return c_2.a(new PresenterFactoryImpl(component));
    }

    @Override
    public DeliveryTrackingViewModel create(DeliveryPayload payload) {
        // Each call builds a new view model.
        return this.component.providePresenter(payload);
    }
}
