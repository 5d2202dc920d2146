package app.delivery;

import navigation.AppNavigator;

public abstract class ComponentSettersKt {
    /**
     * These assign the fragment fields directly: the factory goes to assistedFactory and the
     * navigator to intentStarter.
     */
    public static void setPresenterFactory(DeliveryMapFragment fragment, PresenterFactory presenterFactory) {
        fragment.assistedFactory = presenterFactory;
    }

    public static void setTracker(DeliveryMapFragment fragment, AppNavigator navigator) {
        fragment.intentStarter = navigator;
    }
}
