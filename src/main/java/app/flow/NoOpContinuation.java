/*
 * Singleton Fa.f_2 whose context is always Fa.k_2.a and whose resumeWith discards whatever result
 * it is handed.
 */
package app.flow;

final class NoOpContinuation implements Fa.f_2 {
   public static final NoOpContinuation INSTANCE = new NoOpContinuation();
   private static final Fa.j_2 emptyContext = Fa.k_2.a;

   @Override
   public Fa.j_2 getContext() {
      return emptyContext;
   }

   @Override
   public void resumeWith(Object output) {
   }

   private NoOpContinuation() {
   }
}
