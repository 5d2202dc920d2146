/*
 * Sets the assistedFactory field of the given SelectShopFragment to the given
 * SelectShopPresenterFactory.
 */
package app.selectshop;

public abstract class SelectShopInjector {
    public static void injectFactory(SelectShopFragment instance, SelectShopPresenterFactory factory) {
        instance.assistedFactory = factory;
    }
}
