/*
 * CancellationException carrying a result object for later identity checks; fillInStackTrace
 * installs an empty trace without calling super, so no stack is captured on creation.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
   public final transient Object result;

   public AbortFlowException(Object result) {
      super("Flow was aborted, no more elements needed");
      this.result = result;
   }

   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
