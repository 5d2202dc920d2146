/*
 * Declares a factory that turns a caller-supplied payload into an
 * AddOrderTemplateProductsToCartPresenter.
 */
package app.cart.template;

import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;

public interface AddToCartFactory {
  AddOrderTemplateProductsToCartPresenter create(
      AddOrderTemplateProductsToCartPayload payload);
}
