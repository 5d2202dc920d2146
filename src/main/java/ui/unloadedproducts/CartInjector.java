/*
 * Stores a CartStateProvider in an UnloadedProductsFragment's assistedFactory field during
 * injection.
 */
package ui.unloadedproducts;

public abstract class CartInjector {
  public static void injectProvider(UnloadedProductsFragment injectee,
      CartStateProvider assistedFactory) {
    injectee.assistedFactory = assistedFactory;
  }
}
