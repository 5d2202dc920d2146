/*
 * Passes each emitted value to delegate.g; if that returns the Ga.b_2.e() marker, emit returns it,
 * otherwise F_2.a.
 */
package app.flow;

import Aa.F_2;
import hb.x_2;
import ib.g_2;

public final class StateCollector implements g_2 {
   private final x_2 delegate;

   public StateCollector(x_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object emit(Object value, Fa.f_2 continuation) {
      value = this.delegate.g(value, continuation);
      return value == Ga.b_2.e() ? value : F_2.a;
   }
}
