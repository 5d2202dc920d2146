/*
 * Holds one mutable static int id; any reassignment changes what every later read sees.
 */
package app.resources2;

public abstract class ResourceIdsSecondary {
    public static int stringId = 2131952813;
}
