/*
 * Wraps a Fa.j_2: each overridden method (G0, h, x, z) forwards unchanged to delegate, so this
 * object behaves as the wrapped one while also carrying the given Throwable in the public cause
 * field.
 */
package app.flow;

public final class ExceptionContext implements Fa.j_2 {
    private final Fa.j_2 delegate;
    public final Throwable cause;

    public ExceptionContext(Throwable cause, Fa.j_2 delegate) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public Object G0(Object initial, Oa.p_2 operation) {
        return this.delegate.G0(initial, operation);
    }

    @Override
    public Fa.j_2.b_2 h(Fa.j_2.c_2 key) {
        return this.delegate.h(key);
    }

    @Override
    public Fa.j_2 x(Fa.j_2 context) {
        return this.delegate.x(context);
    }

    @Override
    public Fa.j_2 z(Fa.j_2.c_2 key) {
        return this.delegate.z(key);
    }
}
