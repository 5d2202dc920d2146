/*
 * Holds one shared zero-length Fa.f_2 array, so callers need not allocate a fresh empty array.
 */
package app.flow;

public abstract class FlowConstants {
   public static final Fa.f_2[] emptyArray = new Fa.f_2[0];
}
