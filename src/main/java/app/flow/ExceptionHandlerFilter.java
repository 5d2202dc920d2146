/*
 * Subclass of A_2 whose Q reports true for any HandledFlowException without calling the
 * superclass, and otherwise returns the result of super.G.
 */
package app.flow;

import lb.A_2;

final class ExceptionHandlerFilter extends A_2 {
   public ExceptionHandlerFilter(Fa.j_2 context, Fa.f_2 sink) {
      super(context, sink);
   }

   @Override
   public boolean Q(Throwable throwable) {
      if (throwable instanceof HandledFlowException) {
         return true;
      } else if (super.G(throwable)) {
         return true;
      }
      return false;
   }
}
