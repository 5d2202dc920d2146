/*
 * Turns a DetailedProductPayload into a DetailedProductViewModel; ScreenFactoryImpl implements it.
 */
package app.navigation;

import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;

public interface ScreenFactory {
   public DetailedProductViewModel create(DetailedProductPayload payload);
}
