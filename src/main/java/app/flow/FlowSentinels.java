/*
 * Three distinct E_2 objects, labelled NULL, UNINITIALIZED and DONE, which code can tell apart by
 * identity comparison.
 */
package app.flow;

import lb.E_2;

public abstract class FlowSentinels {
   public static final E_2 nullSentinel = new E_2("NULL");
   public static final E_2 uninitializedSentinel = new E_2("UNINITIALIZED");
   public static final E_2 doneSentinel = new E_2("DONE");
}
