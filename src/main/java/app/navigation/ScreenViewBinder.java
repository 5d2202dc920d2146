/*
 * Stores the given ScreenFactory in the fragment's assistedFactory field, replacing any earlier
 * one.
 */
package app.navigation;

public abstract class ScreenViewBinder {

   public static void bind(DetailedProductFragment view, ScreenFactory factory) {
      view.assistedFactory = factory;
   }
}
