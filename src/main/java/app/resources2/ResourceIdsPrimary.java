/*
 * Holds one mutable static int id; any reassignment affects every later read.
 */
package app.resources2;

public abstract class ResourceIdsPrimary {
    public static int layoutId = 2130903389;
}
