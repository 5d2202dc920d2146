/*
 * Singleton g_2 whose emit ignores both the value and the continuation and returns F_2.a every
 * time.
 */
package app.flow;

import Aa.F_2;
import ib.g_2;

public final class NoOpCollector implements g_2 {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   @Override
   public Object emit(Object value, Fa.f_2 continuation) {
      return F_2.a;
   }

   private NoOpCollector() {
   }
}
