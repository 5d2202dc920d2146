/*
 * Two abstract operations on a flow object: accepts tests it, and toArray turns it into an Fa.f_2
 * array.
 */
package app.flow;

public abstract class FuseStrategy {
    public abstract boolean accepts(Object flow);

    public abstract Fa.f_2[] toArray(Object flow);
}
