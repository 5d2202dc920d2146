/*
 * Sets a CartFragment's assistedFactory field to the given ComponentFactory.
 */
package cart;

public abstract class ComponentInjector {
public static void inject(CartFragment instance, ComponentFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
