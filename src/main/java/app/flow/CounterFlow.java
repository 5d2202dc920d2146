/*
 * Int holder on F_2 built with 1, Integer.MAX_VALUE and DROP_OLDEST and seeded through b; getValue
 * and addValue read M() under the instance lock, so addValue's read-plus-delta cannot interleave
 * with another synchronized call.
 */
package app.flow;

import ib.F_2;
import ib.O_2;

final class CounterFlow extends F_2 implements O_2 {
   public CounterFlow(int initialValue) {
      super(1, Integer.MAX_VALUE, hb.a_2.DROP_OLDEST);
      b(initialValue);
   }

   @Override
   public Integer getValue() {
      synchronized(this) {
         return ((Number) M()).intValue();
      }
   }

   public final boolean addValue(int delta) {
      synchronized(this) {
         return this.b(((Number) M()).intValue() + delta);
      }
   }
}
