/*
 * Cart view-model factory type whose build() yields a CartViewModel; it extends
 * CartViewModel.FactoryWithArgs.
 */
package cart;

public interface ComponentFactory extends CartViewModel.FactoryWithArgs {
  CartViewModel build();
}
