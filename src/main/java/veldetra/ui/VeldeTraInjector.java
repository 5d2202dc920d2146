/*
 * Stores a VeldeTraFactory in a VeldeTraFragment's assistedFactory field.
 */
package veldetra.ui;

public abstract class VeldeTraInjector {
  public static void injectFactory(VeldeTraFragment injectee, VeldeTraFactory assistedFactory) {
    injectee.assistedFactory = assistedFactory;
  }
}
