/*
 * Stores an AddToCartFactory in a fragment's assistedFactory field during injection.
 */
package app.cart.template;

public abstract class AddToCartInjector {
  public static void injectFactory(AddOrderTemplateProductsToCartFragment injectee,
      AddToCartFactory assistedFactory) {
    injectee.assistedFactory = assistedFactory;
  }
}
