/*
 * Generic callback shape: getContext returns a j_2, and resumeWith accepts an untyped Object
 * result.
 */
package Fa;

public interface f_2<T> {
    j_2 getContext();
    void resumeWith(Object result);
}
