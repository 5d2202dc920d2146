/*
 * Declares a no-argument source of UnloadedProductsViewModel instances for injection.
 */
package ui.unloadedproducts;

public interface CartStateProvider {
  UnloadedProductsViewModel provide();
}
