/*
 * Static setters that write a presenter factory and a navigator into a DeliveryFragment's
 * assistedFactory and intentStarter fields; setTracker fills intentStarter.
 */
package app.delivery;

import navigation.AppNavigator;

public abstract class ComponentSettersKt {
    public static void setPresenterFactory(DeliveryFragment fragment, PresenterFactory presenterFactory) {
        fragment.assistedFactory = presenterFactory;
    }

    public static void setTracker(DeliveryFragment fragment, AppNavigator navigator) {
        fragment.intentStarter = navigator;
    }
}
