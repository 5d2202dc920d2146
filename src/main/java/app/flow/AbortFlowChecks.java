/*
 * Rethrows the exception unless its result field is the exact given token, compared by identity
 * rather than equals.
 */
package app.flow;

public abstract class AbortFlowChecks {
    public static final void checkAbort(AbortFlowException exception, Object token) {
        if (exception.result != token) throw exception;
    }
}
