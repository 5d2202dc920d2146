/*
 * Contract for building a SelectShopViewModel from a SelectShopPayload passed in at call time.
 */
package app.selectshop;

import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;

public interface SelectShopPresenterFactory {
    SelectShopViewModel create(SelectShopPayload payload);
}
