/*
 * Stores the given RatingsScreenFactory in the fragment's assistedFactory field, replacing any
 * earlier one.
 */
package ratings;

public abstract class RatingsViewBinder {

   public static void bind(RatingsFragment view, RatingsScreenFactory factory) {
      view.assistedFactory = factory;
   }
}
